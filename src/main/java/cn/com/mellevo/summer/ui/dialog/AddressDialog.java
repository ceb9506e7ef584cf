/*
 * Builds a name array with a clear entry at index 0 followed by every region name and shows it as
 * an AlertDialog list. The static show shared with ProjectDialog shifts the tapped index down by
 * one, so the handler gets a list position or -1.
 */
package cn.com.mellevo.summer.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.com.mellevo.summer.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a region: answers its position in the list, or -1 for the clear entry.
 */
public class AddressDialog {
    public interface ResultHandler {
        void onSelect(int key);
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * Starts empty, so show before setBeans lists only the clear entry.
     */
    private List<AddressBean> beans = new ArrayList<>();

    public AddressDialog(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setBeans(List<AddressBean> beans) {
        // Keeps the caller's list itself, so the positions passed to the handler index the
        // caller's own list.
        this.beans = beans;
    }

    public void show() {
        // One slot more than the regions for the leading clear entry; with 3 regions names has 4
        // slots.
        String[] names = new String[beans.size() + 1];
        names[0] = "全部地区";
        for (int i = 0; i < beans.size(); i++) {
            names[i + 1] = beans.get(i).getAddressName();
        }
        show(context, "地区选择", names, handler);
    }

    /** Shows the names, the clear entry first, and answers the picked name's position less one. */
    static void show(Context context, String title, String[] names, final ResultHandler handler) {
        new AlertDialog.Builder(context).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping the clear entry gives which 0 and so -1; tapping the fourth entry gives
                // which 3 and so position 2.
                handler.onSelect(which - 1);
            }
        }).show();
    }
}
