/*
 * Runs the home screen of an infrared remote app. It has a horizontal carousel of three banner
 * cards, a collapsible panel of remotes saved in RemoteDb, and settings and add buttons. Carousel
 * taps and the add button first check READ_PHONE_STATE on API 23 and up, and carousel taps also
 * play a reward video. After that, navigation goes ahead only when the static Constants.mac is
 * set. Otherwise the activity passes itself to RequestManager.requestMAC, and onMacSuccess replays
 * the choice stored in pendingAction through Do. The saved-remote panel is built by initAdapter or
 * Do(4), and refer resets the header; onResume calls both, so the list is reread each time the
 * screen comes back to the foreground.
 */
package com.talnotro.hongwai.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.https.RequestManager;
import com.talnotro.hongwai.listener.OnMacListener;
import com.talnotro.hongwai.ui.adapter.AddListAdapter;
import com.talnotro.hongwai.ui.adapter.MyAdapter;
import com.talnotro.hongwai.ui.dialog.ExitDialog;
import com.talnotro.hongwai.ui.fragment.SettingsActivity;
import com.talnotro.hongwai.ui.recyclerviewhelper.CardScaleHelper;
import com.talnotro.hongwai.view.SpeedRecyclerView;

import java.util.List;

/**
 * Implements OnMacListener so the activity itself can be handed to RequestManager.requestMAC;
 * onMacSuccess is the callback that then replays pendingAction.
 */
public class MainActivity extends AppCompatActivity implements OnMacListener {


