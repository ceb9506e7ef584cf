/*
 * Collects a guardian's name, phone, ID number and relation, and submits them to bind that
 * guardian. onClick rejects blank fields in the order name, phone, ID, relation, each with its own
 * toast; otherwise it shows a confirm dialog. Confirming calls httpModel.bindParent with request
 * code 10001. On code "200", doResult shows a success toast, posts "loading" on the default
 * EventBus and finishes; on any other code it shows the server's msg.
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

public class BindParentActivity extends BaseActivity implements RequestCallbackListener {
    HttpModel httpModel = new HttpModel(this);
    @BindView(R.id.bind_name)
    EditText name;
    @BindView(R.id.bind_phone)
    EditText phone;
    @BindView(R.id.bind_idcard)
    EditText idcard;
    @BindView(R.id.bind_category)
    EditText category;
    @BindView(R.id.tv_title_name)
    TextView title;
    LogOutdialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_bindparent);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("绑定监护人");
        dialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindParent takes the ID number before the phone, which is not the on-screen
                // order; the values are sent untrimmed.
                httpModel.bindParent(name.getText().toString(),idcard.getText().toString(), phone.getText().toString()
                        , category.getText().toString(), 10001);
                dialog.dismiss();
            }
        }, this);
        dialog.setTitle("确定绑定该监护人?");
    }

    @OnClick(R.id.bind_post)
    public void onClick(View v) {
        // Each check returns early, so only the first blank field is reported per click.
        if (name.getText().toString().trim().equals("")){
            showToast("请输入姓名");
            return;
        }
        if (phone.getText().toString().trim().equals("")){
            showToast("请输入电话号码");
            return;
        }
        if (idcard.getText().toString().trim().equals("")){
            showToast("请输入身份证号码");
            return;
        }
        if (category.getText().toString().trim().equals("")){
            showToast("请输入监护人身份");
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
                // Only request 10001 is handled; a "200" reply for any other code does nothing.
                if (requestCode == 10001) {
                    showToast("监护人绑定成功");
                    EventBus.getDefault().post("loading");
                    finish();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // JSON errors and a missing code or msg key get the same toast as a failed request.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        try {
            // onErr only hides the progress dialog and shows a toast; the form stays filled, so
            // the user can submit again.
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
