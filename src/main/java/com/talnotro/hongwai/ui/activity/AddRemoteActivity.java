/*
 * Lets the user pick a brand for one device type and then opens that type's control screen with
 * the brand name and id. initData reads the "type" extra, fills a hard-coded list of hot names for
 * a three-column grid, and asks RequestManager for brands. onPinpaiSuccess stores names and ids as
 * parallel lists and builds the sorted, letter-indexed ListView. Both click paths resolve brandId
 * by name and then call initOnClick. On failure a MAC request is made, and onMacSuccess repeats
 * the brand request.
 */
package com.talnotro.hongwai.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.bean.HaoHan;
import com.talnotro.hongwai.entity.RemotePinpai;
import com.talnotro.hongwai.https.RequestManager;
import com.talnotro.hongwai.listener.OnMacListener;
import com.talnotro.hongwai.listener.OnRemotePinpaiListener;
import com.talnotro.hongwai.ui.adapter.MainListViewAdapter;
import com.talnotro.hongwai.ui.adapter.RemenSearchAdapter;
import com.talnotro.hongwai.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddRemoteActivity extends AppCompatActivity implements OnRemotePinpaiListener, OnMacListener {

    private ListView mListView;
    private List<HaoHan> hhList = new ArrayList<>();
    private TextView tvHint;
    private QuickIndexBar quickIndexBar;
    private ImageView mIv_back;
    private TextView mTv_title;
    /**
     * Set by a click handler just before initOnClick reads it, together with brandId.
     */
    private String mRemote_name = null;
    /**
     * Picks the branch in initData, initOnClick and onMacSuccess; the branches cover 0 to 5.
     */
    private int type;
    private String brandId;
    private RecyclerView recyclerView;
    /**
     * Assigned only in onPinpaiSuccess. The hot-grid click loops over it, so it must be filled
     * before that click.
     */
    private List<String> BrandList;
    private String BrandNames[];
    private List<String> mHotList = new ArrayList<>();
    private RemenSearchAdapter hotAdapter;
    /**
     * Holds ids at the same indices as the names in BrandList.
     */
    private List<String> IdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remote);
        tvHint = findViewById(R.id.tv_hint);
        mListView = findViewById(R.id.listview);
        quickIndexBar = findViewById(R.id.quickindexbar);
        mIv_back = findViewById(R.id.iv_back);
        mTv_title = findViewById(R.id.tv_addremote_title);
        recyclerView = findViewById(R.id.RecyclerView);

        mIv_back.setOnClickListener(v -> finish());
        // initData fills mHotList before initHotAdapter hands that list to the adapter, so the
        // grid starts with the hot names.
        initData();
        initHotAdapter();
    }

    private void initData() {
        // With no extra the type defaults to 0, so the first case applies.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                mTv_title.setText("选择空调品牌");
                mHotList.add("格力");
                mHotList.add("美的");
                mHotList.add("海尔");
                mHotList.add("奥克斯");
                mHotList.add("志高");
                mHotList.add("TCL");
                mHotList.add("海信");
                mHotList.add("康佳");
                mHotList.add("科龙");
                // Each type passes its own category code, for example type 3 sends 9. onMacSuccess
                // must use the same codes in the same order.
                RequestManager.getInstance().requestPinpai(1, this);
                break;
            case 1:
                mTv_title.setText("选择电视品牌");
                mHotList.add("创维");
                mHotList.add("索尼");
                mHotList.add("小米");
                mHotList.add("长虹");
                mHotList.add("海信");
                mHotList.add("康佳");
                mHotList.add("三星");
                RequestManager.getInstance().requestPinpai(2, this);
                break;
            case 2:
                mTv_title.setText("选择热水器品牌");
                mHotList.add("澳柯玛");
                mHotList.add("西门子");
                mHotList.add("海尔");
                mHotList.add("美的");
                mHotList.add("阿里斯顿");
                RequestManager.getInstance().requestPinpai(10, this);
                break;
            case 3:
                mTv_title.setText("选择音响品牌");
                mHotList.add("漫步者");
                mHotList.add("惠威");
                mHotList.add("山水");
                RequestManager.getInstance().requestPinpai(9, this);
                break;
            case 4:
                mTv_title.setText("选择投影仪品牌");
                mHotList.add("爱普生");
                mHotList.add("坚果");
                mHotList.add("极米");
                mHotList.add("明基");
                mHotList.add("优派");
                mHotList.add("奥图码");
                RequestManager.getInstance().requestPinpai(8, this);
                break;
            case 5:
                mTv_title.setText("选择风扇品牌");
                mHotList.add("美的");
                mHotList.add("艾美特");
                mHotList.add("奥克斯");
                mHotList.add("格力");
                mHotList.add("赛亿");
                mHotList.add("澳柯玛");
                mHotList.add("美菱");
                RequestManager.getInstance().requestPinpai(5, this);
                // A type outside 0 to 5 sets no title, adds no hot names and makes no request.
                break;
        }
    }

    /**
     * 热门品牌适配器
     */
    public void initHotAdapter() {
        // Three columns for the hot brand names.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        hotAdapter = new RemenSearchAdapter(this, mHotList);
        recyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnListener(position -> {
            // The position indexes mHotList. If the name equals no fetched brand, brandId keeps
            // its previous value, which is null the first time.
            mRemote_name = mHotList.get(position);
            for (int i = 0; i < BrandList.size(); i++) {
                if (mRemote_name.equals(BrandList.get(i))) {
                    brandId = IdList.get(i);
                    break;
                }
            }
            initOnClick();
        });
    }

    /**
     * 跳转逻辑
     */
    public void initOnClick() {
        // Each case sends the extras "name" and "brandId" to the screen for that type. Only case 2
        // also closes this picker. The other cases leave it on the back stack.
        switch (type) {
            case 0:
                Intent intent = new Intent(AddRemoteActivity.this, AirActivity.class);
                intent.putExtra("name", mRemote_name);
                intent.putExtra("brandId", brandId);
                startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(AddRemoteActivity.this, MovieActivity.class);
                intent2.putExtra("name", mRemote_name);
                intent2.putExtra("brandId", brandId);
                startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(AddRemoteActivity.this, HotWaterActivity.class);
                intent3.putExtra("name", mRemote_name);
                intent3.putExtra("brandId", brandId);
                startActivity(intent3);
                finish();
                break;
            case 3:
                Intent intent4 = new Intent(AddRemoteActivity.this, SoundActivity.class);
                intent4.putExtra("name", mRemote_name);
                intent4.putExtra("brandId", brandId);
                startActivity(intent4);
                break;
            case 4:
                Intent intent5 = new Intent(AddRemoteActivity.this, ProjctorActivity.class);
                intent5.putExtra("name", mRemote_name);
                intent5.putExtra("brandId", brandId);
                startActivity(intent5);
                break;
            case 5:
                Intent intent6 = new Intent(AddRemoteActivity.this, FunActivity.class);
                intent6.putExtra("name", mRemote_name);
                intent6.putExtra("brandId", brandId);
                startActivity(intent6);
                break;
        }
    }

    /**
     * Each name in BrandNames becomes a HaoHan, and the list is sorted with HaoHan's own ordering.
     */
    private void initHHListData() {
        for (int i = 0; i < BrandNames.length; i++) {
            HaoHan haoHan = new HaoHan(BrandNames[i]);
            hhList.add(haoHan);
        }
        Collections.sort(hhList); // 将集合中的数据进行排序

        // The adapter gets the sorted hhList, so ListView positions match hhList indices.
        mListView.setAdapter(new MainListViewAdapter(AddRemoteActivity.this, hhList));

        /**
         * listview的点击事件
         */
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the sorted hhList, not BrandList, so the id has to be found by
            // name.
            mRemote_name = hhList.get(position).name;
            for (int i = 0; i < BrandList.size(); i++) {
                if (mRemote_name == BrandList.get(i)) {
                    brandId = IdList.get(i);
                    break;
                }
            }
            initOnClick();
        });

        // While the user drags on the index bar, the current letter is shown in tvHint and the
        // list jumps to the first entry whose pinyin starts with that letter. Because hhList is
        // sorted, that entry starts the letter's group. If no entry matches, the selection stays
        // where it was.
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListen() {

            /**
             * 滑动过程中显示的字母
             */
            @Override
            public void onLetterChange(String letter) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(letter);

                for (int i = 0; i < hhList.size(); i++) {
                    // Prepending "" turns the first char into a one-character String so it can be
                    // compared with letter.
                    if (("" + hhList.get(i).pinyin.charAt(0)).equals(letter)) {
                        mListView.setSelection(i);
                        break;
                    }
                }
            }


            @Override
            public void onResert() {
                // Called when the drag ends; hides the letter hint.
                tvHint.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onPinpaiSuccess(List<RemotePinpai> remotePinpais) {
        // The hot grid becomes visible only after the brand list has arrived.
        recyclerView.setVisibility(View.VISIBLE);
        // BrandList and IdList run in parallel, so index i holds a brand name and its id. Both
        // click handlers depend on this pairing.
        BrandList = new ArrayList<>();
        for (int i = 0; i < remotePinpais.size(); i++) {
            BrandList.add(remotePinpais.get(i).getBn());
            IdList.add(remotePinpais.get(i).getId());
        }
        // The array is sized to BrandList, and toArray fills it in the same order.
        BrandNames = new String[BrandList.size()];
        BrandList.toArray(BrandNames);
        // Each call also sets the list click and index bar listeners again.
        initHHListData();
    }

    @Override
    public void onPinpaiFail(int errorType, String error) {
        // The brand request is retried through the MAC callback. On API 23 and above the toast
        // depends on READ_PHONE_STATE: granted shows the network hint, denied shows the permission
        // hint. Below API 23 the network hint is always shown.
        RequestManager.getInstance().requestMAC(this, this);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请开启相关权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMacSuccess() {
        // The same category as initData asks for this type.
        RequestManager.getInstance().requestPinpai(new int[]{1, 2, 10, 9, 8, 5}[type], this);
    }
}
