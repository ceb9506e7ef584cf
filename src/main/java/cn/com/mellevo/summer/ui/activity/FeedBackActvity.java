/*
 * Submit checks that the content is not blank, then hands the content and the contact text to
 * HttpModel with request code 10001. The activity is passed to HttpModel as its listener. A reply
 * with code "200" thanks the user and closes the screen; anything else stays open with a toast.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * 意见反馈: sends the content and a contact number.
 */
public class FeedBackActvity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.question_content)
    TextView content;
    @BindView(R.id.question_qq)
    TextView qq;
    /**
     * Created during field initialisation, before onCreate; the activity itself is passed in as
     * the listener.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("意见反馈");
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.question_submit)
    public void onClikc(View v) {
        // Only the content is required and the contact may be empty. Because of trim, "   " counts
        // as empty.
        if (content.getText().toString().trim().equals("")) {
            showToast("请输入反馈内容");
            return;
        }
        // The untrimmed texts are what is sent.
        httpModel.record(content.getText().toString(), qq.getText().toString(), 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only the string "200" counts as success. Any other code shows the server's msg. A
            // body that is not JSON or lacks code or msg falls through to the catch.
            if (jsonObject.getString("code").equals("200")) {
                showToast("感谢您的反馈");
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
        // msg is ignored, so every failure shows the same toast.
        showToast("网络不给力哦");
    }
}
