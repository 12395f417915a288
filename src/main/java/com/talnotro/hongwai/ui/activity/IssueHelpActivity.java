/*
 * Shows a feedback form with a character counter and sends the entered suggestion through
 * RequestManager. initWidget styles the toolbar, initClick attaches the counter watcher, and
 * onViewClicked handles back and submit. The layout comes from getContentId.
 */
package com.talnotro.hongwai.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.activity.BaseActivity;
import com.talnotro.hongwai.https.RequestManager;

public class IssueHelpActivity extends BaseActivity {


    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;
    @BindView(R.id.toolBar_title)
    TextView mTitle;
    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;
    /**
     * Looked up with findViewById in initWidget rather than through a binding annotation.
     */
    private Toolbar mToolLayout;

    @Override
    protected void initWidget() {
        super.initWidget();


        mOnBack.setImageResource(R.drawable.icon_back_white);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);
        mToolLayout = findViewById(R.id.toolBar);
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
    }

    @Override
    protected void initClick() {
        super.initClick();

        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text's length in UTF-16 units. At 150 or fewer the counter
                // shows, for example, "37/150". Above 150 only a toast appears, and the counter
                // keeps its last value, such as "150/150".
                int number = s.toString().length();

                if (number <= 150) {
                    mTvCount.setText(number + "/150");
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.toolBar_onBack, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.btn_commit:
                String suggestion = mEtInputSuggestion.getText().toString();

                // Empty input shows a prompt and sends nothing.
                if (TextUtils.isEmpty(suggestion)) {
                    Toast.makeText(IssueHelpActivity.this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    // The success toast appears before the request is made. Only the suggestion
                    // text goes to the request, and both fields are cleared straight after.
                    Toast.makeText(IssueHelpActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    RequestManager.getInstance().requestFeedBack(IssueHelpActivity.this, suggestion, this);
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }
}
