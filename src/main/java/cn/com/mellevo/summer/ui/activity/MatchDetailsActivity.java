/*
 * Shows one match's details. loadView reads the match id from the intent, and loadData requests
 * the details through HttpModel. doResult then fills the text views, the WebView and the image
 * from the response's data object and reveals the scroll view. The status from that reply is kept
 * in isStatus and read by onClick. onClick sends a logged-out user to PassloadingActivity and
 * otherwise opens SignupActivity with type 2 and the same id. Network failures and unparsable
 * replies end in the same generic toast.
 */
package cn.com.mellevo.summer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * 赛事详情
 */
public class MatchDetailsActivity extends BaseActivity implements RequestCallbackListener{
    /**
     * Match details for the "id" intent extra. Signing up is blocked while isStatus is false or the
     * user is not logged in.
     */
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.matchdetails_img)
    ImageView img;
    @BindView(R.id.matchdetails_title)
    TextView matchTitle;
    @BindView(R.id.matchdetails_money)
    TextView money;
    @BindView(R.id.matchdetails_address)
    TextView address;
    @BindView(R.id.matchdetails_time)
    TextView time;
    @BindView(R.id.matchdetails_startTime)
    TextView startTime;
    @BindView(R.id.matchdetails_endTime)
    TextView endTime;
    @BindView(R.id.matchdetails_describe)
    TextView describe;
    @BindView(R.id.matchdetails_post)
    TextView post;
    @BindView(R.id.matchdetails_details)
    WebView details;
    @BindView(R.id.matchdetails_scrollview)
    ScrollView scrollView;
    HttpModel httpModel=new HttpModel(this);
    /**
     * Set from the "id" extra in loadView and passed unchanged to the request and to
     * SignupActivity; it is null when the extra is absent.
     */
    String id;
    boolean isStatus=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetails);
        hideStatueBar(0);
        // Binding must follow setContentView so the views exist, and precede loadView, which
        // writes to title.
        ButterKnife.bind(this);
        loadView();
        // Runs after loadView because the request uses the id read there.
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("赛事详情");
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // 10001 comes back as requestCode in doResult, and only that tag fills the views.
        httpModel.getMatchDetails(id,10001);
    }

    @OnClick({R.id.matchdetails_post})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.matchdetails_post:
                // Only an open match (isStatus true) goes on; before any response isStatus is false,
                // so a click is refused like a closed match.
                if (!isStatus){
                    showToast("报名已结束");
                    return;
                }
                if (!Constants.isLoging()){
                    Constants.goIntent(this,PassloadingActivity.class);
                    return;
                }
                // Type 2 and the match id are what SignupActivity receives for a sign-up started
                // from this screen.
                Intent intent=new Intent(this,SignupActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject=new JSONObject(result);
            // Only the string "200" counts as success; any other code shows the server's msg and
            // leaves the views untouched.
            if (jsonObject.getString("code").equals("200")){
                if (requestCode==10001){
                    JSONObject json=jsonObject.getJSONObject("data");
                    address.setText(json.getString("competAddress"));
                    time.setText(json.getString("competTime"));
                    startTime.setText(json.getString("startTime"));
                    endTime.setText(json.getString("endTime"));
                    matchTitle.setText(json.getString("title"));
                    money.setText("¥"+json.getString("entryFee"));
                    // The button's text and background both follow this flag, and onClick reads it
                    // later.
                    isStatus=json.getBoolean("status");
                    post.setText(isStatus?"立即报名":"报名结束");
                    describe.setText(json.getString("description"));
                    post.setBackgroundResource(isStatus?R.color.match_yes:R.color.gblack);
                    // competDetails holds HTML markup, so it is wrapped into a full page by
                    // getHtmlData and loaded with no base URL.
                    details.loadDataWithBaseURL(null, getHtmlData(json.getString("competDetails")), "text/html", "utf-8", null);//因为获取到的内容包含html格式
                    ImageSelectUtil.showImg(img,json.getString("detailsImg"));
                    // Reached only when every key above was present; a missing key jumps to the
                    // catch, leaving the views set so far filled and this visibility unchanged.
                    scrollView.setVisibility(View.VISIBLE);
                }
            }else {
                showToast(jsonObject.getString("msg"));
            }
        }catch (Exception e){
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String msg) {
        // Any exception thrown while showing the toast is swallowed.
        try {
            showToast("网络不给力哦");
        }catch (Exception e){

        }
    }
    /**
     * Wraps an HTML fragment into a page, for example "<p>x</p>" becomes head + "<p>x</p>" +
     * "</body></html>". The viewport meta fixes the width to the device and disables zoom, and the
     * style caps images at full width and zeroes all padding and margins.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}*{padding:0;margin:0}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
