/*
 * Lists grading exams fetched through HttpModel into a SchoolAdapter, reusing the camp layout.
 * onCreate calls loadView, which reads the "type" extra and builds the two filter dialogs, then
 * loadData. The first loadData creates the lists and adapter and fetches regions (10002) and
 * sports (10003) once; every call then fetches the exam rows (10001) again. doResult dispatches on
 * the request code, either filling a dialog's list or replacing the exam rows, and picking in a
 * dialog sets a filter id and its label and calls loadData again.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.AddressBean;
import cn.com.mellevo.summer.bean.ProjectBean;
import cn.com.mellevo.summer.bean.SchoolBean;
import cn.com.mellevo.summer.ui.adapter.SchoolAdapter;
import cn.com.mellevo.summer.ui.dialog.AddressDialog;
import cn.com.mellevo.summer.ui.dialog.ProjectDialog;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists grading exams as CampActivity lists camps: type "0" shows all of them with the address and
 * project filters, any other type the exams the user signed up for.
 */
public class SchoolActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    TextView address;
    TextView project;
    SchoolAdapter adapter;
    List<SchoolBean> beans;
    /**
     * Empty string means no filter; addressId and projectTypeId are passed as they are to
     * getSchoolList.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // The "type" extra must be present: it is dereferenced with equals below and again in
        // every loadData.
        type = getIntent().getStringExtra("type");
        address = findViewById(R.id.camp_address);
        project = findViewById(R.id.camp_project);
        address.setOnClickListener(this);
        project.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_name)).setText(type.equals("0") ? "青少年等级考试" : "报名等级考试");
        // The filter bar (camp_top) shows only for type "0", since the signed-up list ignores the
        // filters.
        findViewById(R.id.camp_top).setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The handler indexes addressBeans, the same list object handed to the dialog in doResult,
        // so a key matches a position; picking the third entry (which 2) gives key 1 and
        // addressBeans.get(1).
        addressDialog = new AddressDialog(this, new AddressDialog.ResultHandler() {
            @Override
            public void onSelect(int key) {
                //key为列表位置，-1表示清除筛选
                addressId = key == -1 ? "" : addressBeans.get(key).getId();
                address.setText(key == -1 ? "地区选择" : addressBeans.get(key).getAddressName());
                loadData();
            }
        });
        // Works like the region handler, with projectBeans and the "运动项目" label for the clear
        // entry.
        projectDialog = new ProjectDialog(this, new ProjectDialog.ResultHandler() {
            @Override
            public void onSelect(int key) {
                projectTypeId = key == -1 ? "" : projectBeans.get(key).getId();
                project.setText(key == -1 ? "运动项目" : projectBeans.get(key).getTitle());
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // beans is null only on the first call, so this branch runs once: the adapter is attached
        // and the region and sport lists are requested once, while later filter changes refetch
        // only the exams.
        if (beans == null) {
            beans = new ArrayList<>();
            addressBeans = new ArrayList<>();
            projectBeans = new ArrayList<>();
            adapter = new SchoolAdapter(beans, this);
            ((ListView) findViewById(R.id.camp_listview)).setAdapter(adapter);
            httpModel.getAddress(10002);
            httpModel.getProject(10003);
        }
        // For any other type the filters are not sent; the signed-up list is requested with the
        // fixed argument "1".
        if (type.equals("0")) {
            httpModel.getSchoolList(addressId, projectTypeId, "", 10001);
        } else {
            //查询该用户已报名的等级考试
            httpModel.getApplyList("1", 10001);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the address label opens the sport dialog; only these two views
        // have this listener.
        if (v.getId() == R.id.camp_address) {
            addressDialog.show();
        } else {
            projectDialog.show();
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                if (requestCode == 10001) {
                    // Rows are replaced, not appended, so each fetch after a filter change shows
                    // only the new result.
                    beans.clear();
                    beans.addAll(JSON.parseArray(jsonObject.getString("data"), SchoolBean.class));
                    adapter.notifyDataSetChanged();
                } else if (requestCode == 10002) {
                    // Regions and sports are appended, which holds because they are requested
                    // once; the same list is passed to setBeans, so the dialog's positions and the
                    // onSelect handler's indices agree.
                    addressBeans.addAll(JSON.parseArray(jsonObject.getString("data"), AddressBean.class));
                    addressDialog.setBeans(addressBeans);
                } else if (requestCode == 10003) {
                    projectBeans.addAll(JSON.parseArray(jsonObject.getString("data"), ProjectBean.class));
                    projectDialog.setBeans(projectBeans);
                }
            } else {
                // A non-200 reply for any of the three requests shows the server's msg and leaves
                // the current rows untouched.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        showToast("网络不给力哦");
    }
}
