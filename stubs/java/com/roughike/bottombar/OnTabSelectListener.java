/*
 * Stand-in for the bottom-bar library's listener (the library is not served here).
 */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
