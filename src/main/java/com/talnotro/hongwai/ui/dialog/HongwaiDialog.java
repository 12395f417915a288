/*
 * Shows a fixed message in a title-less dialog whose single button dismisses it.
 */
package com.talnotro.hongwai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.talnotro.hongwai.R;

/**
 * 提示框: a message and 确定, which closes it.
 */
public class HongwaiDialog extends Dialog {

    /**
     * Set in the constructor and put into the text view when the dialog is first created.
     */
    private String message;

    public HongwaiDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hongwai);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
