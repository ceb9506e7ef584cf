/*
 * Sets the fixed title and reads the version name from the package manager. Both clause entries
 * open the same ClauseActivity. loadData stays empty because nothing is fetched from the network.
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
import cn.com.mellevo.summer.util.Constants;

/**
 * 关于我们: the app's version and the links to its clause page.
 */
public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("关于我们");
        // getPackageInfo throws NameNotFoundException when the package cannot be found; the
        // version label is then left blank instead of the screen failing.
        try {
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            version.setText("");
        }
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.about_ys, R.id.about_yh})
    public void onClick(View v) {
        // Both ids lead to the same screen, and v is not inspected.
        Constants.goIntent(this, ClauseActivity.class);
    }
}
