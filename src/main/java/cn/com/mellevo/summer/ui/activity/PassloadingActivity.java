/*
 * Restores the remembered account and password from the "loading" preferences into the fields. It
 * checks that both are non-blank and sends them through HttpModel with code 10001. On a "200"
 * reply it saves or blanks the stored credentials according to rember, stores the server's user in
 * Constants.user, posts "loading" on EventBus and closes. The eye checkbox toggles whether the
 * password shows, and each delete icon clears its own field.
 */
package cn.com.mellevo.summer.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.UserBean;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Login with account and password. "rember" keeps both for the next time.
 */
public class PassloadingActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_rember)
    CheckBox rember;
    @BindView(R.id.loading_wangji)
    TextView wangji;
    @BindView(R.id.loading_load)
    Button load;
    @BindView(R.id.loading_register)
    TextView register;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelete;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelete;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Opened in loadView, which onCreate runs before any request can be sent, so doResult always
     * finds it set.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passloading);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        preferences = getSharedPreferences("loading", MODE_PRIVATE);
        // The defaults give an unchecked box and empty fields on first run or after remembering
        // was turned off.
        rember.setChecked(preferences.getBoolean("rember", false));
        phone.setText(preferences.getString("account", ""));
        pass.setText(preferences.getString("password", ""));
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                pass.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
        // One listener serves both icons; the clicked view picks which field to clear.
        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (v == phonedelete ? phone : pass).setText("");
            }
        };
        phonedelete.setOnClickListener(delete);
        passdelete.setOnClickListener(delete);
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.loading_wangji, R.id.loading_load, R.id.loading_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading_load:
                // trim applies only to this check. The untrimmed text is what is sent, so spaces
                // around a password are kept.
                if (phone.getText().toString().trim().equals("")) {
                    showToast("请输入账号");
                    return;
                }
                if (pass.getText().toString().trim().equals("")) {
                    showToast("请输入密码");
                    return;
                }
                // Both doResult and onErr dismiss this dialog.
                showProgressDialog("请稍后");
                httpModel.passLoading(phone.getText().toString(), pass.getText().toString(), 10001);
                break;
            case R.id.loading_register:
                Constants.goIntent(this, RegisterActivity.class);
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                // Read when the reply arrives, so ticking or unticking the box while the request
                // is pending still counts.
                boolean keep = rember.isChecked();
                // When unticked, empty strings are stored instead of the keys being removed, and
                // loadView reads them back as empty fields.
                preferences.edit().putBoolean("rember", keep)
                        .putString("account", keep ? phone.getText().toString() : "")
                        .putString("password", keep ? pass.getText().toString() : "").apply();
                // Set before the event is posted, so anything reacting to "loading" already sees
                // the new user.
                Constants.user = JSON.parseObject(jsonObject.getString("data"), UserBean.class);
                EventBus.getDefault().post("loading");
                finish();
            } else {
                // A wrong account or password arrives here as a non-"200" code with the server's
                // msg, and the stored credentials are left untouched.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // A reply that is not JSON or lacks code or msg lands here.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        // msg is ignored, so every failure shows the same toast.
        showToast("网络不给力哦");
    }
}
