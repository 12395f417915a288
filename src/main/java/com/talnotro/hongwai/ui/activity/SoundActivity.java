/*
 * Drives an infrared remote for one speaker brand. onCreate fetches the brand's model list, and
 * onXinghaoSuccess takes the model at index and requests its code "1", which onOtherSuccess parses
 * into pattern. The power button sends that pattern and asks whether the device reacted: yes sets
 * isStart, keeps the pattern in powerPattern and saves the remote, while no moves index to the
 * next model and fetches its code. After a confirmed start, every other key requests an operation
 * code that onOtherSuccess sends as soon as the reply is parsed. The activity registers for
 * RemoteEvent with EventBus in onCreate and unregisters in onDestroy.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.by.zhangying.adhelper.ADHelper;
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
import com.talnotro.hongwai.view.RoundMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

/**
 * Acts as its own listener for both network callbacks, so the replies land in the handlers below
 * and update this activity's fields.
 */
public class SoundActivity extends AppCompatActivity implements OnOtherDeviceListener, OnRemoteXinghaoListener {

    /**
     * The view fields up to frameAd are assigned by SoundActivity_ViewBinding during
     * ButterKnife.bind in onCreate and are null until that call.
     */
    RoundMenuView roundMenuView;
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    Toolbar toolBar;
    ImageView toolBarSetting;
    LinearLayout toolBarLl;
    RelativeLayout rlPower;
    RelativeLayout rlJingyin;
    RelativeLayout rlXinhao;
    TextView tvReduce;
    TextView tvAdd;
    TextView tvJingyin;
    FrameLayout frameAd;
    private String brandId;
    /**
     * Gates every key except power: it becomes true only when the user confirms a power-on and
     * false after the shutdown code is sent.
     */
    private boolean isStart = false;
    private ConsumerIrManager irManager;
    /**
     * Holds the most recently parsed reply; each reply from onOtherSuccess overwrites it.
     */
    private int[] pattern;
    //开启时的电源码，关闭时发送
    private int[] powerPattern;
    /**
     * Id of the model at index, sent with every requestData call.
     */
    private String mKfid;
    /**
     * Position in dataList of the model currently being tried.
     */
    private int index = 0;
    //已保存到数据库，再次开启时不重复保存
    private boolean isSaved = false;
    //电源码的回复只保存，由电源键直接发送
    private boolean isPowerData;
    private List<RemoteXinghao> dataList = new ArrayList<>();
    /**
     * Flipped locally on each mute press and used only to pick the mute icon.
     */
    private boolean isJingyin = false;
    /**
     * The most recent tip shown; clickKnown and remove act on this instance.
     */
    private HighLight mHightLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        ButterKnife.bind(this);
        // Registered before any request so a RemoteEvent posted during start-up reaches
        // onGetMessage.
        EventBus.getDefault().register(this);
        // Every transmit call below is wrapped in a catch of Exception, so a failed send is only
        // printed.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        // pattern stays null until this request's reply has led through onXinghaoSuccess to a
        // parsed onOtherSuccess.
        request();
        initRoundView();
        initToolbar();
        ADHelper.getInstance().showBannerAD(this,frameAd);
    }

    /**
     * The response arrives in onOtherSuccess, which sends it over infrared only while isStart is
     * true and it is not the power code.
     */
    public void requestData(String operation) {
        // Set before sending because onOtherSuccess reads it later; it reflects the most recent
        // request, not necessarily the one whose reply arrives next.
        isPowerData = "1".equals(operation);
        RequestManager.getInstance().requestOtherDevice(operation, mKfid, this);
    }

    public void request() {
        // Results arrive in onXinghaoSuccess or onXinghaoFail.
        RequestManager.getInstance().requestXinghao(9, brandId, this);
    }

    public void initToolbar() {
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarSetting.setImageResource(R.drawable.icon_more);
        // A "title" extra wins; otherwise the title is the "name" extra plus "音响", so name "A"
        // gives "A音响".
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("name") + "音响");
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // The settings icon opens editActivity with the current title and brandId.
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(SoundActivity.this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        });

        // The back icon is replaced by an add icon and opens AddListActivity.
        toolBarOnBack.setOnClickListener(view -> {
            startActivity(new Intent(SoundActivity.this, AddListActivity.class));
        });
    }

    /**
     * Builds four ring keys and a centre key; each requests its own fixed operation code while
     * started and otherwise shows a toast.
     */
    public void initRoundView() {
        RoundMenuView.RoundMenu prevMenu = new RoundMenuView.RoundMenu();
        prevMenu.selectSolidColor = R.color.gray;
        prevMenu.strokeColor = R.color.gray;
        // The four ring keys share this one bitmap.
        Bitmap prevIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_point)).getBitmap();
        prevMenu.icon = prevIcon;
        prevMenu.onClickListener = v -> {
            if (isStart) {
                requestData("5");
            } else {
                Toast.makeText(SoundActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu nextMenu = new RoundMenuView.RoundMenu();
        nextMenu.selectSolidColor = R.color.gray;
        nextMenu.strokeColor = R.color.gray;
        nextMenu.icon = prevIcon;
        nextMenu.onClickListener = v -> {
            if (isStart) {
                requestData("6");
            } else {
                Toast.makeText(SoundActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu upMenu = new RoundMenuView.RoundMenu();
        upMenu.selectSolidColor = R.color.gray;
        upMenu.strokeColor = R.color.gray;
        upMenu.icon = prevIcon;
        upMenu.onClickListener = v -> {
            if (isStart) {
                requestData("4");
            } else {
                Toast.makeText(SoundActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu downMenu = new RoundMenuView.RoundMenu();
        downMenu.selectSolidColor = R.color.gray;
        downMenu.strokeColor = R.color.gray;
        downMenu.icon = prevIcon;
        downMenu.onClickListener = v -> {
            if (isStart) {
                requestData("7");
            } else {
                Toast.makeText(SoundActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        roundMenuView.addRoundMenu(prevMenu);
        roundMenuView.addRoundMenu(nextMenu);
        roundMenuView.addRoundMenu(upMenu);
        roundMenuView.addRoundMenu(downMenu);
        //圆中间的按钮
        Bitmap okIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_ok)).getBitmap();
        roundMenuView.setCoreMenu(0, 0, 0, 1, 0.43, okIcon, v -> {
            if (isStart) {
                requestData("8");
            } else {
                Toast.makeText(SoundActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives the debounced clicks from SoundActivity_ViewBinding and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_power:
                if (isStart) {
                    // Turning off sends the power code kept at power-on after the user confirms.
                    // isStart is cleared after that direct transmit, so a response handled later
                    // only stores its pattern.
                    new ShutDownDialog(this, () -> {
                        requestData("1");
                        try {
                            irManager.transmit(38000, powerPattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isStart = false;
                    }
                    ).show();
                } else {
                    // Refreshes the stored code for the current model; because isStart is false
                    // here, the reply is only stored and never sent by onOtherSuccess.
                    requestData("1");
                    try {
                        // Sends at a 38000 Hz carrier the pattern already held, which
                        // ConsumerIrManager reads as alternating on and off durations in
                        // microseconds.
                        irManager.transmit(38000, pattern);
                    } catch (Exception e) {
                        // Nothing was sent, so there is nothing to ask about.
                        e.printStackTrace();
                        return;
                    }
                    new IsCorrectDialog(this, new IsCorrectDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            // Keeps the pattern that worked for the later shutdown, since pattern
                            // is replaced by every following reply.
                            powerPattern = pattern;
                            showAddKnownTipView(toolBarOnBack);
                            // Confirming marks the remote started and saves it as type 3, the same
                            // type onGetMessage reacts to. It is saved only when a "name" extra
                            // exists, and only on the first yes.
                            isStart = true;
                            if (getIntent().getStringExtra("name") != null) {
                                toolBarTitle.setText(getIntent().getStringExtra("name") + "音响");
                                Remote remote = new Remote();
                                remote.setType(3);
                                remote.setTitle(getIntent().getStringExtra("name") + "音响");
                                remote.setBrandId(brandId);
                                if (!isSaved) {
                                    RemoteDb.getInstance(SoundActivity.this).insert(remote);
                                    isSaved = true;
                                }
                            }
                        }

                        @Override
                        public void onNoClick() {
                            showKnownTipView(view);
                            // Wraps to the first model past the end: with 3 models, index 2
                            // becomes 3, then 0, and the title shows (1/3).
                            index++;
                            if (index >= dataList.size()) {
                                index = 0;
                            }
                            if (dataList.size() > 0) {
                                if (getIntent().getStringExtra("title") == null) {
                                    toolBarTitle.setText(getIntent().getStringExtra("name") + "音响(" + (index + 1) + "/" + dataList.size() + ")");
                                } else {
                                    toolBarTitle.setText(getIntent().getStringExtra("title"));
                                }
                                // Only fetches the next model's code; the user has to press power
                                // again to try it.
                                mKfid = dataList.get(index).getId();
                                requestData("1");
                            }
                        }
                    }).show();
                }
                break;
            case R.id.rl_jingyin:
                if (isStart) {
                    requestData("3");
                    // The icon toggles whatever the device does, since nothing reports back
                    // whether mute took effect.
                    if (isJingyin) {
                        tvJingyin.setBackgroundResource(R.drawable.icon_jingyin);
                        isJingyin = false;
                    } else {
                        tvJingyin.setBackgroundResource(R.drawable.icon_jingyin_default);
                        isJingyin = true;
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_xinhao:
                if (isStart) {
                    requestData("2");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:
                if (isStart) {
                    requestData("10");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_add:
                if (isStart) {
                    requestData("9");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
        }
    }

    public void showAddKnownTipView(View anchor) {
        // autoRemove(false) keeps the tip on screen until clickKnown or remove dismisses it.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(anchor, R.layout.info_add_known, new OnRightPosCallback(30),  new CircleLightShape());
        mHightLight.show();
    }

    public void showKnownTipView(View anchor) {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(anchor, R.layout.info_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        // Steps to the next highlight while one is queued, otherwise removes the tip.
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
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the title can be set directly; only type 3, the type saved
     * on power-on, is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        if (event.getType() == 3) {
            toolBarTitle.setText(event.getTitle());
        }
    }

    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        // irdata is a comma list whose first entry is dropped and the rest parsed as ints:
        // "x,9000,4500" gives {9000, 4500}. A non-numeric entry makes Integer.parseInt throw, and
        // nothing here catches it.
        List<String> list = Arrays.asList(otherDevice.getIrdata().split(","));
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, so remove(0)
        // would fail on it.
        List<String> patternList = new ArrayList<>(list);
        patternList.remove(0);
        pattern = new int[patternList.size()];
        for (int i = 0; i < patternList.size(); i++) {
            pattern[i] = Integer.parseInt(patternList.get(i));
        }
        // Only non-power replies are sent, and only after a confirmed start; power replies are
        // stored and sent by the power key itself.
        if (isStart && !isPowerData) {
            try {
                irManager.transmit(38000, pattern);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOtherFail(int code, String msg) { }

    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> list) {
        dataList = list;
        // Resets index when the new list is no longer than the old position. For an empty list,
        // index is reset and nothing is requested.
        if (index >= dataList.size()) {
            index = 0;
        }
        if (dataList.size() > 0) {
            if (getIntent().getStringExtra("title") == null) {
                toolBarTitle.setText(getIntent().getStringExtra("name") + "音响(" + (index + 1) + "/" + dataList.size() + ")");
            } else {
                toolBarTitle.setText(getIntent().getStringExtra("title"));
            }
            mKfid = dataList.get(index).getId();
            // Logs the chosen model id and name.
            Logger.outPut("kd", "型号id=" + mKfid + "   名称=" + dataList.get(index).getBn());
            // Fetches the chosen model's power code so the power key has a pattern to send.
            requestData("1");
        }
    }

    @Override
    public void onXinghaoFail(int code, String msg) {
        // Without a model list no model can be tried, so the user is asked to check the network.
        Toast.makeText(SoundActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
