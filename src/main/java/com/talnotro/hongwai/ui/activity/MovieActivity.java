/*
 * Drives a TV infrared remote screen: it fetches the brand's list of models, tries each model's
 * power code until the user confirms one works, then turns each button press into a code request
 * whose reply is sent through the device's infrared emitter. Control starts in onCreate with
 * request(), whose reply in onXinghaoSuccess picks the model at index i and prefetches its power
 * code through requestData("1"). onOtherSuccess parses every code reply into pattern. The isStart
 * flag is set only when the user answers yes in the power check dialog, and it gates every key
 * except rl_close. powerPattern holds the confirmed power code used for switching off.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.talnotro.hongwai.ui.adapter.ShuziAdapter;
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
 * 电视机模块
 *
 */

public class MovieActivity extends AppCompatActivity implements OnOtherDeviceListener, OnRemoteXinghaoListener {
    /**
     * The ButterKnife binding in onCreate assigns the view fields below, which stay null until
     * then. They are package-private because the binding class writes them directly.
     */
    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.roundView)
    RoundMenuView roundMenuView;
    /**
     * mRlVisible is the main key panel and mRlShuzi the number panel. rl_123 and rl_close swap
     * which one is visible.
     */
    @BindView(R.id.rl_visible)
    LinearLayout mRlVisible;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_shuzi)
    ScrollView mRlShuzi;
    @BindView(R.id.tv_av)
    TextView tvAv;
    @BindView(R.id.tv_jingyin)
    TextView mTvJingyin;
    /**
     * Becomes true once the user confirms a working power code, and false again after a confirmed
     * switch-off. While it is false, key presses only show a prompt and onOtherSuccess never
     * transmits.
     */
    private boolean isStart = false;
    /**
     * Index into dataList of the model whose codes are being tried. The "no" answer advances it
     * with wrap-around, and the title shows it one-based.
     */
    private int i = 0;
    //已保存到数据库，再次开启时不重复保存
    private boolean isSaved = false;
    private ShuziAdapter shuziAdapter;
    /**
     * Taken from the launching intent. It is used for the model list request, passed to the edit
     * screen and stored on a saved Remote.
     */
    private String brandId;
    private HighLight mHightLight;
    /**
     * Id of the selected model, sent with every code request. It stays null until onXinghaoSuccess
     * receives a non-empty list.
     */
    private String mKfid;
    /**
     * Replaced wholesale by each model list reply. Starts empty, so the "no" path does nothing
     * until a reply arrives.
     */
    private List<RemoteXinghao> dataList = new ArrayList<>();
    /**
     * Tracks only which icon tv_jingyin shows. It flips on every accepted press and is never read
     * back from the TV.
     */
    private boolean isJingyin = false;
    /**
     * Infrared service used by every transmit call in this class.
     */
    private ConsumerIrManager Ir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Registration lets onGetMessage receive
        // RemoteEvent posts.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        // The request is asynchronous, so the title set by ininToolbar is shown first. A
        // successful reply may then replace it with the "(i/n)" form.
        request();
        ininToolbar();
        initAdapter();
        initRoundView();
    }

    /**
     * 获取开关代号
     */
    public void requestData(String id) {
        // Sends the key id together with mKfid, and the reply arrives at onOtherSuccess or
        // onOtherFail. Only id "1" sets isPowerData, so that reply is stored without being
        // transmitted. Any other id clears the flag.
        isPowerData = "1".equals(id);
        RequestManager.getInstance().requestOtherDevice(id, mKfid, this);
    }

    /**
     * 获取电视机品牌型号
     */
    public void request() {
        // The reply goes to onXinghaoSuccess or onXinghaoFail. The first argument is passed as the
        // fixed value 2.
        RequestManager.getInstance().requestXinghao(2, brandId, this);
    }

    /**
     * 初始化toolbar
     */
    public void ininToolbar() {
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarSetting.setImageResource(R.drawable.icon_more);
        // With no "title" extra, the name extra plus "电视" is shown, so name "A" gives "A电视".
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText("" + getIntent().getStringExtra("name") + "电视");
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // Passes the title text currently on screen, including any "(i/n)" suffix, along with
        // brandId.
        toolBarSetting.setOnClickListener(view -> {
            //跳转到编辑页面
            Intent mIntent = new Intent(MovieActivity.this, editActivity.class);
            mIntent.putExtra("title", toolBarTitle.getText());
            mIntent.putExtra("brandId", brandId);
            startActivity(mIntent);
        });
        toolBarOnBack.setOnClickListener(view -> {
            //跳转到添加遥控器的对码页面
            Intent mIntent = new Intent(MovieActivity.this, AddListActivity.class);
            startActivity(mIntent);
        });
    }

    /**
     * 初始化圆环菜单按钮
     */
    public void initRoundView() {
        RoundMenuView.RoundMenu upMenu = new RoundMenuView.RoundMenu();
        upMenu.selectSolidColor = R.color.gray;
        upMenu.strokeColor = R.color.gray;
        Drawable upDrawable = getResources().getDrawable(R.drawable.icon_point);
        // The cast needs icon_point to be a bitmap drawable, or it throws ClassCastException. This
        // one bitmap is reused for all four arc menus.
        Bitmap bitmap = ((BitmapDrawable) upDrawable).getBitmap();
        upMenu.icon = bitmap;
        upMenu.onClickListener = view -> {
            // The round menu keys show a Toast when switched off, while the panel keys show a
            // HongwaiDialog.
            if (isStart) {
                //向上键
                requestData("12");
            } else {
                Toast.makeText(MovieActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu rightMenu = new RoundMenuView.RoundMenu();
        rightMenu.selectSolidColor = R.color.gray;
        rightMenu.strokeColor = R.color.gray;
        rightMenu.icon = bitmap;
        rightMenu.onClickListener = view -> {
            if (isStart) {
                //向右键
                requestData("13");
            } else {
                Toast.makeText(MovieActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu leftMenu = new RoundMenuView.RoundMenu();
        leftMenu.selectSolidColor = R.color.gray;
        leftMenu.strokeColor = R.color.gray;
        leftMenu.icon = bitmap;
        leftMenu.onClickListener = view -> {
            if (isStart) {
                //向左键
                requestData("11");
            } else {
                Toast.makeText(MovieActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu downMenu = new RoundMenuView.RoundMenu();
        downMenu.selectSolidColor = R.color.gray;
        downMenu.strokeColor = R.color.gray;
        downMenu.icon = bitmap;
        downMenu.onClickListener = view -> {
            if (isStart) {
                //向下键
                requestData("14");
            } else {
                Toast.makeText(MovieActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        //初始化圆盘
        roundMenuView.addRoundMenu(upMenu);
        roundMenuView.addRoundMenu(rightMenu);
        roundMenuView.addRoundMenu(downMenu);
        roundMenuView.addRoundMenu(leftMenu);

        //初始化中间的确定
        Drawable centerDrawable = getResources().getDrawable(R.drawable.icon_ok);
        // Same cast requirement as above, applied to icon_ok.
        Bitmap centerBitmap = ((BitmapDrawable) centerDrawable).getBitmap();
        roundMenuView.setCoreMenu(0, 0, 0, 1, 0.43d, centerBitmap, view -> {
            if (isStart) {
                //中间的确定键
                requestData("15");
            } else {
                Toast.makeText(MovieActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化数字按钮的adapter
     */
    public void initAdapter() {
        // Three columns, so the adapter's number keys fill rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        shuziAdapter = new ShuziAdapter(this);
        recyclerView.setAdapter(shuziAdapter);
        // Positions map to consecutive codes: position 0 sends "16" and position 9 sends "25".
        // There is no isStart check here because the number panel only becomes visible through
        // rl_123, which requires isStart.
        shuziAdapter.setOnListener((int position) -> {
            //position+16就是code码
            requestData(String.valueOf(position + 16));
        });

    }

    /**
     * The binding class routes all twelve ids to this method through debounced listeners. The
     * switch then dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_power, R.id.rl_av, R.id.tv_reduce, R.id.tv_add, R.id.rl_jingyin, R.id.rl_123, R.id.rl_close, R.id.rl_0, R.id.rl_clear, R.id.rl_back, R.id.tv_volume_add, R.id.tv_volume_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_123:
                //数字控制面板
                if (isStart) {
                    mRlVisible.setVisibility(View.GONE);
                    mRlShuzi.setVisibility(View.VISIBLE);
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            // The only branch without an isStart check, because it just restores the main panel.
            case R.id.rl_close:
                //返回电视遥控器控制面板
                mRlVisible.setVisibility(View.VISIBLE);
                mRlShuzi.setVisibility(View.GONE);
                break;
            case R.id.rl_power:
                //电源
                if (isStart) {
                    // When switched on, a confirmation dialog comes first. On confirm, the power
                    // code is requested again and only stored. powerPattern is sent instead of
                    // pattern, because each later key press replaced pattern with that key's code.
                    ShutDownDialog mShutDownDialog = new ShutDownDialog(this, () -> {
                        requestData("1");
                        try {
                            Ir.transmit(38000, powerPattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared even if transmit threw, so the screen returns to the
                        // switched-off state either way.
                        isStart = false;
                    });
                    mShutDownDialog.show();
                } else {
                    // When switched off, pattern already holds the power code prefetched by
                    // onXinghaoSuccess or onNoClick, and it is transmitted at once. This new
                    // request only refreshes pattern after the send.
                    requestData("1");
                    try {
                        Ir.transmit(38000, pattern);
                    } catch (Exception e) {
                        // Nothing was sent, so there is nothing to ask about.
                        e.printStackTrace();
                        return;
                    }
                    // Asks whether the TV reacted to the code just sent, and the answer decides
                    // between keeping this model and trying the next.
                    IsCorrectDialog mIsCorrectDialog = new IsCorrectDialog(this, new IsCorrectDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            // Keeps a reference to the current array. This is stable because
                            // onOtherSuccess assigns a new array to pattern rather than changing
                            // the old one.
                            powerPattern = pattern;
                            showAddKnownTipView(toolBarOnBack);
                            isStart = true;
                            // A Remote is saved only when a "name" extra exists. isSaved stops a
                            // second insert if the user switches off and confirms again in the
                            // same activity instance.
                            if (getIntent().getStringExtra("name") != null) {
                                toolBarTitle.setText("" + getIntent().getStringExtra("name") + "电视");
                                Remote remote = new Remote();
                                remote.setType(1);
                                remote.setTitle("" + getIntent().getStringExtra("name") + "电视");
                                remote.setBrandId(brandId);
                                if (!isSaved) {
                                    RemoteDb.getInstance(MovieActivity.this).insert(remote);
                                    isSaved = true;
                                }
                            }
                        }

                        @Override
                        public void onNoClick() {
                            // Highlights the power button that was clicked, passed in as view.
                            showKnownTipView(view);
                            // Cycles through the models: with 3 models and i=2, i becomes 3 and
                            // wraps to 0, so the title shows "(1/3)".
                            i++;
                            if (i >= dataList.size()) {
                                i = 0;
                            }
                            if (dataList.size() > 0) {
                                if (getIntent().getStringExtra("title") == null) {
                                    toolBarTitle.setText("" + getIntent().getStringExtra("name") + "电视" + "(" + (i + 1) + "/" + dataList.size() + ")");
                                } else {
                                    toolBarTitle.setText(getIntent().getStringExtra("title"));
                                }
                                String id = dataList.get(i).getId();
                                mKfid = id;
                                Logger.outPut("kd", "型号id=" + id + "   名称=" + dataList.get(i).getBn());
                                // Only prefetches the next model's power code. That code is sent
                                // on the user's next power press.
                                requestData("1");
                            }
                        }
                    });
                    mIsCorrectDialog.show();
                }
                break;
            case R.id.rl_av:
                //AV
                if (isStart) {
                    requestData("3");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.tv_add:
                //+
                if (isStart) {
                    requestData("9");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.tv_reduce:
                //-
                if (isStart) {
                    requestData("10");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.rl_jingyin:
                //静音
                if (isStart) {
                    // The icon and flag change on every accepted press, whatever the TV does.
                    requestData("6");
                    if (isJingyin) {
                        mTvJingyin.setBackgroundResource(R.drawable.icon_jingyin);
                        isJingyin = false;
                    } else {
                        mTvJingyin.setBackgroundResource(R.drawable.icon_jingyin_default);
                        isJingyin = true;
                    }

                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.rl_0:
                //0-
                if (isStart) {
                    requestData("25");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.rl_clear:
                //清除
                if (isStart) {
                    requestData("32");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.rl_back:
                //返回键
                if (isStart) {
                    requestData("4");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.tv_volume_add:
                //音量加
                if (isStart) {
                    requestData("7");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
            case R.id.tv_volume_reduce:
                //音量减
                if (isStart) {
                    requestData("8");
                } else {
                    HongwaiDialog mHongwaiDialog = new HongwaiDialog(this, "请先开启遥控器");
                    mHongwaiDialog.show();
                }
                break;
        }
    }

    /**
     * 第一次添加型号时显示的蒙版及提示
     *
     * @param view
     */
    public void showAddKnownTipView(View view) {
        // With autoRemove(false), the overlay stays up until clickKnown or remove takes it down.
        // It highlights the toolbar's add icon.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_add_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    /**
     * 不是第一次添加型号时显示的蒙版及提示
     *
     * @param view
     */
    public void showKnownTipView(View view) {
        // Same overlay style as showAddKnownTipView, but around the given view with the info_known
        // layout.
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_known, new OnRightPosCallback(30), new CircleLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        // Advances to the next highlight step while one exists, and otherwise removes the overlay.
        // It relies on one of the two show methods having set mHightLight.
        if (mHightLight.isShowing() && mHightLight.isNext()) {
            mHightLight.next();
        } else {
            remove(null);
        }
    }

    public void remove(View view) {
        // The view argument is ignored, which is why clickKnown can pass null.
        mHightLight.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收来自编辑界面的命名事件
     *
     * @param ev
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent ev) {
        // Only type 1 changes anything; every other type is ignored. ThreadMode.MAIN delivers on
        // the UI thread, so the TextView can be updated directly.
        int type = ev.getType();
        switch (type) {
            case 1:
                toolBarTitle.setText(ev.getTitle());
                break;
        }
    }

    //红外发射用的脉冲数组
    private int[] pattern;
    //开启时的电源码，关闭时发送
    private int[] powerPattern;
    //电源码的回复只保存，由电源键直接发送
    private boolean isPowerData;

    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        //逗号分隔的红外码去掉第一项后转成int数组
        List<String> items = Arrays.asList(otherDevice.getIrdata().split(","));
        List<String> strList = new ArrayList<>(items);
        // The first comma-separated item is dropped: irdata "5,100,200" yields pattern {100, 200}.
        // An empty irdata splits to one empty item and yields an empty array.
        strList.remove(0);
        pattern = new int[strList.size()];
        for (int i = 0; i < strList.size(); i++) {
            pattern[i] = Integer.parseInt(strList.get(i));
        }
        // Transmits only while switched on, at a 38000 Hz carrier, and never a power code, which
        // power presses send themselves. Otherwise the pattern waits for the next power press.
        if (isStart && !isPowerData) {
            try {
                Ir.transmit(38000, pattern);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOtherFail(int code, String msg) {
        // Only a Toast is shown, with no retry. pattern, isStart and the selected model stay as
        // they were.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> remoteXinghaos) {
        // The list is replaced, but i is kept unless it reaches the new size. With i=0 and 5
        // models, the title shows "(1/5)".
        dataList = remoteXinghaos;
        if (i >= remoteXinghaos.size()) {
            i = 0;
        }
        if (remoteXinghaos.size() > 0) {
            if (getIntent().getStringExtra("title") == null) {
                toolBarTitle.setText("" + getIntent().getStringExtra("name") + "电视" + "(" + (i + 1) + "/" + remoteXinghaos.size() + ")");
            } else {
                toolBarTitle.setText(getIntent().getStringExtra("title"));
            }
            // The list item at index i becomes the selected model. With i=1 and three models, the
            // title reads "(2/3)" and mKfid takes the second item's id.
            String id = remoteXinghaos.get(i).getId();
            mKfid = id;
            Logger.outPut("kd", "型号id=" + id + "   名称=" + remoteXinghaos.get(i).getBn());
            // Prefetches the power code so that a power press can transmit immediately without
            // waiting for a reply.
            requestData("1");
        }
    }

    @Override
    public void onXinghaoFail(int code, String msg) {
        // No retry; with no list, the "no" answer in the power dialog has nothing to cycle
        // through.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
