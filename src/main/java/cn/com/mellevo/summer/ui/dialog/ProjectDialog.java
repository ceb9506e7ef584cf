/*
 * Builds the sport names behind a leading clear entry and reuses AddressDialog's static show, so
 * the handler gets a position in the list given to setBeans, or -1 for the clear entry.
 */
package cn.com.mellevo.summer.ui.dialog;

import android.content.Context;

import cn.com.mellevo.summer.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a sport: answers its position in the list, or -1 for the clear entry.
 */
public class ProjectDialog {
    /**
     * Extends AddressDialog's handler type so this handler can be passed directly to
     * AddressDialog.show.
     */
    public interface ResultHandler extends AddressDialog.ResultHandler {
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * Starts empty, so show before setBeans lists only the clear entry.
     */
    private List<ProjectBean> beans = new ArrayList<>();

    public ProjectDialog(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setBeans(List<ProjectBean> beans) {
        this.beans = beans;
    }

    public void show() {
        String[] names = new String[beans.size() + 1];
        // Index 0 is the clear entry; sport names fill indices 1 to size.
        names[0] = "全部项目";
        for (int i = 0; i < beans.size(); i++) {
            names[i + 1] = beans.get(i).getTitle();
        }
        AddressDialog.show(context, "运动项目", names, handler);
    }
}
