package com.by.zhangying.adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

/**
 * Stand-in for the ad SDK helper; ads are not rebuilt. The banner slot stays empty and the reward
 * video "closes" at once, so the flow behind it goes on.
 */
public class ADHelper {
    private static final ADHelper instance = new ADHelper();

    public static ADHelper getInstance() {
        return instance;
    }

    public void showBannerAD(Activity activity, FrameLayout container) {
    }

    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }
}
