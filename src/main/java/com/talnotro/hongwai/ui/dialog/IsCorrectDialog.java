/*
 * Asks a yes/no question in a title-less dialog and hands the answer to the listener given at
 * construction.
 */
package com.talnotro.hongwai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.talnotro.hongwai.R;

/**
 * 设备是否有响应? 是 / 否. Each button closes the dialog, then calls back.
 */
public class IsCorrectDialog extends Dialog {

    private OnClickListener onClickListener;

    public IsCorrectDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_is_correct);
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when the callback runs, so the
            // callback can open another dialog or leave the screen.
            dismiss();
            onClickListener.onYesClick();
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            onClickListener.onNoClick();
        });
    }

    public interface OnClickListener {
        /**
         * Exactly one of these two runs per answer. Closing the dialog any other way calls
         * neither.
         */
        void onYesClick();

        void onNoClick();
    }
}
