/*
 * Keeps the first child of an activity's content frame sized to the part of the window that the
 * soft keyboard leaves visible. It does this by checking on every global layout and changing the
 * child's layout height.
 */
package cn.com.mellevo.summer.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * On a full-screen window the soft keyboard does not resize the content; this shrinks the
 * content to the visible part of the window while the keyboard shows, and restores it after.
 */
public class AndroidBug5497Workaround {
    private final View child;
    private final ViewGroup.LayoutParams params;
    private int usableHeightPrevious;

    /**
     * Call this once the content view is set. The instance lives on through the listener it
     * registers, so nothing needs to hold it.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame; it moves up when the keyboard covers the lower part of
        // the window.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = child.getRootView().getHeight();
            // For example, a root height of 1920 with a visible bottom of 1100 gives 820, which is
            // over 480, so the child gets height 1100. A gap of 100 restores MATCH_PARENT.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A difference of over a quarter of the screen means the keyboard shows.
            params.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            // Remembered so that the layout pass caused by requestLayout sees no change and does
            // not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
