/*
 * Hosts the app's three bottom tabs. onCreate sets the layout, opens LunchActivity on top, asks
 * Constants for the internet permission, then builds the views through loadView. loadView
 * registers three fragment tabs on a TabFragmentHost that shows its content in realtabcontent. It
 * also wires the BottomBar so that each of its three item ids switches the host to the tab at the
 * matching index. The permission outcome arrives in onRequestPermissionsResult, which shows a
 * toast when Constants.getExternal returns false.
 */
package cn.com.mellevo.summer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.ui.fragment.HomeFragment;
import cn.com.mellevo.summer.ui.fragment.MessageFragment;
import cn.com.mellevo.summer.ui.fragment.OtherFragment;
import cn.com.mellevo.summer.util.Constants;
import cn.com.imageselect.util.fragment.Tab;
import cn.com.imageselect.util.fragment.TabFragmentHost;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sj.mymodule.BaseModuleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity{
    private LayoutInflater mInflater;
    private TabFragmentHost mTabHost;//fragment
    /**
     * Insertion order is the tab index: the BottomBar listener selects 0, 1 and 2, so reordering
     * tab1 to tab3 changes which fragment each bottom item shows.
     */
    private List<Tab> mTabs=new ArrayList<Tab>();//fragment集合
    /**
     * Read with the same loop counter as mTabs, so it needs at least as many entries as mTabs;
     * these strings only serve as keys of map, while the shown titles come from the Tab objects.
     */
    String[]tab={"首页","消息","我的"};//标题
    /**
     * Each tab's icon view, keyed by the tab string at the same index, filled in loadView.
     */
    Map<String,ImageView>map=new HashMap<>();
    BottomBar bottomBar;
    RelativeLayout framentrela;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // LunchActivity is started over this one, so MainActivity stays beneath it in the task and
        // finishes its own setup meanwhile.
        startActivity(new Intent(this,LunchActivity.class));
        hideStatueBar(0);
        Constants.getPermission(Constants.internet,this);//获取权限
        loadView();
        BaseModuleUtil.startActivity(this, new BaseModuleUtil.ImpStartLister() {
            @Override
            public void start() {
            }
        });
    }

    /**
     * Silences the NewApi lint check for the setShowDividers call below.
     */
    @SuppressLint("NewApi")
    @Override
    protected void loadView() {
        framentrela=findViewById(R.id.framerela);
        mInflater = LayoutInflater.from(this);
        bottomBar=findViewById(R.id.bottomBar);
        //实现fragmenttabhost
        mTabHost=findViewById(R.id.tabhost);
        // setup has to come before any addTab, since it ties the host to the support fragment
        // manager and the realtabcontent container.
        mTabHost.setup(this,getSupportFragmentManager(),R.id.realtabcontent);
        //加入数据
        Tab tab1=new Tab("情报",R.mipmap.ic_launcher,HomeFragment.class);
        Tab tab2=new Tab("消息",R.mipmap.ic_launcher,MessageFragment.class);
        Tab tab3=new Tab("我的",R.mipmap.ic_launcher,OtherFragment.class);
        mTabs.add(tab1);
        mTabs.add(tab2);
        mTabs.add(tab3);
        //循环把tab绑定到tabhost上
        for (int i=0;i<mTabs.size();i++){
            // Each tab gets its own indicator view, inflated without a parent because the tab host
            // attaches it.
            View view=mInflater.inflate(R.layout.view_tab,null);
            ImageView icon=view.findViewById(R.id.icon_tab);
            map.put(tab[i],icon);
            TextView indicator=view.findViewById(R.id.txt_indicator);
            icon.setImageResource(mTabs.get(i).getIcon());
            indicator.setText(mTabs.get(i).getTitle());
            // The spec tag is the Tab title, for example "情报" for index 0, and the fragment class
            // goes to the host with a null argument bundle.
            mTabHost.addTab(mTabHost.newTabSpec(mTabs.get(i).getTitle()).setIndicator(view),mTabs.get(i).getFragment(),null );
        }
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);//取消分割线
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // An id other than these three leaves the current tab as it is.
                if (tabId == R.id.tab_home) {
                   mTabHost.setCurrentTab(0);
                } else if (tabId == R.id.tab_message) {
                    mTabHost.setCurrentTab(1);
                } else if (tabId == R.id.tab_others) {
                    mTabHost.setCurrentTab(2);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
    /**
     * 权限返回
     * @param requestCode 获取权限的请求code
     * @param permissions 获取的权限
     * @param grantResults 权限标识数值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is checked here; results for any other code pass through to super
        // alone.
        if (requestCode==123){
            if (!Constants.getExternal(this)){
                Toast.makeText(this,"缺少必要权限,部分功能可能无法正常使用!",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
