/*
 * The message tab: inflates fragment_message, attaches a MessageAdapter over beans and, only for a
 * logged-in user, requests the message list (10001) each time the view is created. A "200" reply
 * replaces the rows; another code shows the server's msg, and a parse failure goes to onErr.
 */
package cn.com.mellevo.summer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.MessageBean;
import cn.com.mellevo.summer.ui.adapter.MessageAdapter;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息: the logged-in user's system messages, fetched each time the tab shows.
 */
public class MessageFragment extends Fragment implements RequestCallbackListener {
    /**
     * Kept across view rebuilds; it is cleared on each onCreateView and on each successful reply.
     */
    List<MessageBean> beans = new ArrayList<>();
    MessageAdapter adapter;
    HttpModel httpModel = new HttpModel(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        adapter = new MessageAdapter(beans, getActivity());
        ((ListView) view.findViewById(R.id.message_listview)).setAdapter(adapter);
        // Cleared before the login check, so a logged-out user sees an empty list instead of
        // messages from an earlier session.
        beans.clear();
        // Without a login no request is made, and the list simply stays empty.
        if (Constants.isLoging()) {
            httpModel.getMessage(10001);
        }
        return view;
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                // Rows are replaced rather than appended, so a second fetch never doubles the
                // list.
                beans.clear();
                beans.addAll(JSON.parseArray(jsonObject.getString("data"), MessageBean.class));
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            onErr(e.getMessage());
        }
    }

    @Override
    public void onErr(String msg) {
        // getActivity() is null once the fragment has been detached, so a late reply shows no
        // toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络不给力哦", Toast.LENGTH_SHORT).show();
        }
    }
}