    /**
     * Empty-state image: shown with the nonedevice drawable whenever the saved list is empty, and
     * set to GONE when the list has entries.
     */
    @BindView(R.id.nonedevice)
    ImageView ndevice;
    /**
     * Arrow beside the header. refer sets it to the down drawable when remotes exist. It plays
     * myanim when the panel opens and myanim2 when the panel closes or the list is empty, and
     * fillAfter keeps each animation's end frame.
     */
    @BindView(R.id.xiala)
    ImageView xiala;
    /**
     * Carousel showing the three banners in mPics; a tapped card's index becomes pendingAction.
     */
    @BindView(R.id.recyclerview)
    SpeedRecyclerView recyclerview;
    /**
     * One-column list of saved remotes inside ll_add_remote. Its layout manager and adapter are
     * replaced on every run of initAdapter's MAC branch or Do(4).
     */
    @BindView(R.id.addListRecyclerView)
    RecyclerView addListRecyclerView;
    /**
     * Header text. When saved remotes exist, refer also makes it the toggle that opens and closes
     * the panel.
     */
    @BindView(R.id.tv_display)
    TextView tv_display;
    /**
     * Made VISIBLE by initAdapter or Do(4) when the list is non-empty, and set to GONE by the
     * header toggle; refer never changes it.
     */
    @BindView(R.id.ll_add_remote)
    LinearLayout ll_add_remote;   //所有添加的遥控器
    /**
     * Latest snapshot from RemoteDb.searAll, reassigned by refer, initAdapter and Do(4). The item
     * click handlers index into whatever snapshot this field holds at click time.
     */
    private List<Remote> list;
    private AddListAdapter addListAdapter;
    /**
     * Card index 0, 1 or 2 in this array doubles as the pendingAction value and as the type extra
     * sent to AddRemoteActivity.
     */
    private int[] mPics = new int[]{R.drawable.banner1,
            R.drawable.banner2, R.drawable.banner3};
    /**
     * Centers and scales the carousel cards; created and attached once in initRecyclerView.
     */
    private CardScaleHelper mCardScaleHelper;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and takes the
     * toast branch in onKeyDown.
     */
    private long mExitTime;//第一次点击的时间
    /**
     * Action to replay once the MAC arrives. 0-2 open AddRemoteActivity with that type, 3 opens
     * ChooseActivity. The last writer wins. Do(4), run by initAdapter's own MAC request, rebuilds
     * the saved-remote list.
     */
    private int pendingAction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView and come before any use of the bound fields, which stay null
        // until this call.
        ButterKnife.bind(this);
        initRecyclerView();
        // refer runs here and again in onResume, which follows onCreate, so on launch the header
        // is set up twice.
        refer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so card 0 is leftmost.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        final MyAdapter adapter = new MyAdapter(this, mPics);
        recyclerview.setAdapter(adapter);
        // Caching as many item views as there are cards (three) lets every banner stay built
        // instead of being rebound while scrolling.
        recyclerview.setItemViewCacheSize(mPics.length);
        //初始化居中缩放
        mCardScaleHelper = new CardScaleHelper();
        //设置初始滑动位置
        mCardScaleHelper.setCurrentItemPos(1);
        // The start position (1, the middle of the three cards) is set on the helper before this
        // attach.
        mCardScaleHelper.attachToRecyclerView(recyclerview);
        adapter.setOnClickListener_rv(new MyAdapter.onClickListener_rv() {
            @Override
            public void onItemClick(View view, int pos) {
                // Stored before the permission check because onVideoClose and onMacSuccess read
                // pendingAction, not pos, to decide which screen to open.
                pendingAction = pos;
                // All three cards take the same path; a position outside 0-2 only updates
                // pendingAction and triggers nothing.
                switch (pos){
                    case 0:
                        picturePermission();
                        break;
                    case 1:
                        picturePermission();
                        break;
                    case 2:
                        picturePermission();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 2000 ms of the last toast opens ExitDialog. For example, with a
        // toast at t=10000, a press at 11500 gives 1500, which is not over 2000, so the dialog
        // shows. A press at 12500 gives 2500, so the toast shows again and mExitTime becomes
        // 12500.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                new ExitDialog(this).show();
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never finishes the activity from here.
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_setting, R.id.iv_addRemote})
    public void onViewClicked(View view) {
        // Both IDs are wired through the binding class with debounced listeners, so a fast double
        // tap arrives here once.
        switch (view.getId()) {
            case R.id.iv_setting:
                Intent i_setting = new Intent(this, SettingsActivity.class);
                startActivity(i_setting);
                break;
            case R.id.iv_addRemote:
                // Same permission-then-MAC path as the carousel, but with no reward video, and it
                // ends at ChooseActivity (action 3).
                initPermission();
                break;

        }
    }

    /**
     * Rereads the saved remotes and resets only the header text, arrow and empty image; it leaves
     * ll_add_remote's visibility and the list adapter as they are.
     */
    public void refer() {
        list = RemoteDb.getInstance(this).searAll();
        // A non-empty list turns the header into a toggle for the panel.
        if (list.size() != 0) {
            tv_display.setText("常用设备");
            xiala.setVisibility(View.VISIBLE);
            xiala.setImageResource(R.drawable.down);
            ndevice.setVisibility(View.GONE);
            // Replaced on each call with a non-empty list. The empty branch below sets no
            // listener, so one installed by an earlier call stays on tv_display.
            tv_display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening goes through initAdapter, which without a MAC only requests one, so
                    // the panel may appear later through Do(4) or not at all.
                    if (ll_add_remote.getVisibility() == View.GONE) {
                        initAdapter();
                    } else {
                        // Closing hides the panel and runs myanim2 on the arrow, the same
                        // animation used for the empty state.
                        ll_add_remote.setVisibility(View.GONE);
                        xiala.setVisibility(View.INVISIBLE);
                        Animation anim_xiala = AnimationUtils.loadAnimation(MainActivity.this, R.anim.myanim2);
                        anim_xiala.setFillAfter(true);
                        xiala.startAnimation(anim_xiala);
                    }
                }
            });
        } else {
            // No saved remotes: the header says so, the arrow is hidden with myanim2 and the empty
            // image is shown.
            tv_display.setText("暂无常用设备");
            xiala.setVisibility(View.INVISIBLE);
            Animation anim_xiala = AnimationUtils.loadAnimation(this, R.anim.myanim2);
            anim_xiala.setFillAfter(true);
            xiala.startAnimation(anim_xiala);
            ndevice.setVisibility(View.VISIBLE);
            ndevice.setImageResource(R.drawable.nonedevice);
        }
    }

    /**
     * Shows the saved-remote panel and binds click handlers. Without a MAC it only requests one
     * and returns; the MAC's arrival then does the same work through Do(4).
     */
    public void initAdapter() {
        if(Constants.mac == null || Constants.mac.equals(null)){
            // On API 23 and up, the MAC request is made only if WRITE_EXTERNAL_STORAGE is already
            // granted. Nothing here asks for that permission, so without it the method returns
            // with no request and no panel.
            if(Build.VERSION.SDK_INT >= 23){
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    RequestManager.getInstance().requestMAC(this, () -> Do(4));
                }
            }else{
                // Below API 23 permissions are granted at install time, so the request is always
                // made.
                RequestManager.getInstance().requestMAC(this, () -> Do(4));
            }
            // This MAC runs Do(4) itself and leaves pendingAction alone: onResume comes here while
            // a carousel or "+" action may still wait for its own MAC.
            return;
        }
        // With a MAC present, the list is reloaded from RemoteDb, so remotes added on other
        // screens appear here.
        list = RemoteDb.getInstance(this).searAll();
        // A non-empty list opens the panel with the myanim arrow animation. An empty list hides
        // the arrow and shows the empty image but leaves the panel's visibility unchanged.
        if (list.size() != 0) {
            ll_add_remote.setVisibility(View.VISIBLE);
            xiala.setVisibility(View.VISIBLE);
            Animation anim_xiala = AnimationUtils.loadAnimation(this, R.anim.myanim);
            anim_xiala.setFillAfter(true);
            xiala.startAnimation(anim_xiala);
            ndevice.setVisibility(View.GONE);
        } else {
            xiala.setVisibility(View.INVISIBLE);
            Animation anim_xiala = AnimationUtils.loadAnimation(this, R.anim.myanim2);
            anim_xiala.setFillAfter(true);
            xiala.startAnimation(anim_xiala);
            ndevice.setVisibility(View.VISIBLE);
            ndevice.setImageResource(R.drawable.nonedevice);
        }
        // 设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // A new one-column GridLayoutManager and a new adapter are set on every call, so each call
        // shows the fresh snapshot.
        addListRecyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        addListAdapter = new AddListAdapter(this, list);
        addListRecyclerView.setAdapter(addListAdapter);
        // The click handlers read the list field at click time rather than the list handed to this
        // adapter, so a later refer changes which Remote a position maps to.
        addListAdapter.setOnListener(new AddListAdapter.OnClickListener() {
            @Override
            public void onClick(final int position) {
                // The Remote's type picks the control screen: 0 AirActivity, 1 MovieActivity, 2
                // HotWaterActivity, 3 SoundActivity, 4 ProjctorActivity, 5 FunActivity. Any other
                // type does nothing, and each screen receives the remote's title and brandId.
                int type = list.get(position).getType();
                switch (type) {
                    case 0:
                        Intent air = new Intent(MainActivity.this, AirActivity.class);
                        air.putExtra("title", list.get(position).getTitle());
                        air.putExtra("brandId", list.get(position).getBrandId());
                        // FLAG_ACTIVITY_CLEAR_TOP: if this activity already exists in the task,
                        // the activities above it are cleared instead of a second copy being
                        // stacked on top.
                        air.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(air);
                        break;
                    case 1:
                        Intent movie = new Intent(MainActivity.this, MovieActivity.class);
                        movie.putExtra("title", list.get(position).getTitle());
                        movie.putExtra("brandId", list.get(position).getBrandId());
                        movie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(movie);
                        break;
                    case 2:
                        Intent tv = new Intent(MainActivity.this, HotWaterActivity.class);
                        tv.putExtra("title", list.get(position).getTitle());
                        tv.putExtra("brandId", list.get(position).getBrandId());
                        tv.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(tv);
                        break;
                    case 3:
                        Intent sound = new Intent(MainActivity.this, SoundActivity.class);
                        sound.putExtra("title", list.get(position).getTitle());
                        sound.putExtra("brandId", list.get(position).getBrandId());
                        sound.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(sound);
                        break;
                    case 4:
                        Intent proj = new Intent(MainActivity.this, ProjctorActivity.class);
                        proj.putExtra("title", list.get(position).getTitle());
                        proj.putExtra("brandId", list.get(position).getBrandId());
                        proj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(proj);
                        break;
                    case 5:
                        Intent fun = new Intent(MainActivity.this, FunActivity.class);
                        fun.putExtra("title", list.get(position).getTitle());
                        fun.putExtra("brandId", list.get(position).getBrandId());
                        fun.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(fun);
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {
                // A long press only reruns refer. The header, arrow and list field are refreshed,
                // but the adapter shown stays the one set here.
                refer();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate. refer resets the
        // header first, then initAdapter opens the panel or, without a MAC, requests one.
        refer();
        initAdapter();
    }

    /**
     * 动态获取读取手机状态权限
     */
    private void initPermission(){
        // On API 23 and up, READ_PHONE_STATE goes through SoulPermission, which checks the
        // permission and asks the user only when it is missing.
        if (Build.VERSION.SDK_INT >= 23) {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.READ_PHONE_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // Granted: open ChooseActivity at once when a MAC exists; otherwise
                            // request one, with action 3 stored for onMacSuccess to replay.
                            if(Constants.mac == null || Constants.mac.equals(null)){
                                RequestManager.getInstance().requestMAC(MainActivity.this, MainActivity.this);
                                pendingAction = 3;
                            }else{
                                Intent intent = new Intent(MainActivity.this, ChooseActivity.class);
                                startActivity(intent);
                            }
                        }
                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            //当权限被拒绝的时候会回调该方法，当前的判断是如果不是第一次show出来的这个权限判断
                            //并且开启了“禁止后不在提示”的多选框的时候，那么就弹出alterdialog提示用户手动授权，这种情况下
                            //无法弹出系统的权限申请框了
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                // Shown only when the system will no longer show its own prompt;
                                // otherwise a denial just ends the flow with nothing opened.
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("权限设置")
                                        .setMessage("获取权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Opens this app's details page in system settings,
                                                // where the permission can be granted by hand; the
                                                // package URI selects the app.
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            // Cancelling by back or an outside tap only closes the
                                            // dialog.
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
        }else{
            // Below API 23 there is no permission step; the same MAC check decides between
            // ChooseActivity and a MAC request.
            if(Constants.mac == null || Constants.mac.equals(null)){
                RequestManager.getInstance().requestMAC(this, this);
                pendingAction = 3;
            }else{
                startActivity(new Intent(this, ChooseActivity.class));
            }
        }
    }

    private void picturePermission() {
        // Carousel path: the same READ_PHONE_STATE check as initPermission, then a reward video on
        // API 23 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.READ_PHONE_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // Navigation is tied to onVideoClose alone, so the chosen screen opens
                            // only after the video is closed.
                            ADHelper.getInstance().showVideoAD(MainActivity.this,
                                    new RewardVideoHelper.OnRewardVideoListener() {
                                        @Override
                                        public void onVideoClose() {
                                            // Without a MAC, requestMAC receives this activity as
                                            // listener, so onMacSuccess later replays
                                            // pendingAction, the card index stored on tap.
                                            if(Constants.mac == null || Constants.mac.equals(null)){
                                                RequestManager.getInstance().requestMAC(MainActivity.this, MainActivity.this);
                                            }else{
                                                // Only values 0-2 open AddRemoteActivity; if the add
                                                // button has since set pendingAction to 3, nothing
                                                // opens here.
                                                switch (pendingAction) {
                                                    case 0:
                                                        Intent air = new Intent(MainActivity.this, AddRemoteActivity.class);
                                                        air.putExtra("type", 0);
                                                        startActivity(air);
                                                        break;
                                                    case 1:
                                                        Intent movie = new Intent(MainActivity.this, AddRemoteActivity.class);
                                                        movie.putExtra("type", 1);
                                                        startActivity(movie);
                                                        break;
                                                    case 2:
                                                        Intent tv = new Intent(MainActivity.this, AddRemoteActivity.class);
                                                        tv.putExtra("type", 2);
                                                        startActivity(tv);
                                                        break;
                                                }
                                            }
                                        }
                                    });
                        }
                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            //当权限被拒绝的时候会回调该方法，当前的判断是如果不是第一次show出来的这个权限判断
                            //并且开启了“禁止后不在提示”的多选框的时候，那么就弹出alterdialog提示用户手动授权，这种情况下
                            //无法弹出系统的权限申请框了
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("权限设置")
                                        .setMessage("获取权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
        }else{
            // Below API 23 there is no permission step and no reward video: the card's screen or
            // the MAC request follows at once.
            if(Constants.mac == null || Constants.mac.equals(null)){
                RequestManager.getInstance().requestMAC(this, this);
            }else{
                switch (pendingAction) {
                    case 0:
                        Intent air = new Intent(MainActivity.this, AddRemoteActivity.class);
                        air.putExtra("type", 0);
                        startActivity(air);
                        break;
                    case 1:
                        Intent movie = new Intent(MainActivity.this, AddRemoteActivity.class);
                        movie.putExtra("type", 1);
                        startActivity(movie);
                        break;
                    case 2:
                        Intent tv = new Intent(MainActivity.this, AddRemoteActivity.class);
                        tv.putExtra("type", 2);
                        startActivity(tv);
                        break;
                }
            }
        }
    }

    @Override
    public void onMacSuccess() {
        // Reached only from requestMAC calls that passed this activity. initAdapter's request uses
        // its own lambda for Do(4), so it never overwrites or reads pendingAction.
        Do(pendingAction);
    }

    /**
     * Shared target of onMacSuccess (actions 0-3) and initAdapter's MAC lambda (action 4); values
     * outside 0-4 do nothing.
     */
    private void Do(int action) {
        switch (action) {
            case 0:
                // Actions 0-2 pass the action itself as the type extra; for example, the third
                // card (index 2) opens AddRemoteActivity with type 2.
                Intent air = new Intent(this, AddRemoteActivity.class);
                air.putExtra("type", 0);
                startActivity(air);
                break;
            case 1:
                Intent movie = new Intent(this, AddRemoteActivity.class);
                movie.putExtra("type", 1);
                startActivity(movie);
                break;
            case 2:
                Intent tv = new Intent(this, AddRemoteActivity.class);
                tv.putExtra("type", 2);
                startActivity(tv);
                break;
            case 3:
                Intent intent = new Intent(this, ChooseActivity.class);
                startActivity(intent);
                break;
            case 4:
                // Case 4 repeats initAdapter's MAC-present branch: reload the list, set visibility
                // and the arrow animation, then install a new adapter.
                list = RemoteDb.getInstance(this).searAll();
                if (list.size() != 0) {
                    ll_add_remote.setVisibility(View.VISIBLE);
                    xiala.setVisibility(View.VISIBLE);
                    Animation anim_xiala = AnimationUtils.loadAnimation(this, R.anim.myanim);
                    anim_xiala.setFillAfter(true);
                    xiala.startAnimation(anim_xiala);
                    ndevice.setVisibility(View.GONE);
                } else {
                    xiala.setVisibility(View.INVISIBLE);
                    Animation anim_xiala = AnimationUtils.loadAnimation(this, R.anim.myanim2);
                    anim_xiala.setFillAfter(true);
                    xiala.startAnimation(anim_xiala);
                    ndevice.setVisibility(View.VISIBLE);
                    ndevice.setImageResource(R.drawable.nonedevice);
                }
                // 设置布局管理器
                GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                addListRecyclerView.setLayoutManager(layoutManager);
                // 设置适配器
                addListAdapter = new AddListAdapter(this, list);
                addListRecyclerView.setAdapter(addListAdapter);
                addListAdapter.setOnListener(new AddListAdapter.OnClickListener() {
                    @Override
                    public void onClick(final int position) {
                        // Same type-to-activity mapping as in initAdapter; both copies must change
                        // together when a type is added or moved.
                        int type = list.get(position).getType();
                        switch (type) {
                            case 0:
                                Intent air = new Intent(MainActivity.this, AirActivity.class);
                                air.putExtra("title", list.get(position).getTitle());
                                air.putExtra("brandId", list.get(position).getBrandId());
                                air.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(air);
                                break;
                            case 1:
                                Intent movie = new Intent(MainActivity.this, MovieActivity.class);
                                movie.putExtra("title", list.get(position).getTitle());
                                movie.putExtra("brandId", list.get(position).getBrandId());
                                movie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(movie);
                                break;
                            case 2:
                                Intent tv = new Intent(MainActivity.this, HotWaterActivity.class);
                                tv.putExtra("title", list.get(position).getTitle());
                                tv.putExtra("brandId", list.get(position).getBrandId());
                                tv.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(tv);
                                break;
                            case 3:
                                Intent sound = new Intent(MainActivity.this, SoundActivity.class);
                                sound.putExtra("title", list.get(position).getTitle());
                                sound.putExtra("brandId", list.get(position).getBrandId());
                                sound.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(sound);
                                break;
                            case 4:
                                Intent proj = new Intent(MainActivity.this, ProjctorActivity.class);
                                proj.putExtra("title", list.get(position).getTitle());
                                proj.putExtra("brandId", list.get(position).getBrandId());
                                proj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(proj);
                                break;
                            case 5:
                                Intent fun = new Intent(MainActivity.this, FunActivity.class);
                                fun.putExtra("title", list.get(position).getTitle());
                                fun.putExtra("brandId", list.get(position).getBrandId());
                                fun.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(fun);
                                break;
                        }
                    }

                    @Override
                    public void onLongClick(int position) {
                        // As in initAdapter, a long press only reruns refer and keeps this
                        // adapter.
                        refer();
                    }
                });
                break;
        }
    }

}
