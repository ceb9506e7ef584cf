/*
 * Sends the old password, the new one and its confirmation together with the logged-in user's id
 * to updatePass. Checks on the device reject an empty old or new password and a mismatched
 * confirmation before any request goes out. The server's msg is shown for every parsed reply and
 * the screen finishes only on code "200"; unparsable replies and network errors give the generic
 * toast.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * The change-password form opened from the profile: old password, new one and its confirmation.
 */
public class UpdatePassActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    EditText oldPass;
    EditText newPass;
    EditText confirm;
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepass);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("修改密码");
        oldPass = findViewById(R.id.updatepass_old);
        newPass = findViewById(R.id.updatepass_new);
        confirm = findViewById(R.id.updatepass_confirm);
        findViewById(R.id.updatepass_post).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Empty checks use trim, so a blanks-only password counts as empty, and they stop at the
        // first failure.
        if (oldPass.getText().toString().trim().equals("")) {
            showToast("请输入原密码");
            return;
        }
        if (newPass.getText().toString().trim().equals("")) {
            showToast("请输入新密码");
            return;
        }
        // Compared without trim, so "abc" and "abc " count as different.
        if (!newPass.getText().toString().equals(confirm.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Constants.user must be non-null here, since getId is called on it directly; 10001 is the
        // request code echoed back to doResult.
        httpModel.updatePass(Constants.user.getId(), oldPass.getText().toString(), newPass.getText().toString(),
                confirm.getText().toString(), 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            showToast(jsonObject.getString("msg"));
            // The toast is shown before finish, and a toast stays on screen after the activity
            // closes, so the success message is still seen.
            if (jsonObject.getString("code").equals("200")) {
                finish();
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
