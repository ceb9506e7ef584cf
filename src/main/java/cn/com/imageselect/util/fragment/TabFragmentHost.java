/*
 * Adds nothing to FragmentTabHost and only exposes its two constructors; the AttributeSet one is
 * the one layout inflation uses when the host is declared in XML.
 */
package cn.com.imageselect.util.fragment;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * A TabHost whose tabs are fragments: setup names the container, and the chosen tab's fragment
 * shows in it (the support library's FragmentTabHost does the switching).
 */
public class TabFragmentHost extends FragmentTabHost {
    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
