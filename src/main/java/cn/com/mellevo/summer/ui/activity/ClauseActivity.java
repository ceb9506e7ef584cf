/*
 * Shows a static page titled for the candidate rules. onCreate binds the title and calls loadView,
 * which pads the top bar for the status bar and sets the title. loadData is empty and is never
 * called here, so no request is made.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;

public class ClauseActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("考生管理办法");
    }

    @Override
    protected void loadData() {

    }
}
