/*
 * Shows the user's comments in a grid. loadView sets the title, and loadData creates the list and
 * HomeAdapter once, then requests the comment list. doResult replaces the list contents with the
 * parsed HomeBean array on a "200" reply. Any other code shows the server's message, while network
 * errors and unparsable replies show a generic toast.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.HomeBean;
import cn.com.mellevo.summer.ui.adapter.HomeAdapter;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCommentActivity extends BaseActivity implements RequestCallbackListener{
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.mycomment_gridview)
    GridView gridView;
    HomeAdapter adapter;
    List<HomeBean> beans;
    HttpModel httpModel=new HttpModel(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomment);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("我的评论");
    }

    @Override
    protected void loadData() {
        // The adapter is bound only on the first call; later reloads reuse the same list, which
        // the adapter keeps reading.
        if (beans==null){
            beans=new ArrayList<>();
            adapter=new HomeAdapter(beans,this);
            gridView.setAdapter(adapter);
        }
        // 10001 comes back as requestCode in doResult, and only that tag updates the grid.
        httpModel.getCommentList(10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject=new JSONObject(result);
            if (jsonObject.getString("code").equals("200")){
                if (requestCode==10001){
                    // Emptying the list in place keeps the adapter's reference and avoids stacking
                    // old entries under new ones on reload.
                    beans.removeAll(beans);
                    beans.addAll(JSON.parseArray(jsonObject.getString("data"),HomeBean.class));
                    adapter.notifyDataSetChanged();
                }
            }else {
                showToast(jsonObject.getString("msg"));
            }
        }catch (Exception e){
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try{
            // Any exception thrown while showing the toast is swallowed.
            showToast("网络不给力哦");
        }catch (Exception e){

        }
    }
}
