/*
 * Stand-in for the bottom-bar library's BottomBar (the library is not served here): a row whose
 * child views are the tabs; a tap on one selects it and reports its id to the listener.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        // Marks the first tab only; unlike the library, it never calls the listener initially.
        getChildAt(0).setSelected(true);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(getChildAt(j) == tab);
                    }
                    BottomBar.this.listener.onTabSelected(tab.getId());
                }
            });
        }
    }
}
