/*
 * Holds the three values a tab needs, all fixed at construction with no setters: the label, an
 * icon resource id and the fragment class the tab shows.
 */
package cn.com.imageselect.util.fragment;

/**
 * One tab of a TabFragmentHost: its title, its icon and the fragment it shows.
 */
public class Tab {
    private String title;
    private int icon;
    private Class<?> fragment;

    public Tab(String title, int icon, Class<?> fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
