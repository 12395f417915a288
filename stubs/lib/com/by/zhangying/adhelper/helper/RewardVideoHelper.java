package com.by.zhangying.adhelper.helper;

/** Stand-in (see ADHelper): the reward video's callback. */
public class RewardVideoHelper {
    public interface OnRewardVideoListener {
        void onVideoClose();
    }
}
