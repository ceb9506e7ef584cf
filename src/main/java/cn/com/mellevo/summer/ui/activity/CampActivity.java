/*
 * Lists camps in one of two modes set by the "type" intent extra. "0" shows all camps with region
 * and sport filters; any other value hides the filter bar and shows the camps the user applied
 * for. loadData runs on create and after each filter choice. Its first run also creates the lists
 * and adapter and fetches region (10002) and sport (10003) options; every run requests the camp
 * list as 10001. doResult parses each reply with fastjson, then refreshes the adapter or hands the
 * options to the matching dialog.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.AddressBean;
import cn.com.mellevo.summer.bean.CampBean;
import cn.com.mellevo.summer.bean.ProjectBean;
import cn.com.mellevo.summer.ui.adapter.CampAdapter;
import cn.com.mellevo.summer.ui.dialog.AddressDialog;
import cn.com.mellevo.summer.ui.dialog.ProjectDialog;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CampActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.camp_address)
    TextView address;
    @BindView(R.id.camp_project)
    TextView project;
    @BindView(R.id.camp_top)
    RelativeLayout top;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.camp_listview)
    ListView listView;
    CampAdapter adapter;
    List<CampBean> beans;
    /**
     * An empty string means no filter; these values go straight to getCampList.
     */
    String addressId = "";
    String projectTypeId = "";
    private AddressDialog addressDialog;
    private List<AddressBean> addressBeans;
    private ProjectDialog projectDialog;
    private List<ProjectBean> projectBeans;
    HttpModel httpModel = new HttpModel(this);
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_camp);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // The intent must carry "type"; it is dereferenced here and on every loadData call.
        type = getIntent().getStringExtra("type");
        title.setText(type.equals("0") ? "全国冬夏令营" : "报名夏令营");
        top.setVisibility(type.equals("0")?View.VISIBLE:View.GONE);
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The dialogs are built before any options arrive; doResult fills their lists later.
        addressDialog = new AddressDialog(this, new AddressDialog.ResultHandler() {
            @Override
            public void onSelect(int key) {
                //key为列表位置，-1表示清除筛选
                if (key==-1){
                    addressId = "";
                    address.setText("地区选择");
                }else {
                    // key indexes addressBeans, the same list given to the dialog, so positions
                    // line up; for example, key 2 picks the third region's id and name.
                    addressId = addressBeans.get(key).getId();
                    address.setText(addressBeans.get(key).getAddressName());
                }
                loadData();
            }
        });
        projectDialog = new ProjectDialog(this, new ProjectDialog.ResultHandler() {
            @Override
            public void onSelect(int key) {
                //key为列表位置，-1表示清除筛选
                if (key==-1){
                    projectTypeId = "";
                    project.setText("运动项目");
                }else {
                    projectTypeId = projectBeans.get(key).getId();
                    project.setText(projectBeans.get(key).getTitle());
                }
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // A null beans marks the first call. Lists, adapter and option requests are set up only
        // then, and later calls just reload the camps.
        if (beans == null) {
            beans = new ArrayList<>();
            addressBeans = new ArrayList<>();
            projectBeans = new ArrayList<>();
            adapter = new CampAdapter(beans, CampActivity.this);
            listView.setAdapter(adapter);
            //获取省市地区
            httpModel.getAddress(10002);
            //获取运动种类
            httpModel.getProject(10003);
        }
        // Both branches use request code 10001, so doResult fills the same list in either mode.
        if (type.equals("0")) {
            //获取夏令营列表
            httpModel.getCampList(addressId, projectTypeId, "", 10001);
        } else {
            //查询该用户已报名的夏令营
            httpModel.getApplyList("2", 10001);
        }

    }

    @OnClick({R.id.camp_address, R.id.camp_project})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.camp_address:
                addressDialog.show();
                break;
            case R.id.camp_project:
                projectDialog.show();
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                if (requestCode == 10001) {
                    // removeAll given the list itself empties it, so each reply replaces the shown
                    // camps instead of adding to them. The adapter holds this same list, so
                    // notifyDataSetChanged shows the new rows.
                    beans.removeAll(beans);
                    beans.addAll(JSON.parseArray(jsonObject.getString("data"),CampBean.class));
                    adapter.notifyDataSetChanged();
                }else if (requestCode == 10002) {
                    // Options are appended, not replaced; they do not repeat because 10002 and
                    // 10003 are requested only on the first loadData.
                    addressBeans.addAll(JSON.parseArray(jsonObject.getString("data"),AddressBean.class));
                    addressDialog.setBeans(addressBeans);
                }else if (requestCode == 10003) {
                    projectBeans.addAll(JSON.parseArray(jsonObject.getString("data"),ProjectBean.class));
                    projectDialog.setBeans(projectBeans);
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Parse failures, such as a data field that is not a JSON array, end here with the
            // network-error toast.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try {
            // Only a toast is shown; the current list stays as it was.
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
