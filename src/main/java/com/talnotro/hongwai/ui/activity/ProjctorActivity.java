/*
 * Drives an infrared remote screen for one projector brand. On creation it asks RequestManager for
 * the brand's model list; onXinghaoSuccess picks the model at index i and fetches its power code,
 * which onOtherSuccess parses into pattern. Until the user confirms that the power key worked,
 * pressing it sends the current pattern, and a No answer steps to the next model and fetches that
 * model's code. A Yes stores powerPattern and sets isStart. After that, each key press calls
 * requestData and onOtherSuccess sends the returned pattern at 38000 Hz, except power codes, which
 * the power key sends itself.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
 * Receives both network callbacks itself: model lists arrive in onXinghaoSuccess and per-key IR
 * data in onOtherSuccess.
 */
public class ProjctorActivity extends AppCompatActivity implements OnOtherDeviceListener, OnRemoteXinghaoListener {

    ImageView toolBarOnBack;
    TextView toolBarTitle;
    ImageView toolBarSetting;
    Toolbar toolBar;
    RoundMenuView roundMenuView;

    /**
     * IR emitter obtained in onCreate; every send goes through transmit with a 38000 Hz carrier.
     */
    private ConsumerIrManager Ir;
    /**
     * Set only by a Yes to the power probe and cleared by the shutdown dialog; while it is false,
     * every key except power refuses to send.
     */
    private boolean isStart = false;
    private HighLight mHightLight;
    /**
     * Index of the current model in dataList; it wraps to 0 at the list size, so with 3 models it
     * runs 0, 1, 2, 0.
     */
    private int i = 0;
    //已保存到数据库，再次开启时不重复保存
    private boolean isSaved = false;
    /**
     * Id of the model at index i; each requestData call sends it together with the key code.
     */
    private String mKfid;
    private List<RemoteXinghao> dataList = new ArrayList<>();
    private String brandId;
    /**
     * Last IR pattern parsed by onOtherSuccess, overwritten by every reply whatever the key was.
     */
    private int[] pattern;
    //开启时的电源码，关闭时发送
    private int[] powerPattern;
    //电源码的回复只保存，由电源键直接发送
    private boolean isPowerData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projctor);
        // Views must be bound before initToolbar and initRoundView touch them.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; lets onGetMessage receive RemoteEvent.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        brandId=getIntent().getStringExtra("brandId");
        // Starts the chain: model list first, then the first model's power code.
        request();
        initToolbar();
        initRoundView();
    }

    /**
     * Requests the IR data for a key code on model mKfid. The answer comes to onOtherSuccess or
     * onOtherFail.
     */
    public void requestData(String key) {
        isPowerData = "1".equals(key);
        RequestManager.getInstance().requestOtherDevice(key,mKfid,this);
    }

    public void request() {
        // The model list for brandId comes back to onXinghaoSuccess or onXinghaoFail.
        RequestManager.getInstance().requestXinghao(8,brandId,this);
    }


    public void initToolbar() {
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarSetting.setImageResource(R.drawable.icon_more);

        // A title extra wins; otherwise the name extra plus the fixed suffix is shown.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("name") + "投影仪");
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        // Set after ButterKnife.bind, so this listener replaces the one the binding put on the
        // same view.
        toolBarSetting.setOnClickListener(view -> {
            Intent intent = new Intent(this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);

        });

        // Opens AddListActivity and leaves this activity on the back stack.
        toolBarOnBack.setOnClickListener(view->{
            startActivity(new Intent(this,AddListActivity.class));
        });



    }

    public void initRoundView() {
        // Four ring segments share one icon and gray colors; each sends its own key code only
        // after start and otherwise shows a toast.
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = R.color.gray;
        roundMenu1.strokeColor = R.color.gray;
        Bitmap bitmap1 = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_point)).getBitmap();
        roundMenu1.icon = bitmap1;
        roundMenu1.onClickListener = view -> {
            if (isStart) {
                requestData("5");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = R.color.gray;
        roundMenu2.strokeColor = R.color.gray;
        roundMenu2.icon = bitmap1;
        roundMenu2.onClickListener = view -> {
            if (isStart) {
                requestData("6");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = R.color.gray;
        roundMenu3.strokeColor = R.color.gray;
        roundMenu3.icon = bitmap1;
        roundMenu3.onClickListener = view -> {
            if (isStart) {
                requestData("4");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = R.color.gray;
        roundMenu4.strokeColor = R.color.gray;
        roundMenu4.icon = bitmap1;
        roundMenu4.onClickListener = view -> {
            if (isStart) {
                requestData("7");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        // Segments are added in this order, with keys 5, 6, 4 and 7.
        roundMenuView.addRoundMenu(roundMenu1);
        roundMenuView.addRoundMenu(roundMenu2);
        roundMenuView.addRoundMenu(roundMenu3);
        roundMenuView.addRoundMenu(roundMenu4);

        Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_ok)).getBitmap();
        // Centre button sends key 8 under the same started check.
        roundMenuView.setCoreMenu(0, 0, 0, 1, 0.43, bitmap2, view -> {
            if (isStart) {
                requestData("8");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onViewClicked(View view) {
        // Routes the bound click views by id; keys other than power show HongwaiDialog instead of
        // sending while isStart is false.
        switch (view.getId()) {
            case R.id.rl_back:
                if (isStart) {
                    requestData("3");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();

                }

                break;
            case R.id.rl_model:
                if (isStart) {
                    requestData("2");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();

                }
                break;
            // Power key while started: sends the power code kept at power-on and asks for
            // shutdown. Confirming sends it again and clears isStart.
            case R.id.rl_power:
                if (isStart) {
                    // Fetches the current model's power code again; because isPowerData becomes
                    // true, onOtherSuccess only stores the reply in pattern.
                    requestData("1");
                    try {
                        // Any exception from transmit is printed and the flow goes on.
                        Ir.transmit(38000, powerPattern);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The callback runs only on confirmation and sends the same powerPattern as
                    // the press above.
                    new ShutDownDialog(this, () -> {
                        try {
                            Ir.transmit(38000, powerPattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isStart = false;
                    }).show();
                } else {
                    // Probe: sends whatever pattern holds for the current model, as last requested
                    // by onXinghaoSuccess or onNoClick, then asks whether the device reacted.
                    try {
                        Ir.transmit(38000, pattern);
                    } catch (Exception e) {
                        // Nothing was sent, so there is nothing to ask about.
                        e.printStackTrace();
                        return;
                    }
                    new IsCorrectDialog(this, new IsCorrectDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            // Keeps the confirmed code, so later power presses and shutdown still
                            // use it after other keys overwrite pattern.
                            powerPattern = pattern;
                            // The guide tip is anchored on the toolbar's left icon.
                            showAddKnownTipView(toolBarOnBack);
                            // Confirming starts the remote. When a "name" extra exists, it is also
                            // saved to RemoteDb with type 4, the type onGetMessage reacts to, on
                            // the first yes only.
                            isStart = true;
                            requestData("1");
                            if (getIntent().getStringExtra("name") != null) {
                                toolBarTitle.setText(getIntent().getStringExtra("name") + "投影仪");
                                Remote remote = new Remote();
                                remote.setType(4);
                                remote.setTitle(getIntent().getStringExtra("name") + "投影仪");
                                remote.setBrandId(brandId);
                                if (!isSaved) {
                                    RemoteDb.getInstance(ProjctorActivity.this).insert(remote);
                                    isSaved = true;
                                }

                            }

                        }

                        @Override
                        public void onNoClick() {
                            // Here the tip is anchored on the power key itself.
                            showKnownTipView(view);
                            // Steps to the next model with wrap-around: with 3 models, i goes from
                            // 2 to 0 and the title shows (1/3). With an empty list, i is reset to
                            // 0 and nothing is requested.
                            i = i + 1;
                            if (i >= dataList.size()) {
                                i = 0;
                            }
                            if(dataList.size()>0){
                                if (getIntent().getStringExtra("title") == null) {
                                    toolBarTitle.setText(getIntent().getStringExtra("name") + "投影仪" + "(" + (i + 1) + "/" + dataList.size() + ")");
                                } else {
                                    toolBarTitle.setText(getIntent().getStringExtra("title"));
                                }
                                // Same selection steps as onXinghaoSuccess: the new model's id
                                // becomes mKfid and its power code is fetched, so the next power
                                // press probes that model.
                                String kfid = dataList.get(i).getId();
                                mKfid = kfid;
                                Logger.outPut("kd", "型号id=" + kfid + "   名称=" + dataList.get(i).getBn());
                                requestData("1");
                            }

                        }
                    }).show();
                }

                break;

            case R.id.tv_add:
                if (isStart) {
                    requestData("11");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;

            case R.id.tv_volume_add:
                if (isStart) {
                    requestData("9");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;

            case R.id.tv_reduce:
                if (isStart) {
                    requestData("12");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;

            case R.id.tv_volume_reduce:
                if (isStart) {
                    requestData("10");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.toolBar_setting:
                Intent intent = new Intent(this, editActivity.class);
                // Same extras as the toolbar listener in initToolbar.
                intent.putExtra("title",toolBarTitle.getText());
                Logger.outPut("kd","title="+toolBarTitle.getText());
                intent.putExtra("brandId", brandId);
                startActivity(intent);
                break;
            case R.id.toolBar_onBack:
                startActivity(new Intent(this,AddListActivity.class));
                finish();
                break;

        }
    }

    public void showAddKnownTipView(View addKnownView) {
        // mHightLight is replaced by a fresh overlay on every call, so clickKnown and remove act
        // on the latest one.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(addKnownView,
                        R.layout.info_add_known,
                        new OnRightPosCallback(30),
                        new CircleLightShape());
        mHightLight.show();

    }

    public void showKnownTipView(View knownView) {
        // Same overlay as showAddKnownTipView but with the info_known layout.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(knownView,
                        R.layout.info_known,
                        new OnRightPosCallback(30),
                        new CircleLightShape());
        mHightLight.show();

    }

    /**
     * 引导层的  我知道了  事件
     *
     * @param view
     */
    public void clickKnown(View view) {

        // Advances to the next highlight step when one exists, otherwise removes the overlay;
        // expects a show method to have set mHightLight.
        if (mHightLight.isShowing()) {
            if (mHightLight.isNext()) {
                mHightLight.next();
            } else {
                remove(null);
            }
        } else {
            remove(null);
        }
    }

    /**
     * 消除当前点击控件的高亮效果和 蒙层
     *
     * @param removeBtn
     */
    public void remove(View removeBtn) {
        // Ignores its argument and removes whichever overlay mHightLight holds.
        mHightLight.remove();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate; without it EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent remoteEvent) {
        // Events of any other type are ignored.
        if (remoteEvent.getType() == 4) {
            toolBarTitle.setText(remoteEvent.getTitle());
        }
    }

    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        String irdata = otherDevice.getIrdata();
        // Example: irdata "x,10,20" splits into [x, 10, 20]; the first entry is dropped and
        // pattern becomes {10, 20}.
        String[] split = irdata.split(",");
        List<String> strList = Arrays.asList(split);
        // Copied because the list from Arrays.asList is fixed-size and its remove would throw.
        List<String> list = new ArrayList<String>(strList);
        // A string without commas leaves an empty list here, so pattern becomes a zero-length
        // array.
        list.remove(0);
        pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // A non-integer entry makes parseInt throw NumberFormatException, which is not caught
            // here, after pattern has already been replaced by the new array.
            pattern[i] = Integer.parseInt(list.get(i));
        }
        // The pattern is sent at once only after start, and never a power code, which power presses
        // send themselves. Before that it is kept for the power-key probe.
        if (isStart && !isPowerData) {
            try {
                Ir.transmit(38000, pattern);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onOtherFail(int code, String failMessage) {

    }

    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> dataList) {
        // Replaces the model list. i is kept unless it reaches the new size, in which case it
        // restarts at 0. An empty list changes only dataList and sends nothing.
        this.dataList = dataList;
        if (i >= dataList.size()) {
            i = 0;
        }
        if(dataList.size()>0){
            if (getIntent().getStringExtra("title") == null) {
                // Example: with name extra "X" and i = 1 of 4 models, the title is X, the suffix
                // and (2/4).
                toolBarTitle.setText(getIntent().getStringExtra("name") + "投影仪" + "(" + (i + 1) + "/" + dataList.size() + ")");
            } else {
                toolBarTitle.setText(getIntent().getStringExtra("title"));
            }
            String kfid = dataList.get(i).getId();
            mKfid = kfid;
            Logger.outPut("kd", "型号id=" + kfid + "   名称=" + dataList.get(i).getBn());
            requestData("1");
        }


    }

    @Override
    public void onXinghaoFail(int code, String failMessage) {

    }
}
