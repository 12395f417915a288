/*
 * Wires each row of the settings screen to a navigation action: the back arrow closes this screen,
 * the guide and feedback rows start their activities directly, and the three text rows all go
 * through openText, which starts yinsiActivity with a flg number and a title.
 */
package com.talnotro.hongwai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ui.activity.GuidePagerActivity;
import com.talnotro.hongwai.ui.activity.IssueHelpActivity;
import com.talnotro.hongwai.ui.activity.yinsiActivity;

/**
 * 设置: opens the guide, the three text pages of yinsiActivity and the feedback screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_guide).setOnClickListener(v -> startActivity(new Intent(this, GuidePagerActivity.class)));
        findViewById(R.id.tv_yinsi).setOnClickListener(v -> openText(1, "隐私政策"));
        findViewById(R.id.tv_yonghu).setOnClickListener(v -> openText(2, "用户协议"));
        findViewById(R.id.tv_caozuo).setOnClickListener(v -> openText(3, "操作指南"));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> startActivity(new Intent(this, IssueHelpActivity.class)));
    }

    // flg: 1 隐私政策, 2 用户协议, 3 操作指南
    private void openText(int flg, String title) {
        Intent intent = new Intent(this, yinsiActivity.class);
        // Both extras travel under fixed string keys, so the screen receiving them has to read
        // exactly "flg" (an int) and "title".
        intent.putExtra("flg", flg);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
