/*
 * Lets the user rename a stored remote. The current name arrives as the "title" intent extra. Six
 * tappable options rewrite the edit field as that name, either plain or with a fixed prefix, and
 * recolor themselves to mark the choice; the finish row commits. On commit the activity loads
 * every Remote from RemoteDb and finds the first one whose title equals the original name. It
 * deletes that record, inserts a new Remote with the edited text, the old type and the "brandId"
 * extra, posts a RemoteEvent on the default EventBus and closes. Because title keeps the original
 * name throughout, switching options never stacks prefixes.
 */
package com.talnotro.hongwai.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.talnotro.hongwai.R;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.ui.dialog.HongwaiDialog;
import com.talnotro.hongwai.ui.event.RemoteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class editActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.rb_moren)
    TextView rbMoren;
    @BindView(R.id.rb_canting)
    TextView rbCanting;
    @BindView(R.id.rb_woshi)
    TextView rbWoshi;
    @BindView(R.id.rb_bangongshi)
    TextView rbBangongshi;
    @BindView(R.id.rb_weishengjian)
    TextView rbWeishengjian;
    @BindView(R.id.rb_shufang)
    TextView rbShufang;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    /**
     * Original name from the intent. Every option builds its text from this rather than from the
     * field's current text, and the save step matches records against it, so a save only happens
     * when it equals a stored title exactly.
     */
    private String title;
    /**
     * Replaced wholesale by a fresh query result on each finish tap; the initial empty list is
     * never read.
     */
    private List<Remote> mDbList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Must run before ininToolbar, which dereferences bound views.
        ButterKnife.bind(this);
        // Fills the toolbar and seeds the edit field with the incoming title.
        ininToolbar();
        //显示广告
        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    /**
     * Gives the toolbar a white background and a visible back arrow that finishes the activity,
     * then reads the title extra. If the extra is absent, title stays null and the field starts
     * empty.
     */
    public void ininToolbar() {
        toolBar.setBackgroundResource(R.color.colorWhite);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.on_back_black);
        toolBarTitle.setText("编辑遥控器");
        toolBarOnBack.setOnClickListener(view -> finish());
        title = getIntent().getStringExtra("title");
        editText.setText(title);
    }

    /**
     * One handler serves the six options and the finish row. Each option writes title, prefixed or
     * not, into the field, paints its own label #46b1fe and paints the other five black, so
     * exactly one looks selected. For example, with title "TV", tapping rb_woshi sets "卧室的TV" and
     * tapping rb_moren restores plain "TV". Any text the user typed by hand is overwritten.
     */
    @OnClick({R.id.rl_finish,R.id.rb_moren, R.id.rb_canting, R.id.rb_woshi, R.id.rb_bangongshi, R.id.rb_weishengjian, R.id.rb_shufang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_moren:
                editText.setText(title);
                rbMoren.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.parseColor("#000000"));
                rbWeishengjian.setTextColor(Color.parseColor("#000000"));
                rbShufang.setTextColor(Color.parseColor("#000000"));
                rbWoshi.setTextColor(Color.parseColor("#000000"));
                rbCanting.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.rb_canting:
                editText.setText("餐厅的" + title);
                rbCanting.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.parseColor("#000000"));
                rbWeishengjian.setTextColor(Color.parseColor("#000000"));
                rbShufang.setTextColor(Color.parseColor("#000000"));
                rbWoshi.setTextColor(Color.parseColor("#000000"));
                rbMoren.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.rb_woshi:
                editText.setText("卧室的" + title);
                rbWoshi.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.parseColor("#000000"));
                rbWeishengjian.setTextColor(Color.parseColor("#000000"));
                rbShufang.setTextColor(Color.parseColor("#000000"));
                rbCanting.setTextColor(Color.parseColor("#000000"));
                rbMoren.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.rb_bangongshi:
                editText.setText("办公室的" + title);
                rbBangongshi.setTextColor(Color.parseColor("#46b1fe"));
                rbCanting.setTextColor(Color.parseColor("#000000"));
                rbWeishengjian.setTextColor(Color.parseColor("#000000"));
                rbShufang.setTextColor(Color.parseColor("#000000"));
                rbWoshi.setTextColor(Color.parseColor("#000000"));
                rbMoren.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.rb_weishengjian:
                editText.setText("卫生间的" + title);
                rbWeishengjian.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.parseColor("#000000"));
                rbCanting.setTextColor(Color.parseColor("#000000"));
                rbShufang.setTextColor(Color.parseColor("#000000"));
                rbWoshi.setTextColor(Color.parseColor("#000000"));
                rbMoren.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.rb_shufang:
                editText.setText("书房的" + title);
                rbShufang.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.parseColor("#000000"));
                rbWeishengjian.setTextColor(Color.parseColor("#000000"));
                rbCanting.setTextColor(Color.parseColor("#000000"));
                rbWoshi.setTextColor(Color.parseColor("#000000"));
                rbMoren.setTextColor(Color.parseColor("#000000"));
                break;
            // Save path: scans records in order. On the first title match it swaps that record for
            // a new one and stops with break, so later records with the same title are left alone.
            // The dialog appears only when the list is empty or the last index is reached without
            // a match.
            case R.id.rl_finish:
                //遍历数据库中的数据判断是否存在正在开启的遥控器
                mDbList = RemoteDb.getInstance(this).searAll();
                Log.e("kd", "title=" + title);
                if (mDbList.size()>0){
                    for (int i = 0; i < mDbList.size(); i++) {
                        Log.e("kd", "DBtitle=" + mDbList.get(i).getTitle());
                        // Exact, case-sensitive comparison against the name the screen was opened
                        // with, not the edited text.
                        if (title.equals(mDbList.get(i).getTitle())) {
                            Log.e("kd", "更改成功");
                            Remote remote = mDbList.get(i);
                            // Delete then insert replaces the row instead of updating it. The new
                            // Remote is given only title, type and brandId, so any other field
                            // holds whatever a fresh Remote starts with.
                            RemoteDb.getInstance(this).delete(remote);
                            Remote remote2 = new Remote();
                            remote2.setTitle(String.valueOf(this.editText.getText()));
                            remote2.setType(mDbList.get(i).getType());
                            // brandId is taken from the intent, not from the old record.
                            remote2.setBrandId(getIntent().getStringExtra("brandId"));
                            RemoteDb.getInstance(this).insert(remote2);
                            // Listeners receive the kept type and the new name. finish follows,
                            // and the break below stops the loop so no further index is tested.
                            EventBus.getDefault().post(new RemoteEvent(mDbList.get(i).getType(), String.valueOf(this.editText.getText())));
                            finish();
                            break;
                        } else if (i == mDbList.size() - 1) {
                            // Reached only when i is the last index and its title did not match,
                            // which means no record matched at all.
                            new HongwaiDialog(this, "请先开启遥控器").show();
                        }
                    }
                }else {
                    // The database holds no records.
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }

                break;
        }
    }
}
