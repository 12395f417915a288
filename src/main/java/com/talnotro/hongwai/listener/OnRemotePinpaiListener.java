package com.talnotro.hongwai.listener;

import com.talnotro.hongwai.entity.RemotePinpai;

import java.util.List;

/**
 * AddRemoteActivity builds its parallel brand name and id lists from the success list.
 */
public interface OnRemotePinpaiListener {
    /**
     * 数据获取成功的回调
     *
     * @param remotePinpais 遥控器品牌数据
     */
    void onPinpaiSuccess(List<RemotePinpai> remotePinpais);

    /**
     * 数据获取失败的回调
     *
     * @param errorType 错误类型
     * @param error     错误信息
     */
    void onPinpaiFail(int errorType, String error);
}
