/*
 * Acts as an infrared remote for devices of type 5, driven by codes fetched per model from
 * RequestManager. On creation it asks for the brand's model list, and onXinghaoSuccess picks the
 * model at index i and requests its power code. Every reply lands in onOtherSuccess, which parses
 * it into pattern and transmits it only while isStart is true and the request was not for signal
 * "1". The power button sends the stored code and asks whether the device reacted: "no" moves i to
 * the next model and fetches that model's code, and "yes" keeps the code in powerPattern and
 * unlocks the other buttons. Those buttons send signals "2" to "5" and step small counters that
 * drive their icons.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Receives both request callbacks itself, so replies for the model list and for single codes all
 * come back through the listener methods at the bottom.
 */
public class FunActivity extends AppCompatActivity implements OnOtherDeviceListener, OnRemoteXinghaoListener {

    RelativeLayout mRlPower;
    RelativeLayout mRlModel;
    TextView mTvPower;
    TextView mTvModel;
    TextView mTvWind;
    TextView mTvTiming;
    LinearLayout mLlSheshidu;
    RelativeLayout mRlWind;
    RelativeLayout mRlTiming;

    /**
     * Only a yes in the IsCorrectDialog sets this true, and only the ShutDownDialog callback sets
     * it false. Every button except power and back checks it before sending.
     */
    private boolean isStart = false;
    /**
     * Index into dataList of the model being tried. Each "no" answer advances it, and it wraps to
     * 0 when it reaches the list size.
     */
    private int i = 0;
    //已保存到数据库，再次开启时不重复保存
    private boolean isSaved = false;
    /**
     * Replaced as a whole by onXinghaoSuccess. It stays empty until that reply arrives.
     */
    private List<RemoteXinghao> dataList = new ArrayList<>();
    /**
     * rl_wind steps type_wind 0 to 3, and rl_windclass steps type_windclass 0 to 2.
     */
    private int type_wind = 0;
    private int type_windclass = 0;
    /**
     * Steps 0 to 3. After each step the timing label shows type_timing + 1.
     */
    private int type_timing = 0;
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    Toolbar toolBar;
    ImageView toolBarSetting;
    ImageView ivWind1;
    ImageView ivWind2;
    ImageView ivWind3;
    ImageView ivTiming;
    TextView tvWindSpeed;
    ImageView ivWindSpeed;
    LinearLayout llWind;

    FrameLayout frameAd;
    private ConsumerIrManager Ir;
    /**
     * Holds the code parsed from the latest requestOtherDevice reply, whatever signal that reply
     * was for. Each reply overwrites it.
     */
    private int[] pattern;
    //开启时的电源码，关闭时发送
    private int[] powerPattern;
    /**
     * Read from the "brandId" extra. It is passed to the model-list request and to editActivity.
     */
    private String brandId;

