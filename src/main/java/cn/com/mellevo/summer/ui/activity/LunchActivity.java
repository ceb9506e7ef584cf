/*
 * Shows the launch layout and finishes itself 2000 ms later, uncovering whatever screen lies
 * beneath it.
 */
package cn.com.mellevo.summer.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.base.BaseActivity;
import cn.com.mellevo.summer.R;

/**
 * The splash shown over MainActivity at start; it closes itself after a short delay.
 */
public class LunchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        // new Handler() binds to the calling thread's looper; here that is the main thread, since
        // loadView runs from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    protected void loadData() {
    }
}
