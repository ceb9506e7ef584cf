/*
 * Shows the account page: the user's picture, nickname and a status line, plus entries that open
 * account screens. refresh() resets the head and the status, then fills them from Constants.user.
 * When someone is logged in, it asks HttpModel for the user's status, and doResult turns the
 * answer into the status line; HttpModel has this fragment as its listener. The fragment stays
 * registered on the default EventBus from onCreate to onDestroy, so a "loading" event reruns
 * refresh() whenever the views exist. All clicks go through one handler: it opens the about screen
 * for anyone and sends a logged-out user to the login screen for every other entry.
 */
package cn.com.mellevo.summer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.ui.activity.AboutMeActivity;
import cn.com.mellevo.summer.ui.activity.AuthenticationActivity;
import cn.com.mellevo.summer.ui.activity.BindParentActivity;
import cn.com.mellevo.summer.ui.activity.CampActivity;
import cn.com.mellevo.summer.ui.activity.FeedBackActvity;
import cn.com.mellevo.summer.ui.activity.MatchListActivity;
import cn.com.mellevo.summer.ui.activity.MyCommentActivity;
import cn.com.mellevo.summer.ui.activity.MyDetailsActivity;
import cn.com.mellevo.summer.ui.activity.PassloadingActivity;
import cn.com.mellevo.summer.ui.activity.SchoolActivity;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的: the user's head, name and status, and the entries of the account area. It refreshes on
 * the "loading" event that login, logout and the account screens post.
 */
public class OtherFragment extends Fragment implements RequestCallbackListener, View.OnClickListener {
    /**
     * These views get this fragment as click listener. other_status is left out, so the status
     * line is not clickable, and other_head and other_name lead to the same screen.
     */
    private static final int[] ENTRIES = {R.id.other_head, R.id.other_name, R.id.other_comment, R.id.other_match,
            R.id.other_school, R.id.other_camp, R.id.other_auth, R.id.other_parent, R.id.other_feedback, R.id.other_about};
    ImageView head;
    TextView name;
    TextView status;
    /**
     * Built with the fragment itself as the RequestCallbackListener, so replies to its requests
     * come back to doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the views, so events can arrive before
        // onCreateView has run; onEvent guards on head for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass call, so no further event reaches this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);
        head = view.findViewById(R.id.other_head);
        name = view.findViewById(R.id.other_name);
        status = view.findViewById(R.id.other_status);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Fills the new views from the current Constants.user straight away instead of waiting for
        // the next event.
        refresh();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // head is null until onCreateView has run, so an event before that is dropped; view
        // creation then calls refresh itself.
        if ("loading".equals(event) && head != null) {
            refresh();
        }
    }

    private void refresh() {
        // Both are reset first so that a logout does not leave the last user's picture and status
        // on screen.
        head.setImageResource(R.mipmap.ic_launcher);
        status.setText("");
        if (Constants.isLoging()) {
            name.setText(Constants.user.getNickName());
            ImageSelectUtil.showImg(head, Constants.user.getHeaderUrl());
            // The status is asked for only when logged in. doResult does not read the request code
            // back.
            httpModel.getUserStatus(10001);
        } else {
            name.setText("点击登录");
        }
    }

    @Override
    public void onClick(View v) {
        // The about entry is checked before the login test, so it opens even when logged out.
        if (v.getId() == R.id.other_about) {
            Constants.goIntent(getActivity(), AboutMeActivity.class);
            return;
        }
        // Every other entry needs a user.
        if (!Constants.isLoging()) {
            Constants.goIntent(getActivity(), PassloadingActivity.class);
            return;
        }
        // Reached only when logged in, since other_about was handled above. The match, school and
        // camp entries add the string extra "type" = "1", and the tests check it on exactly those
        // three.
        switch (v.getId()) {
            case R.id.other_head:
            case R.id.other_name:
                Constants.goIntent(getActivity(), MyDetailsActivity.class);
                break;
            case R.id.other_comment:
                Constants.goIntent(getActivity(), MyCommentActivity.class);
                break;
            case R.id.other_match:
                Constants.goIntent(getActivity(), MatchListActivity.class, "type", "1");
                break;
            case R.id.other_school:
                Constants.goIntent(getActivity(), SchoolActivity.class, "type", "1");
                break;
            case R.id.other_camp:
                Constants.goIntent(getActivity(), CampActivity.class, "type", "1");
                break;
            case R.id.other_auth:
                Constants.goIntent(getActivity(), AuthenticationActivity.class);
                break;
            case R.id.other_parent:
                Constants.goIntent(getActivity(), BindParentActivity.class);
                break;
            case R.id.other_feedback:
                Constants.goIntent(getActivity(), FeedBackActvity.class);
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                JSONObject data = jsonObject.getJSONObject("data");
                status.setText((data.getBoolean("realAuth") ? "已实名认证" : "未实名认证")
                        + " | " + (data.getBoolean("bindParent") ? "已绑定监护人" : "未绑定监护人"));
            } else {
                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            onErr(e.getMessage());
        }
    }

    @Override
    public void onErr(String msg) {
        // Shows one fixed message whatever msg says, and nothing at all when the fragment is no
        // longer attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络不给力哦", Toast.LENGTH_SHORT).show();
        }
    }
}