    private HighLight mHightLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun);
        // The views are bound before request() and ininToolbar run, because both end up touching
        // toolBarTitle.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        // Starts the chain: model list, then onXinghaoSuccess, then the chosen model's power code.
        request();

        ininToolbar();

        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    /**
     * The flag is set before the request goes out, and onOtherSuccess reads it when a reply
     * arrives, so it reflects whichever requestData call ran last. Signals used by the buttons:
     * "1" power, "2" timing, "3" rl_model, "4" rl_wind, "5" rl_windclass.
     */
    public void requestData(String signal) {
        isPowerData = "1".equals(signal);
        RequestManager.getInstance().requestOtherDevice(signal, mKfid, this);
    }

    /**
     * Id of the model currently being tried. It stays null until onXinghaoSuccess picks one, and
     * every requestData call sends it.
     */
    private String mKfid;
    //电源码的回复只保存，由电源键直接发送
    private boolean isPowerData;

    public void request() {
        // The 5 matches the type stored on the Remote row and the type checked in onGetMessage.
        RequestManager.getInstance().requestXinghao(5, brandId, this);
    }

    public void ininToolbar() {
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarSetting.setImageResource(R.drawable.icon_more);
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("name") + "风扇");
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(FunActivity.this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        });

        // Android keeps one click listener per view, and this runs after ButterKnife.bind, so it
        // replaces the listener the binding put on toolBar_onBack.
        toolBarOnBack.setOnClickListener(v -> startActivity(new Intent(this, AddListActivity.class)));
    }


    /**
     * Called by the ButterKnife binding for the six clickable ids. When isStart is false, every
     * button except power and back only shows a dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_power:
                if (isStart) {
                    // The callback turns the remote off. It sends powerPattern rather than
                    // pattern, because replies to the other buttons have overwritten pattern since
                    // power-on.
                    ShutDownDialog dialog = new ShutDownDialog(FunActivity.this, () -> {
                        requestData("1");
                        try {
                            // Sends the power code kept at power-on; the reply to the request
                            // above is only stored, since isStart is false when it arrives.
                            Ir.transmit(38000, powerPattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // type_wind, type_timing and type_windclass are not reset here, so their
                        // cycles continue from the same step after the next power-on.
                        isStart = false;
                        mTvPower.setTextColor(ContextCompat.getColor(FunActivity.this, R.color.black));
                        mTvPower.setText("OFF");
                        llWind.setVisibility(View.INVISIBLE);
                        mLlSheshidu.setVisibility(View.INVISIBLE);
                    });
                    dialog.show();

                } else {
                    // This re-requests the current model's power code. The transmit just below
                    // sends the pattern already loaded by an earlier reply, not the reply to this
                    // request.
                    requestData("1");
                    try {
                        Ir.transmit(38000, pattern);
                    } catch (Exception e) {
                        // Nothing was sent, so there is nothing to ask about.
                        e.printStackTrace();
                        return;
                    }
                    IsCorrectDialog dialog1 = new IsCorrectDialog(FunActivity.this, new IsCorrectDialog.OnClickListener() {
                        @Override
                        public void onNoClick() {
                            showKnownTipView(view);
                            // Example: with 3 models and i = 2, a "no" makes i 3, which wraps to
                            // 0, and the title ends in "(1/3)".
                            i++;
                            if (i >= dataList.size()) {
                                i = 0;
                            }
                            if (dataList.size() > 0) {
                                if (getIntent().getStringExtra("title") == null) {
                                    toolBarTitle.setText(getIntent().getStringExtra("name") + "风扇(" + (i + 1) + "/" + dataList.size() + ")");
                                } else {
                                    toolBarTitle.setText(getIntent().getStringExtra("title"));
                                }
                                String id = dataList.get(i).getId();
                                mKfid = id;
                                Logger.outPut("kd", "型号id="+id+"   名称="+dataList.get(i).getBn());
                                // The new model's code is only stored, because isStart is still
                                // false and the request is for signal "1". The user has to press
                                // power again to try it.
                                requestData("1");
                            }
                        }

                        @Override
                        public void onYesClick() {
                            // The code is copied here because later replies to the other buttons
                            // overwrite pattern, and power-off must still send this one.
                            powerPattern = pattern;
                            showAddKnownTipView(toolBarOnBack);
                            llWind.setVisibility(View.VISIBLE);
                            mLlSheshidu.setVisibility(View.VISIBLE);
                            mTvPower.setTextColor(ContextCompat.getColor(FunActivity.this, R.color.blue1));
                            mTvPower.setText("ON");
                            isStart = true;

                            // A Remote row is written only when a "name" extra was passed, and only
                            // on the first yes.
                            if (getIntent().getStringExtra("name") != null) {
                                toolBarTitle.setText(getIntent().getStringExtra("name") + "风扇");
                                Remote remote = new Remote();
                                remote.setType(5);
                                remote.setTitle(getIntent().getStringExtra("name") + "风扇");
                                remote.setBrandId(brandId);
                                // isSaved is never cleared, so repeated yes answers in one
                                // activity instance insert at most one row.
                                if (!isSaved) {
                                    RemoteDb.getInstance(FunActivity.this).insert(remote);
                                    isSaved = true;
                                }
                            }
                        }

                    });
                    dialog1.show();
                }
                break;
            case R.id.rl_model:
                if (isStart) {
                    // While on, the reply to "3" is transmitted by onOtherSuccess as soon as it
                    // arrives.
                    requestData("3");
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(FunActivity.this, "请先开启遥控器");
                    dialog.show();
                }
                break;
            case R.id.rl_wind:
                if (isStart) {

                    // Every step sends the same signal "4"; only the icons differ. Trace: 0 hides
                    // ivWindSpeed and shows ivWind1, 1 adds ivWind2, 2 adds ivWind3, and 3 hides
                    // all three and shows ivWindSpeed again.
                    switch (type_wind) {
                        case 0:
                            type_wind++;
                            requestData("4");
                            ivWindSpeed.setVisibility(View.GONE);
                            ivWind1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            type_wind++;
                            requestData("4");
                            ivWind2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            type_wind++;
                            requestData("4");
                            ivWind3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            type_wind = 0;
                            requestData("4");
                            ivWindSpeed.setVisibility(View.VISIBLE);
                            ivWind1.setVisibility(View.INVISIBLE);
                            ivWind2.setVisibility(View.INVISIBLE);
                            ivWind3.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(FunActivity.this, "请先开启遥控器");
                    dialog.show();
                }
                break;
            case R.id.rl_timing:
                if (isStart) {
                    // Trace: from type_timing 3 a press sets it to 0 and the label reads "1"; from
                    // 0 it becomes 1 and reads "2".
                    switch (type_timing) {
                        case 0:
                            type_timing++;
                            requestData("2");
                            mTvTiming.setText("2");
                            break;
                        case 1:
                            type_timing++;
                            requestData("2");
                            mTvTiming.setText("3");
                            break;
                        case 2:
                            type_timing++;
                            requestData("2");
                            mTvTiming.setText("4");
                            break;
                        case 3:
                            type_timing = 0;
                            requestData("2");
                            mTvTiming.setText("1");
                            break;
                    }

                } else {
                    HongwaiDialog dialog = new HongwaiDialog(FunActivity.this, "请先开启遥控器");
                    dialog.show();
                }

                break;
            case R.id.toolBar_onBack:
                startActivity(new Intent(FunActivity.this, AddListActivity.class));
                break;
            case R.id.rl_windclass:
                if (isStart) {
                    // Each press sends signal "5" and switches mTvWind to the next of three
                    // backgrounds, returning to the first after step 2.
                    switch (type_windclass) {
                        case 0:
                            type_windclass++;
                            requestData("5");
                            mTvWind.setBackgroundResource(R.drawable.icon_roufeng);
                            break;
                        case 1:
                            type_windclass++;
                            requestData("5");
                            mTvWind.setBackgroundResource(R.drawable.icon_ziranfeng);
                            break;
                        case 2:
                            type_windclass = 0;
                            requestData("5");
                            mTvWind.setBackgroundResource(R.drawable.icon_qiangfeng);
                            break;
                    }
                } else {
                    HongwaiDialog dialog = new HongwaiDialog(FunActivity.this, "请先开启遥控器");
                    dialog.show();
                }
                break;
        }

    }
    /**
     * Anchors the info_add_known layout to the right of the view, with a circular cutout.
     * autoRemove(false) keeps it on screen until clickKnown or remove runs. Each call replaces the
     * reference in mHightLight.
     */
    public void showAddKnownTipView(View view) {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_add_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    public void showKnownTipView(View view) {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    /**
     * Moves to the next queued highlight while there is one; otherwise it removes the overlay.
     */
    public void clickKnown(View v) {
        if (mHightLight.isShowing() && mHightLight.isNext()) {
            mHightLight.next();
        } else {
            remove(null);
        }
    }

    public void remove(View v) {
        mHightLight.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the title can be set directly. Events of any type other
     * than 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        if (event.getType() == 5) {
            toolBarTitle.setText(event.getTitle());
        }
    }


    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        String resolve = otherDevice.getIrdata();
        // Example: irdata "7,9000,4500,560" splits into four strings and gives pattern {9000,
        // 4500, 560}.
        String[] split = resolve.split(",");

        // the first value is not part of the IR pattern
        List<String> list = Arrays.asList(split);
        // The copy is needed because Arrays.asList returns a fixed-size list, so remove(0) on it
        // would throw.
        List<String> list2 = new ArrayList<>(list);
        list2.remove(0);
        pattern = new int[list2.size()];
        for (int i = 0; i < list2.size(); i++) {
            // A value that is not an integer makes parseInt throw NumberFormatException, which
            // this method does not catch.
            pattern[i] = Integer.parseInt(list2.get(i));
        }

        // While off, the loaded power code waits for the next power press instead. A power code
        // is never sent from here: power presses send it themselves.
        if (isStart && !isPowerData) {
            try {
                // ConsumerIrManager takes the carrier frequency in hertz and a pattern of
                // alternating on and off durations in microseconds.
                Ir.transmit(38000, pattern);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request leaves pattern as it was, so the next transmit sends the previously loaded
     * code.
     */
    @Override
    public void onOtherFail(int code, String message) {

    }

    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> remoteXinghaoList) {
//        默认是第一个
        dataList = remoteXinghaoList;
        // i is kept from earlier and is reset once it reaches the new list size.
        if (i >= remoteXinghaoList.size()) {
            i = 0;
        }
        if (remoteXinghaoList.size() > 0) {
            if (getIntent().getStringExtra("title") == null) {
                toolBarTitle.setText(getIntent().getStringExtra("name") + "风扇(" + ( i + 1 ) + "/" + remoteXinghaoList.size() + ")");
            } else {
                toolBarTitle.setText(getIntent().getStringExtra("title") );
            }
            String id =  remoteXinghaoList.get(i).getId();
            mKfid =id;
            Logger.outPut("kd", "型号id="+id+"   名称="+remoteXinghaoList.get(i).getBn());
            // Loads the chosen model's power code. It is only stored, and the power button sends
            // it.
            requestData("1");

        }
    }

    @Override
    public void onXinghaoFail(int code, String message) {

    }
}
