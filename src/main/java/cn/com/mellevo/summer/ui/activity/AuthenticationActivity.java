/*
 * Collects a name and an ID number for real-name verification. A submit click checks that neither
 * field is blank, then shows a confirm dialog; confirming calls httpModel.realAuth with request
 * code 10001 and closes the dialog. The reply reaches doResult, which on code "200" shows a
 * success toast, posts "loading" on the default EventBus and finishes the activity. Otherwise it
 * shows the server's msg.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.dialog.LogOutdialog;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity implements RequestCallbackListener {
    /**
     * Built with this activity as listener, so each reply to its requests comes back through
     * doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    @BindView(R.id.au_name)
    EditText name;
    @BindView(R.id.au_idcard)
    EditText idcard;
    @BindView(R.id.tv_title_name)
    TextView title;
    LogOutdialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_authentication);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("实名认证");
        // The dialog is built once; its confirm button reads the fields when pressed, so the text
        // at that moment is what gets sent.
        dialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpModel.realAuth(name.getText().toString(),idcard.getText().toString(), 10001);
                dialog.dismiss();
            }
        }, this);
        dialog.setTitle("确定提交该信息认证?");
    }

    @OnClick(R.id.au_post)
    public void onClick(View v) {
        // Trimmed, so input of only spaces counts as empty, but realAuth later receives the
        // untrimmed text.
        if (name.getText().toString().trim().equals("")) {
            showToast("请输入姓名");
            return;
        }
        if (idcard.getText().toString().trim().equals("")) {
            showToast("请输入身份证号码");
            return;
        }
        dialog.show();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                if (requestCode == 10001) {
                    showToast("实名认证成功");
                    EventBus.getDefault().post("loading");
                    finish();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // A parse failure, including a reply with no code field, lands here and shows the same
            // toast as a network error.
            showToast("网络不给力哦");
        }

    }

    @Override
    public void onErr(String msg) {
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
