/*
 * A small yes/no dialog built from dialog_logout. The caller supplies the confirm action, and that
 * action must dismiss the dialog itself if it should close, since only cancel dismisses here.
 */
package cn.com.imageselect.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.mellevo.summer.R;

/**
 * A confirm dialog: confirm runs the given listener, cancel closes the dialog.
 */
public class LogOutdialog extends Dialog {
    private TextView title;

    public LogOutdialog(View.OnClickListener onConfirm, Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);
        title = findViewById(R.id.dialog_title);
        findViewById(R.id.dialog_confirm).setOnClickListener(onConfirm);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
