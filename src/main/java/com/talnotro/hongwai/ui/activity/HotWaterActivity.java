/*
 * Drives an infrared remote for one brand's devices. On creation it requests the brand's model
 * list, picks one model by index and asks RequestManager for that model's code under a key for
 * each button. onOtherSuccess turns the comma-separated reply into the int timing array that
 * ConsumerIrManager sends on a 38000 Hz carrier. A power press sends the current code and asks
 * through IsCorrectDialog whether the device reacted. A no moves to the next model; a yes turns
 * the screen on, keeps that code for switching off and saves the remote once. Other buttons only
 * request while on, and their reply is sent when it arrives.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Logger;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.OtherDevice;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.entity.RemoteXinghao;
import com.talnotro.hongwai.https.RequestManager;
import com.talnotro.hongwai.listener.OnOtherDeviceListener;
import com.talnotro.hongwai.listener.OnRemoteXinghaoListener;
import com.talnotro.hongwai.ui.dialog.HongwaiDialog;
import com.talnotro.hongwai.ui.dialog.IsCorrectDialog;
import com.talnotro.hongwai.ui.dialog.ShutDownDialog;
import com.talnotro.hongwai.ui.event.RemoteEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

public class HotWaterActivity extends AppCompatActivity implements OnOtherDeviceListener, OnRemoteXinghaoListener {


    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_sheshidu)
    TextView mTvSheshidu;
    /**
     * Set only when the user confirms a power code worked, and cleared by the shutdown dialog;
     * every button except power checks it before requesting a code.
     */
    private boolean isStart = false;
    private ConsumerIrManager Ir;
    /**
     * Timing array from the latest code reply, in the on/off duration form
     * ConsumerIrManager.transmit takes; each reply replaces it, so a power press sends whatever
     * the last reply left here.
     */
    private int[] pattern;
    //开启时的电源码，关闭时发送
    private int[] powerPattern;
    /**
     * Id of the model being tried, taken from dataList at index i and sent with every code
     * request.
     */
    private String mKfid;
    /**
     * Position of the current model in dataList; onNoClick and onXinghaoSuccess wrap it back to 0
     * once it reaches the list size.
     */
    private int i = 0;
    //已保存到数据库，再次开启时不重复保存
    private boolean isSaved = false;
    //电源码的回复只保存，由电源键直接发送
    private boolean isPowerData;
    /**
     * Read from the launching intent and passed both to the model-list request and to the edit
     * screen.
     */
    private String brandId;
    private List<RemoteXinghao> dataList = new ArrayList<>();
    private HighLight mHightLight;

    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_xunhuan)
    TextView mTvXunhuan;
    @BindView(R.id.tv_water)
    TextView mTvWater;
    @BindView(R.id.ll_sheshidu)
    LinearLayout mLlSheshidu;
    @BindView(R.id.iv_warm)
    ImageView ivWarm;
    @BindView(R.id.tv_baowen)
    TextView tvBaowen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_water);
        // Paired with the unregister in onDestroy, so RemoteEvent posts stop once the screen is
        // destroyed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Ir = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        // Starts the chain: onXinghaoSuccess picks mKfid and requests the first power code, which
        // fills pattern once it answers.
        request();
        ininToolbar();

    }

    public void requestData(String key) {
        // The flag is set before the asynchronous request and read when a reply arrives, so it
        // follows the latest call. After key "1" the reply is only stored; after any other key it
        // is also sent.
        isPowerData = "1".equals(key);
        RequestManager.getInstance().requestOtherDevice(key, mKfid, HotWaterActivity.this);
    }

    public void request() {
        RequestManager.getInstance().requestXinghao(10, brandId, HotWaterActivity.this);
    }

    public void ininToolbar() {
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarSetting.setImageResource(R.drawable.icon_more);



        //如果intent没有传递title，就显示名称加热水器
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText( getIntent().getStringExtra("name")+"热水器");
        } else {
            //如果是，就把intent传递的文本内容显示
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // Both toolbar icons open the same screens as the matching cases in onViewClicked: the
        // edit screen with the current title and brandId, or the add list.
        toolBarSetting.setOnClickListener(view -> {

            Intent intent = new Intent(HotWaterActivity.this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(view -> {
            Intent intent = new Intent(HotWaterActivity.this, AddListActivity.class);
            startActivity(intent);
        });

    }


    @OnClick({R.id.rl_power, R.id.rl_model, R.id.rl_water,
            R.id.rl_warm, R.id.tv_reduce, R.id.tv_add, R.id.rl_xunhuan,
            R.id.toolBar_onBack,R.id.toolBar_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_power:
                if (!isStart) {
                    // Requests the current model's power code again. Since isPowerData is now
                    // true, the reply only refreshes pattern and is not sent.
                    requestData("1");
                    try {
                        // 38000 is the carrier frequency in hertz; pattern holds the code from the
                        // most recent reply.
                        Ir.transmit(38000, pattern);
                    } catch (Exception e) {
                        // Nothing was sent, so there is nothing to ask about.
                        e.printStackTrace();
                        return;
                    }
                    IsCorrectDialog dialog = new IsCorrectDialog(HotWaterActivity.this, new IsCorrectDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            // Keeps the code that worked, so the shutdown dialog sends it even
                            // after later button replies replace pattern.
                            powerPattern = pattern;

                            showAddKnownTipView(toolBarOnBack);

                            mTvSheshidu.setTextColor(ContextCompat.getColor(HotWaterActivity.this, R.color.blue1));
                            mTvSheshidu.setText("ON");
                            isStart = true;
                            // A remote is saved only when the launch carried a "name" extra.
                            // isSaved limits this to one insert per activity instance, even if
                            // power is confirmed again after switching off.
                            if (getIntent().getStringExtra("name") != null) {
                                toolBarTitle.setText(getIntent().getStringExtra("name") + "热水器");
                                Remote remote = new Remote();
                                remote.setType(2);
                                remote.setTitle(getIntent().getStringExtra("name") + "热水器");
                                remote.setBrandId(brandId);
                                if (!isSaved) {
                                    RemoteDb.getInstance(HotWaterActivity.this).insert(remote);
                                    isSaved = true;
                                }
                            }


                        }

                        @Override
                        public void onNoClick() {
                            showKnownTipView(view);
                            // Moves to the next model in a cycle: with 3 models, i goes from 2 to
                            // 3, wraps to 0, and the title shows (1/3).
                            i++;
                            if (i >= dataList.size()) {
                                i = 0;
                            }
                            if (dataList.size() > 0) {
                                if (getIntent().getStringExtra("title") == null) {
                                    toolBarTitle.setText( getIntent().getStringExtra("name")+"热水器(" + (i + 1) + "/" + dataList.size() + ")");
                                } else {
                                    //如果是，就把intent传递的文本内容显示
                                    toolBarTitle.setText(getIntent().getStringExtra("title"));
                                }
                                mKfid = dataList.get(i).getId();
                                Logger.outPut("kd", "型号id=" + mKfid + "   名称=" + dataList.get(i).getBn());
                                // onOtherSuccess stores the new model's power code in pattern
                                // without sending it, ready for the next power press.
                                requestData("1");
                            }

                        }
                    });
                    dialog.show();
                } else {
                    // On: once the shutdown dialog confirms, sends the power code kept at
                    // confirmation and switches the screen off.
                    ShutDownDialog dialog = new ShutDownDialog(this, () -> {
                        // This reply is not sent, because isPowerData is true and isStart becomes
                        // false.
                        requestData("1");
                        try {
                            Ir.transmit(38000, powerPattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isStart = false;
                        mTvSheshidu.setTextColor(Color.BLACK);
                        mTvSheshidu.setText("OFF");
                    });
                    dialog.show();

                }
                break;
            case R.id.rl_model:
                if (isStart) {
                    requestData("2");
                    // The mode label flips on each press whether or not the code request succeeds.
                    if (mTvModel.getText().equals("即热模式")) {
                        mTvModel.setText("储水模式");
                    } else {
                        mTvModel.setText("即热模式");
                    }
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(this, "请先开启遥控器");
                    dialog.show();
                }
                break;

            case R.id.rl_water:
                if (isStart) {
                    requestData("3");
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(this, "请先开启遥控器");
                    dialog.show();
                }
                break;
            case R.id.rl_warm:
                if (isStart) {
                    requestData("8");
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(this, "请先开启遥控器");
                    dialog.show();
                }
                break;

            case R.id.tv_reduce:
                if (isStart) {

                    requestData("6");
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(this, "请先开启遥控器");
                    dialog.show();
                }
                break;
            case R.id.tv_add:
                if (isStart) {
                    requestData("5");
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(this, "请先开启遥控器");
                    dialog.show();
                }
                break;
            case R.id.rl_xunhuan:
                if (isStart) {
                    requestData("4");
                    // Both labels flip together between the same two texts, again without waiting
                    // for the request.
                    if (mTvXunhuan.getText().equals("中温")) {
                        mTvXunhuan.setText("保温");
                        tvBaowen.setText("保温");
                    } else {
                        mTvXunhuan.setText("中温");
                        tvBaowen.setText("中温");
                    }
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(this, "请先开启遥控器");
                    dialog.show();
                }
                break;

            case R.id.toolBar_setting:

                Intent intent = new Intent(HotWaterActivity.this, editActivity.class);
                intent.putExtra("title", toolBarTitle.getText());
                intent.putExtra("brandId", brandId);
                startActivity(intent);
                break;
            case R.id.toolBar_onBack:
                startActivity(new Intent(HotWaterActivity.this, AddListActivity.class));
                break;
        }
    }


    public void showAddKnownTipView(View target) {

        // autoRemove(false) keeps the tip on screen until clickKnown or remove runs; mHightLight
        // is replaced on each call.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(target, R.layout.info_add_known
                        , new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    public void showKnownTipView(View target) {

        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(target, R.layout.info_known
                        , new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    /**
     * Steps to the next highlight if one is queued, otherwise removes the tip; needs one of the
     * show methods to have set mHightLight first.
     */
    public void clickKnown(View view) {
        if (mHightLight.isShowing() && mHightLight.isNext()) {
            mHightLight.next();
        } else {
            remove(null);
        }
    }

    public void remove(View view) {
        mHightLight.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent switchRemoteEvent) {
        // 2 is the type this screen stores on saved remotes, so only those events rename the
        // toolbar.
        if (switchRemoteEvent.getType() == 2) {
            toolBarTitle.setText(switchRemoteEvent.getTitle());

        }
    }

    @Override
    public void onOtherSuccess(OtherDevice other) {

        // The first entry is dropped and the rest are parsed, so "F,9000,4500" becomes {9000,
        // 4500}. Integer.parseInt throws NumberFormatException on any entry that is not a plain
        // integer, such as " 4500", and nothing here catches it.
        List<String> irs = Arrays.asList(other.getIrdata().split(","));
        //得到从按键接收红外传回的频率数据
        List<String> irList = new ArrayList<>(irs);
        //移除频率数据
        irList.remove(0);
        pattern = new int[irList.size()];
        for (int i = 0; i < irList.size(); i++) {
            //将红外参数转换为int型数据
            pattern[i] = Integer.parseInt(irList.get(i));
        }
        // Only sends while on. When off, the pattern is just kept for the next power press, and a
        // power code is never sent from here: power presses send it themselves.
        if (isStart && !isPowerData) {

            try {
                Ir.transmit(38000, pattern);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    @Override
    public void onOtherFail(int errorCode, String msg) {

    }

    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> data) {
        // Example: with i at 4 and a new list of 3 models, i resets to 0 and the title shows
        // (1/3).
        dataList = data;
        // i is kept across reloads and reset once it reaches the new size.
        if (i >= data.size()) {
            i = 0;
        }
        if (data.size() > 0) {
            if (getIntent().getStringExtra("title") == null) {
                toolBarTitle.setText( getIntent().getStringExtra("name")+"热水器(" + (i + 1) + "/" + data.size() + ")");
            } else {
                //如果是，就把intent传递的文本内容显示
                toolBarTitle.setText(getIntent().getStringExtra("title"));
            }

            mKfid = data.get(i).getId();
            Logger.outPut("kd", "型号id=" + mKfid + "   名称=" + data.get(i).getBn());
            // Fetches the selected model's power code, so pattern is ready before the first power
            // press.
            requestData("1");
        }
    }

    @Override
    public void onXinghaoFail(int code, String msg) {
    }
}
