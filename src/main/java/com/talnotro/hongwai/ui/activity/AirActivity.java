/*
 * Air-conditioner remote screen: it loads the model list for the "brandId" brand, keeps the id of
 * model i in mKfid, and on each control press builds a key from the STATE_ fields and asks for the
 * matching IR data. onDataSuccess then sends that data through ConsumerIrManager. Both requests
 * answer through this class's listener methods, so a model id exists only after onXinghaoSuccess
 * has run. The power control drives model trial: a no in its dialog advances i and reloads the
 * list, while a yes unlocks the other controls and may save a Remote row.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Logger;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.entity.RemoteData;
import com.talnotro.hongwai.entity.RemoteXinghao;
import com.talnotro.hongwai.https.RequestManager;
import com.talnotro.hongwai.listener.OnRemoteDataListener;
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

//空调界面
public class AirActivity extends AppCompatActivity implements OnRemoteXinghaoListener, OnRemoteDataListener {
    /**
     * These view fields are filled by AirActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate. They stay package-private so that class can assign them, and they are null before
     * binding and after unbind.
     */
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    ImageView toolBarSetting;
    Toolbar toolBar;
    RelativeLayout rlPower;
    RelativeLayout rlModel;
    TextView tvSheshidu;
    LinearLayout llSheshidu;
    TextView mTvModel;
    TextView mTvWind;
    TextView mTvWindSpeed;
    ImageView mIvWindSpeed;
    ImageView mIvWind1;
    ImageView mIvWind2;
    ImageView mIvWind3;
    ImageView mIvModel;
    ImageView mIvWind;
    /**
     * Only the power dialogs change this. Every control except power shows a prompt instead of
     * sending a code while it is false.
     */
    private boolean isStart = false;
    private HighLight mHightLight;
    private ConsumerIrManager Ir;
    /**
     * Brand from the "brandId" extra. It selects the model list and is also passed to the edit
     * screen and stored in a saved Remote.
     */
    private String brand_id;
    //温度
    private int sheshidu = 26;
    //模式
    private int type_model = 0;
    //摇摆
    private int type_wind = 0;
    //风速
    private int type_windSpeed = 0;
    //红外码序列
    private int[] pattern;
    //当前型号id
    private String mKfid;
    //当前尝试的型号下标
    private int i = 0;
    //已保存到数据库，再次开启时不重复保存
    private boolean isSaved = false;

    /**
     * The five parts of the key sent by requestData. STATE_T holds sheshidu minus 16, so the
     * starting 26 degrees gives 10 and the allowed 16 to 30 maps to 0 to 14.
     */
    private int STATE_POWER = 0;
    private int STATE_MODEL = 0;
    private int STATE_T=10;
    private int STATE_WINDSPEED=0;
    private int STATE_WIND=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onGetMessage only receives title events
        // while this screen exists.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brand_id = getIntent().getStringExtra("brandId");
        // Runs after ButterKnife.bind because it sets up the bound toolbar views.
        ininToolbar();
        // Only the model list is requested here. No IR code is sent until the power control is
        // pressed.
        request();
    }

    //初始化
    public void ininToolbar() {
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarSetting.setImageResource(R.drawable.icon_more);
        // The settings icon opens editActivity with the title text currently shown and the brand
        // id.
        toolBarSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AirActivity.this,editActivity.class);
                intent.putExtra("title",toolBarTitle.getText());
                intent.putExtra("brandId",brand_id);
                startActivity(intent);
            }
        });
        // The back slot is reused as an add button that opens AddListActivity. It is also where
        // the tip shown after a yes in the power dialog points.
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AirActivity.this,AddListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Every call is answered in onXinghaoSuccess, which reads the current i. Raising i before
     * calling therefore selects the next model.
     */
    public void request() {
        RequestManager.getInstance().requestXinghao(1, brand_id, this);
    }
    /**
     * The key is STATE_POWER-STATE_MODEL-STATE_T-STATE_WINDSPEED-STATE_WIND-X. The starting state
     * sends "0-0-10-0-0-X", and one press of tv_add then sends "0-0-11-0-0-X". mKfid stays null
     * until onXinghaoSuccess gets a non-empty list.
     */
    public void requestData(){
       RequestManager.getInstance().requestData(STATE_POWER+"-"+STATE_MODEL+"-"+STATE_T+"-"+STATE_WINDSPEED+"-"+STATE_WIND+"-X",mKfid,this);
    }

    /**
     * Single click handler that AirActivity_ViewBinding wires to the power, mode, wind, wind speed
     * and plus/minus views. Each sending branch changes its counters before calling requestData,
     * so the key already carries the new value.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //模式
            case R.id.rl_model:
                if (isStart) {
                    // type_model cycles 0, 1, 2, 3, 4 and wraps from 4 back to 0; STATE_MODEL
                    // follows it.
                    switch (type_model) {
                        case 0:
                            type_model++;
                            STATE_MODEL++;
                            mIvModel.setImageResource(R.drawable.icon_cold);
                            requestData();
                            mTvModel.setText("制冷");
                            break;
                        case 1:
                            type_model++;
                            STATE_MODEL++;
                            requestData();
                            mIvModel.setImageResource(R.drawable.icon_chushi);
                            mTvModel.setText("除湿");
                            break;
                        case 2:
                            type_model++;
                            STATE_MODEL++;
                            requestData();
                            mIvModel.setImageResource(R.drawable.icon_songfeng);
                            mTvModel.setText("送风");
                            break;
                        case 3:
                            type_model++;
                            STATE_MODEL++;
                            requestData();
                            mIvModel.setImageResource(R.drawable.icon_hot);
                            mTvModel.setText("制热");
                            break;
                        case 4:
                            type_model = 0;
                            STATE_MODEL=0;
                            requestData();
                            mIvModel.setImageResource(R.drawable.icon_zidong);
                            mTvModel.setText("自动");
                            break;
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            //电源
            case R.id.rl_power:
                // With the remote on, the shutdown dialog must be confirmed first. Only then does
                // STATE_POWER become 1, the code go out, the temperature hide and isStart clear.
                if (isStart) {
                    new ShutDownDialog(this, new ShutDownDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            STATE_POWER=1;
                            requestData();
                            llSheshidu.setVisibility(View.INVISIBLE);
                            isStart = false;
                        }
                    }).show();
                } else {
                    // With the remote off, the STATE_POWER 0 code for the current model goes out
                    // at once, before the user is asked whether the device reacted. The other key
                    // parts keep their present values.
                    STATE_POWER=0;
                    requestData();
                    new IsCorrectDialog(this, new IsCorrectDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            showAddKnownTipView(toolBarOnBack);
                            isStart = true;
                            llSheshidu.setVisibility(View.VISIBLE);
                            // Only a screen started with a "name" extra saves a Remote, and only
                            // its first yes inserts a row.
                            if (getIntent().getStringExtra("name")!=null){
                                toolBarTitle.setText(getIntent().getStringExtra("name")+"空调");
                                //保存遥控器到数据库
                                Remote remote =new Remote();
                                remote.setType(0);
                                remote.setTitle(getIntent().getStringExtra("name")+"空调");
                                remote.setBrandId(brand_id);
                                if (!isSaved) {
                                    RemoteDb.getInstance(AirActivity.this).insert(remote);
                                    isSaved = true;
                                }
                            }
                        }

                        @Override
                        public void onNoClick() {
                            // A no moves on to the next model. onXinghaoSuccess wraps i back to 0
                            // once it reaches the end.
                            showKnownTipView(view);
                            // The new model only takes effect once onXinghaoSuccess stores its id
                            // in mKfid.
                            i++;
                            request();
                        }
                    }).show();
                }
                break;
            //风向
            case R.id.rl_wind:
                // type_wind runs 0 to 4 and wraps to 0, with STATE_WIND following it. Values 1 and
                // 3 show icon_shangxia, 2 and 4 show icon_zuoyou, and 0 shows the auto icon.
                if (isStart) {
                    switch (type_wind) {
                        case 0:
                            STATE_WIND++;
                            type_wind++;
                            requestData();
                            mIvWind.setImageResource(R.drawable.icon_shangxia);
                            break;
                        case 1:
                            STATE_WIND++;
                            type_wind++;
                            requestData();
                            mIvWind.setImageResource(R.drawable.icon_zuoyou);
                            break;
                        case 2:
                            STATE_WIND++;
                            type_wind++;
                            requestData();
                            mIvWind.setImageResource(R.drawable.icon_shangxia);
                            break;
                        case 3:
                            STATE_WIND++;
                            type_wind++;
                            requestData();
                            mIvWind.setImageResource(R.drawable.icon_zuoyou);
                            break;
                        case 4:
                            STATE_WIND=0;
                            type_wind = 0;
                            requestData();
                            mIvWind.setImageResource(R.drawable.icon_zidong);
                            break;
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            //风速
            case R.id.rl_windSpeed:
                if (isStart) {
                    // type_windSpeed runs 0 to 3 and wraps. Stepping from 0 hides mIvWindSpeed and
                    // shows mIvWind1, and each later step shows one more bar. Going back to 0
                    // restores mIvWindSpeed and hides all three bars.
                    switch (type_windSpeed) {
                        case 0:
                            STATE_WINDSPEED++;
                            type_windSpeed++;
                            requestData();
                            mIvWindSpeed.setVisibility(View.GONE);
                            mIvWind1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            STATE_WINDSPEED++;
                            type_windSpeed++;
                            requestData();
                            mIvWind2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            STATE_WINDSPEED++;
                            type_windSpeed++;
                            requestData();
                            mIvWind3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            STATE_WINDSPEED=0;
                            type_windSpeed = 0;
                            requestData();
                            mIvWindSpeed.setVisibility(View.VISIBLE);
                            mIvWind1.setVisibility(View.INVISIBLE);
                            mIvWind2.setVisibility(View.INVISIBLE);
                            mIvWind3.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_add:
                if (isStart) {
                    // At a bound the press only shows a toast and no code is sent. From 29, one
                    // press gives 30 and STATE_T 14, and the next press is refused.
                    if (sheshidu == 30) {
                        Toast.makeText(this, "已经是最高温度了", Toast.LENGTH_SHORT).show();
                    } else {
                        sheshidu++;
                        STATE_T++;
                        requestData();
                        tvSheshidu.setText(sheshidu + "");
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:
                if (isStart) {
                    // At 16, STATE_T is 0, so refusing here keeps STATE_T from going below 0.
                    if (sheshidu == 16) {
                        Toast.makeText(this, "已经是最低温度了", Toast.LENGTH_SHORT).show();
                    } else {
                        sheshidu--;
                        STATE_T--;
                        requestData();
                        tvSheshidu.setText(sheshidu + "");
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
        }
    }

    //"我已经添加成功"提示框
    public void showAddKnownTipView(View view) {
        // autoRemove(false) keeps the tip on screen until clickKnown or remove runs. Each call
        // builds a new HighLight that replaces mHightLight.
        mHightLight = new HighLight(this).autoRemove(false).addHighLight(view, R.layout.info_add_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    //"打开失败提示框"
    public void showKnownTipView(View view) {
        // Works like showAddKnownTipView but uses the failure layout; the power handler anchors it
        // on the pressed view.
        mHightLight = new HighLight(this).autoRemove(false).addHighLight(view, R.layout.info_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    /**
     * Moves to the next queued highlight when there is one; otherwise it removes the overlay.
     */
    public void clickKnown(View view) {
        if (mHightLight.isShowing() && mHightLight.isNext()) {
            mHightLight.next();
        } else {
            remove(null);
        }
    }

    /**
     * The view argument is not read, which is why clickKnown can pass null.
     */
    public void remove(View view) {
        mHightLight.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        // Only type 0 events retitle this screen, the same type given to the Remote this screen
        // saves.
        if (event.getType() == 0) {
            toolBarTitle.setText(event.getTitle());
        }
    }

    @Override
    public void onDataSuccess(RemoteData data) {
        // The first comma-separated entry is dropped and the rest are parsed as integers. For
        // example, "a,100,200,300" gives pattern {100, 200, 300}.
        List<String> arrayList = Arrays.asList(data.getIrdata().split(","));
        // Arrays.asList returns a fixed-size list that rejects remove, so it is copied into an
        // ArrayList first.
        List<String> list=new ArrayList<>(arrayList);
        list.remove(0);
        pattern = new int[list.size()];
        for (int j = 0; j < list.size(); j++) {
            pattern[j] = Integer.parseInt(list.get(j));
        }
        try {
            // transmit takes the carrier frequency in hertz and alternating on and off durations
            // in microseconds. The try only covers this call.
            Ir.transmit(38000, pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed data request is ignored, and the controls keep the values already changed.
     */
    @Override
    public void onDataFail(int errorType, String msg) {

    }

    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> xinghaos) {
        // i grows by one per no, and more than once past the end when a request in between
        // failed. With 3 models, i at 2 shows "(3/3)"; the next no sets i to 3, which wraps to 0
        // and shows "(1/3)".
        if (i >= xinghaos.size()) {
            i = 0;
        }
        if (xinghaos.size() > 0) {
            // When a "title" extra is present it replaces the counted title, so that screen never
            // shows the model position.
            if (getIntent().getStringExtra("title")==null){
                toolBarTitle.setText(getIntent().getStringExtra("name")+"空调"+"("+(i+1)+"/"+xinghaos.size()+")");
            }else {
                toolBarTitle.setText(getIntent().getStringExtra("title"));
            }
            // Every later code request uses this id until the next list answer replaces it.
            mKfid = xinghaos.get(i).getId();
        }

    }

    @Override
    public void onXinghaoFail(int errorType, String msg) {
        // A failed model lookup is only logged; i and mKfid keep their values.
        Logger.outPut("kd", "onXinghaoFail");

    }
}
