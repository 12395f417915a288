/*
 * Opens a title-less confirmation dialog. Its confirm button closes the dialog and finishes the
 * activity it was created with.
 */
package com.talnotro.hongwai.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.talnotro.hongwai.R;

/**
 * 确定退出程序吗? 确定 finishes the activity that opened it; 取消 stays.
 */
public class ExitDialog extends Dialog {

    /**
     * Used on confirm through an Activity cast, so the Context passed in must be an Activity.
     */
    private Context context;

    public ExitDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
