/*
 * Shows the account and nickname from Constants.user, loads the head picture and builds both
 * confirm dialogs up front. A picked head picture is copied to the cache and uploaded with code
 * 10002. The URL that comes back is then saved with the current nickname through userInformation
 * under 10001, the same code the title-bar save uses. Cancellation uses 10003. A successful 10001
 * replaces Constants.user with the server's copy and posts "loading" on EventBus. Sign-out and
 * cancellation both reset the user to an empty UserBean and close the screen.
 */
package cn.com.mellevo.summer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.UserBean;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.dialog.LogOutdialog;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.RoundImageView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The profile: head, account, nickname and signature; saving, password, logout and cancellation.
 */
public class MyDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.my_head)
    RoundImageView head;
    @BindView(R.id.my_name)
    EditText name;
    @BindView(R.id.my_signature)
    EditText signature;
    @BindView(R.id.my_signout)
    LinearLayout loging;
    @BindView(R.id.tv_title_edit)
    TextView titleEdit;
    @BindView(R.id.my_account)
    TextView account;
    @BindView(R.id.my_address_updatepass)
    LinearLayout updatepass;
    @BindView(R.id.my_abboutme)
    LinearLayout abboutme;
    @BindView(R.id.my_salesaccount)
    LinearLayout salesaccount;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Built once in loadView and reused. Their confirm listeners read these fields, which are
     * already set by the time any click can happen.
     */
    LogOutdialog signoutDialog;
    LogOutdialog cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("个人信息");
        titleEdit.setVisibility(View.VISIBLE);
        // Reads Constants.user directly, so it must be set before this screen opens. For an empty
        // UserBean the texts show blank, and showImg returns early on the null URL.
        account.setText(Constants.user.getAccountNum());
        name.setText(Constants.user.getNickName());
        ImageSelectUtil.showImg(head, Constants.user.getHeaderUrl());
        signoutDialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, because signOut finishes the activity, and finishing with a
                // dialog still showing leaks its window.
                signoutDialog.dismiss();
                signOut();
            }
        }, this);
        signoutDialog.setTitle("确定退出登录?");
        cancelDialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                // Only sends the request; the user is cleared in doResult once code "200" comes
                // back for 10003.
                httpModel.cancellation(10003);
            }
        }, this);
        cancelDialog.setTitle("注销后账号将无法找回，确定注销?");
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.my_head, R.id.my_signout, R.id.tv_title_edit, R.id.my_address_updatepass, R.id.my_abboutme,
            R.id.my_salesaccount, R.id.my_edit, R.id.my_address_edit, R.id.my_signature_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_head:
                // Request code 1 is what onActivityResult checks for; the picker returns a content
                // Uri.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.tv_title_edit:
                // Sends the edited nickname with the current head URL; the reply comes back to
                // doResult under 10001.
                httpModel.userInformation(name.getText().toString(), Constants.user.getHeaderUrl(), 10001);
                break;
            case R.id.my_address_updatepass:
                Constants.goIntent(this, UpdatePassActivity.class);
                break;
            case R.id.my_abboutme:
                Constants.goIntent(this, AboutMeActivity.class);
                break;
            case R.id.my_signout:
                signoutDialog.show();
                break;
            case R.id.my_salesaccount:
                cancelDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request, a cancelled pick or a missing Uri leaves the head unchanged.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked picture is copied to a file, which is what the upload sends.
        try {
            // Always the same cache file name, so each pick overwrites the previous copy.
            File file = new File(getCacheDir(), "head.png");
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            // doResult dismisses this as soon as the upload reply arrives, before the follow-up
            // save is sent; onErr dismisses it on failure.
            showProgressDialog("上传中");
            httpModel.imgFile(file.getPath(), 10002);
        } catch (Exception e) {
            // Also reached when openInputStream returns null, because the read that follows then
            // throws.
            showToast("图片读取失败");
        }
    }

    private void signOut() {
        // An empty bean, whose null id marks nobody as logged in, replaces the user instead of
        // null. Later calls to getters on Constants.user therefore still work.
        Constants.user = new UserBean();
        // The same event string is posted after a successful login and after a save.
        EventBus.getDefault().post("loading");
        finish();
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Dismissed before parsing, so the dialog goes away even when the reply is not JSON.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                if (requestCode == 10001) {
                    // The server's returned user replaces the local one entirely.
                    Constants.user = JSON.parseObject(jsonObject.getString("data"), UserBean.class);
                    // Reloads the head picture, because a 10002 upload reaches this branch through
                    // the follow-up save carrying the new URL.
                    ImageSelectUtil.showImg(head, Constants.user.getHeaderUrl());
                    showToast("保存成功");
                    EventBus.getDefault().post("loading");
                } else if (requestCode == 10002) {
                    // The uploaded picture's URL becomes the user's head.
                    httpModel.userInformation(Constants.user.getNickName(), jsonObject.getJSONArray("data").getString(0), 10001);
                } else if (requestCode == 10003) {
                    showToast("账号已注销");
                    // Reuses signOut, so the local user is cleared, the event is posted and the
                    // screen closes, just as for a sign-out.
                    signOut();
                }
            } else {
                // For any code other than "200" the server's msg is shown. A failed upload, for
                // example, shows its msg and no save follows.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Also reached when an upload reply's data array is empty, because getString(0) then
            // throws.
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
