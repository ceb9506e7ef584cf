/*
 * Shows one item's HTML content with its comment list and lets the user post a comment. loadView
 * reads the id from the intent and wires the send action and the WebView progress callback. On its
 * first call loadData creates the list and adapter, and on every call it requests details under
 * flag 10001. doResult loads the HTML only once but replaces the comments on each reply. A
 * successful post (flag 10002) clears the input and calls loadData again, so the new comment
 * appears after a refetch.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.HomeDetailsBean;
import cn.com.mellevo.summer.ui.adapter.HomeDetailsAdapter;
import cn.com.mellevo.summer.util.AndroidBug5497Workaround;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeDetailsActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.homedetails_webview)
    WebView webView;

    @BindView(R.id.homedetails_listview)
    ListView listView;

    @BindView(R.id.homedetails_edittext)
    EditText editText;

    @BindView(R.id.homedetails_button)
    LinearLayout buttonView;

    String id;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    List<HomeDetailsBean> beans;
    HomeDetailsAdapter adapter;

    int screenWidth = 0;

    /**
     * Non-null once content has loaded; later refreshes use it to skip reloading the WebView and
     * title.
     */
    String html;

    HttpModel httpModel = new HttpModel(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homedetails);
        AndroidBug5497Workaround.assistActivity(this);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("详情");


        id = getIntent().getStringExtra("id");

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled and consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Whitespace-only input is rejected, but the text actually posted is the
                    // untrimmed text.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showToast("请输入评论内容");
                        return true;
                    }
                    if (!Constants.isLoging()) {
                        Constants.goIntent(HomeDetailsActivity.this, PassloadingActivity.class);
                    } else {
                        httpModel.addComment(id, editText.getText().toString(), 10002);
                        // The keyboard is hidden only when a request is really sent.
                        hideSoftKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebView reports progress from 0 to 100, so every progress update posts a task
                // that shows buttonView one second later. The button therefore appears about a
                // second after loading starts.
                if (newProgress <= 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buttonView.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                }
            }
        });

    }


    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}*{padding:0;margin:0}" + "</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void loadData() {
        // beans is null only on the first call; refreshes after a comment post reuse the same list
        // and adapter.
        if (beans == null) {
            beans = new ArrayList<>();
            adapter = new HomeDetailsAdapter(beans, this);
            listView.setAdapter(adapter);
        }
        httpModel.getHomeDetails(id, 10001);
    }

    @Override
    public void doResult(String result, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                if (flag == 10001) {
                    // optJSONObject returns null when "data" is absent; the next getString then
                    // throws, and that is caught as the network toast.
                    JSONObject object = jsonObject.optJSONObject("data");
                    if (html == null) {
                        html = getHtmlData(object.getString("content"));
                        title.setText(object.getString("title"));
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                    // removeAll with the list itself empties it, so the parsed comments replace
                    // the old ones instead of being appended.
                    beans.removeAll(beans);
                    beans.addAll(JSON.parseArray(object.getString("commentVOS"), HomeDetailsBean.class));
                    adapter.notifyDataSetChanged();
                } else if (flag == 10002) {
                    editText.setText("");
                    // Refetches the details; html is already set, so only the comment list
                    // changes.
                    loadData();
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

    //禁止输入框弹出
    private void hideSoftKeyboard() {
        // A window token comes from the focused view; with nothing focused the keyboard is left as
        // is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
