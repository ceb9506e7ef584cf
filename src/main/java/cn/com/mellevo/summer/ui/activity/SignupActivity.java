/*
 * One form serves three signups, chosen by the int "type" extra: 0 camp, 1 grading exam, and any
 * other value, such as 2, a match. Every kind needs name, phone and id card; only type 1 shows and
 * requires the grade field. After validation a progress dialog covers the request, and both
 * doResult and onErr dismiss it. The server's msg is shown for every parsed reply and the screen
 * closes only on code "200".
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * The signup form of a camp (type 0), a grading exam (type 1, with a grade) or a match (type 2)
 * whose id is the "id" extra.
 */
public class SignupActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    EditText name;
    EditText phone;
    EditText idcard;
    EditText grade;
    HttpModel httpModel = new HttpModel(this);
    private int type;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // Defaults to 0, so a missing extra makes this a camp signup.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title_name)).setText("报名信息");
        name = findViewById(R.id.signup_name);
        phone = findViewById(R.id.signup_phone);
        idcard = findViewById(R.id.signup_idcard);
        grade = findViewById(R.id.signup_grade);
        // The field is hidden rather than removed, so it exists for every type, but its value is
        // checked and sent only when type is 1.
        grade.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.signup_post).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Checks follow the on-screen order and stop at the first field that is empty after trim;
        // the values themselves are sent untrimmed.
        if (name.getText().toString().trim().equals("")) {
            showToast("请输入姓名");
            return;
        }
        if (phone.getText().toString().trim().equals("")) {
            showToast("请输入电话号码");
            return;
        }
        if (idcard.getText().toString().trim().equals("")) {
            showToast("请输入身份证号码");
            return;
        }
        if (type == 1 && grade.getText().toString().trim().equals("")) {
            showToast("请输入报考级别");
            return;
        }
        // Shown only after validation passes, so a rejected form never leaves a dialog open.
        showProgressDialog("请稍后");
        if (type == 0) {
            httpModel.applyCamp(name.getText().toString(), phone.getText().toString(), idcard.getText().toString(), id, 10001);
        } else if (type == 1) {
            httpModel.applySchool(name.getText().toString(), phone.getText().toString(), idcard.getText().toString(), id,
                    grade.getText().toString(), 10001);
        } else {
            // Reached for every type other than 0 and 1, for example 2 from a match.
            httpModel.applyMatch(name.getText().toString(), phone.getText().toString(), idcard.getText().toString(), id, 10001);
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Dismissed before parsing, so a malformed reply still closes the dialog before the
            // generic toast.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // The msg is shown for success and failure alike; finish follows only for code "200".
            showToast(jsonObject.getString("msg"));
            if (jsonObject.getString("code").equals("200")) {
                finish();
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力哦");
    }
}
