/*
 * Asks for confirmation in a title-less dialog and calls the listener only when the user confirms.
 */
package com.talnotro.hongwai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.talnotro.hongwai.R;

/**
 * 确定要关闭吗? 确定 closes the dialog and calls back; 取消 only closes it.
 */
public class ShutDownDialog extends Dialog {

    private OnClickListener onClickListener;

    public ShutDownDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shut_down);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, so the dialog is already closed when the callback acts.
            onClickListener.onClick();
        });
        // Cancel calls nothing back. The caller only learns of it by never receiving onClick.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnClickListener {
        void onClick();
    }
}
