/*
 * Lists matches of one of two kinds, chosen by the string extra "type": "0" loads the youth match
 * list and any other value the sign-up list. loadData shows a progress dialog and requests the
 * chosen list. doResult closes the dialog and, on a "200" reply, refills the shared beans list
 * with the parsed MatchBean array and tells the adapter to redraw.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.MatchBean;
import cn.com.mellevo.summer.ui.adapter.MatchListAdapter;
import cn.com.mellevo.summer.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 赛事列表
 */
public class MatchListActivity extends BaseActivity implements RequestCallbackListener{
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.matchlist_listview)
    ListView listView;
    /**
     * The "type" extra must be present, since loadView and loadData call equals on it; a missing
     * extra throws NullPointerException in loadView.
     */
    private String type;
    MatchListAdapter adapter;
    List<MatchBean> beans;
    HttpModel httpModel=new HttpModel(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchlist);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        //进入赛事列表时，判断是进入什么样的赛事
        type=getIntent().getStringExtra("type");
        title.setText(type.equals("0")?"青少年赛事":"报名赛事");
    }
    @Override
    protected void loadData() {
        // The list and adapter are created only on the first call, so later reloads refill the
        // same list instance the adapter holds.
        if (beans==null){
            beans=new ArrayList<>();
            adapter=new MatchListAdapter(beans,this);
            listView.setAdapter(adapter);
        }
        showProgressDialog("请稍后");
        if (type.equals("0")){//青少年赛事
            httpModel.getMatchList("",10001);
        }else {//报名赛事
            httpModel.getApplyList("0",10001);
        }

    }

    @Override
    public void doResult(String result, int requestCode) {
        try{
            // Dismissed first so the dialog closes on success, on a server error code and on a
            // parse failure alike.
            dismissProgressDialog();
            JSONObject jsonObject=new JSONObject(result);
            if (jsonObject.getString("code").equals("200")){
                if (requestCode==10001){
                    // Clearing in place keeps the adapter's reference valid and stops a reload
                    // from appending duplicates.
                    beans.removeAll(beans);
                    beans.addAll(JSON.parseArray(jsonObject.getString("data"),MatchBean.class));
                    adapter.notifyDataSetChanged();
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
        try {
            // The dialog also closes on a network failure; any exception here is swallowed.
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){

        }
    }
}
