/*
 * Collects an account and a password typed twice, checks them on the device, and sends a register
 * request through HttpModel, which answers this activity through doResult or onErr. onCreate
 * builds the views in loadView; loadData stays empty because nothing is fetched before the user
 * submits. A reply with code "200" closes the screen, any other code shows the server's msg, and
 * an unparsable reply or a network error shows the same generic toast.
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
 * The register form opened from the login screen: account, password and its confirmation.
 */
public class RegisterActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    EditText account;
    EditText pass;
    EditText confirm;
    /**
     * The model is given this activity as its listener, so every reply for this screen comes back
     * to doResult or onErr on this instance.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("注册");
        account = findViewById(R.id.register_account);
        pass = findViewById(R.id.register_pass);
        confirm = findViewById(R.id.register_confirm);
        findViewById(R.id.register_post).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure; account and password are tested
        // after trim, so a blanks-only value counts as empty.
        if (account.getText().toString().trim().equals("")) {
            showToast("请输入账号");
            return;
        }
        if (pass.getText().toString().trim().equals("")) {
            showToast("请输入密码");
            return;
        }
        // The match check compares the raw text, not trimmed, so "abc " and "abc" are rejected as
        // different.
        if (!pass.getText().toString().equals(confirm.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // All three values are sent as typed, untrimmed; 10001 is the request code echoed back to
        // doResult, which ignores it because this screen makes only one kind of request.
        httpModel.passRegister(account.getText().toString(), pass.getText().toString(), confirm.getText().toString(), 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // org.json's getString throws when "code" or "msg" is missing, which lands in the
            // catch and shows the generic toast.
            if (jsonObject.getString("code").equals("200")) {
                showToast("注册成功");
                finish();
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
