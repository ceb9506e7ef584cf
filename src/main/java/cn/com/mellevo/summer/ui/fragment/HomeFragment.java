/*
 * The home tab: inflates fragment_home, attaches a HomeAdapter over beans, wires the three entry
 * buttons and requests the news list (10001) each time the view is created. Each entry opens its
 * list screen with the "type" extra "0". A "200" reply replaces the rows; another code shows the
 * server's msg, and a parse failure is routed to onErr.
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
import cn.com.mellevo.summer.bean.HomeBean;
import cn.com.mellevo.summer.ui.activity.CampActivity;
import cn.com.mellevo.summer.ui.activity.MatchListActivity;
import cn.com.mellevo.summer.ui.activity.SchoolActivity;
import cn.com.mellevo.summer.ui.adapter.HomeAdapter;
import cn.com.mellevo.summer.util.Constants;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页: the entries to matches, grading exams and camps above the news list.
 */
public class HomeFragment extends Fragment implements RequestCallbackListener, View.OnClickListener {
    /**
     * Created with the fragment and kept across view rebuilds; doResult clears it before filling,
     * so repeated fetches do not duplicate rows.
     */
    List<HomeBean> beans = new ArrayList<>();
    HomeAdapter adapter;
    HttpModel httpModel = new HttpModel(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // A new adapter is built over the same list on every onCreateView, so rows kept from an
        // earlier view show right away.
        adapter = new HomeAdapter(beans, getActivity());
        ((ListView) view.findViewById(R.id.home_listview)).setAdapter(adapter);
        view.findViewById(R.id.home_match).setOnClickListener(this);
        view.findViewById(R.id.home_school).setOnClickListener(this);
        view.findViewById(R.id.home_camp).setOnClickListener(this);
        // Requested on every onCreateView, so returning to the tab after its view was destroyed
        // fetches the news again.
        httpModel.getHomeList(10001);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_match:
                Constants.goIntent(getActivity(), MatchListActivity.class, "type", "0");
                break;
            case R.id.home_school:
                // "0" is the mode in which SchoolActivity lists every exam and shows the filter
                // bar.
                Constants.goIntent(getActivity(), SchoolActivity.class, "type", "0");
                break;
            case R.id.home_camp:
                Constants.goIntent(getActivity(), CampActivity.class, "type", "0");
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("200")) {
                beans.clear();
                beans.addAll(JSON.parseArray(jsonObject.getString("data"), HomeBean.class));
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Sends parse failures to onErr so they pass through its null-activity check.
            onErr(e.getMessage());
        }
    }

    @Override
    public void onErr(String msg) {
        // A reply can arrive after the fragment has left its activity, when getActivity() returns
        // null; the toast is skipped then.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络不给力哦", Toast.LENGTH_SHORT).show();
        }
    }
}
