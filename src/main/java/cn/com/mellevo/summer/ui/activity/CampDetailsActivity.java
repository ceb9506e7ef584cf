/*
 * Shows the details of one camp, fetched by the id passed in the launching intent, and offers a
 * button that leads to sign-up. onCreate binds the views, then loadView reads the id and loadData
 * asks HttpModel for the details under request flag 10001. The reply returns through doResult,
 * which fills the text views and two WebViews and, as its last step, makes the content container
 * visible. The post button sends a logged-out user to PassloadingActivity and otherwise starts
 * SignupActivity with type 0 and the same id.
 */
package cn.com.mellevo.summer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

public class CampDetailsActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.campdetails_allview)
    LinearLayout scrollView;

    @BindView(R.id.campdetails_title)
    TextView ctitle;

    @BindView(R.id.campdetails_dx)
    TextView dx;

    @BindView(R.id.campdetails_days)
    TextView days;

    @BindView(R.id.campdetails_address)
    TextView address;

    @BindView(R.id.campdetails_ts)
    TextView ts;

    @BindView(R.id.campdetails_time)
    TextView time;

    @BindView(R.id.campdetails_details)
    WebView details;

    @BindView(R.id.campdetails_arrange)
    WebView arrang;


    /**
     * Built with this activity as the RequestCallbackListener, so replies to every request made
     * here arrive in doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campdetails);
        hideStatueBar(0);
        // Binding must follow setContentView, because the binder searches the decor view, and must
        // precede loadView, which writes to the bound title.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("报名详情");
        // Stays null when the intent has no "id" extra, and is then passed on as null to the
        // request and to SignupActivity.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The flag 10001 is what doResult checks to recognise this reply.
        httpModel.getCampDetails(id, 10001);
    }

    @OnClick(R.id.campdetails_post)
    public void onClick(View v) {
        if (!Constants.isLoging()) {
            Constants.goIntent(this, PassloadingActivity.class);
        } else {
            Intent intent = new Intent(this, SignupActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }


    @Override
    public void doResult(String result, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The code is compared as a string; org.json's getString also turns a numeric 200 into
            // "200". Any other code shows the server's "msg".
            if (jsonObject.getString("code").equals("200")) {
                if (flag == 10001) {
                    // From here on jsonObject is the inner "data" object, not the whole reply.
                    jsonObject = jsonObject.getJSONObject("data");
                    ctitle.setText(jsonObject.getString("title"));
                    dx.setText("适合对象：" + jsonObject.getString("suitable"));
                    days.setText("课程天数：" + jsonObject.getString("courseDays"));
                    address.setText("活动营地：" + jsonObject.getString("activityCamp"));
                    ts.setText("课程特色：" + jsonObject.getString("activityFeat"));
                    time.setText(jsonObject.getString("activityTime"));
                    details.loadDataWithBaseURL(null, getHtmlData(jsonObject.getString("courseDetails")), "text/html", "utf-8", null);
                    arrang.loadDataWithBaseURL(null, getHtmlData(jsonObject.getString("coursePlan")), "text/html", "utf-8", null);

                    // Visibility is set last, so if any key above is missing the exception skips
                    // this line and the container keeps its previous visibility.
                    scrollView.setVisibility(View.VISIBLE);
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String error) {
        try {
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }


    /**
     * Wraps an HTML fragment in a full page: the viewport is fixed to device width with zoom
     * disabled, images are capped at the view width, and all padding and margins are zeroed. For
     * example, "<p>a</p>" is returned between the head string and "</body></html>", inserted
     * unescaped.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}*{padding:0;margin:0}" + "</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
