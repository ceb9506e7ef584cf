/*
 * Fetches one exam by the "id" extra and fills the detail views when the reply arrives. loadView
 * must run before loadData because it reads id. The content view schooldetails_allview is revealed
 * only after every field is set, so a failed load never shows a half-filled page. The signup
 * button sends a user who is not logged in to PassloadingActivity and others to SignupActivity
 * with type 1 and the same id.
 */
package cn.com.mellevo.summer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.SchoolBean;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Shows one grading exam, fetched by the "id" extra; its signup button opens the signup form.
 */
public class SchoolDetailsActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    HttpModel httpModel = new HttpModel(this);
    /**
     * Read once in loadView and reused both for the fetch and for the signup intent.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schooldetails);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("考试详情");
        findViewById(R.id.schooldetails_post).setOnClickListener(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        httpModel.getSchoolDetails(id, 10001);
    }

    @Override
    public void onClick(View v) {
        // Login state is checked at tap time, so a user who logs in and comes back reaches the
        // form on the next tap.
        if (!Constants.isLoging()) {
            Constants.goIntent(this, PassloadingActivity.class);
        } else {
            Intent intent = new Intent(this, SignupActivity.class);
            // In SignupActivity, type 1 shows and requires the grade field and sends the form
            // through applySchool.
            intent.putExtra("type", 1);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                // Each label below is a fixed prefix followed by one bean field, for example "考点："
                // then getExamSchool().
                SchoolBean bean = JSON.parseObject(jsonObject.getString("data"), SchoolBean.class);
                ((TextView) findViewById(R.id.schooldetails_title)).setText(bean.getProjectTypeName());
                ((TextView) findViewById(R.id.schooldetails_school)).setText("考点：" + bean.getExamSchool());
                ((TextView) findViewById(R.id.schooldetails_time)).setText("考试时间：" + bean.getExamTime());
                ((TextView) findViewById(R.id.schooldetails_address)).setText("地区：" + bean.getAddressName());
                ((TextView) findViewById(R.id.schooldetails_grade)).setText("考试级别：" + bean.getBelongGrade());
                ((TextView) findViewById(R.id.schooldetails_username)).setText("考评员：" + bean.getInvigilateName());
                ImageSelectUtil.showImg((ImageView) findViewById(R.id.schooldetails_img), bean.getLogoImg());
                // Runs last, so an exception on any line above skips it and shows the generic
                // toast instead of a partial page.
                findViewById(R.id.schooldetails_allview).setVisibility(View.VISIBLE);
            } else {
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
