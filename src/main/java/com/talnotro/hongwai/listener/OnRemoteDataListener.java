package com.talnotro.hongwai.listener;

import com.talnotro.hongwai.entity.RemoteData;

/**
 * Success delivers one RemoteData of key data; failure gives an error type and message.
 */
public interface OnRemoteDataListener {


    /**
     * 数据获取成功的回调
     *
     * @param remoteKey 遥控器按键数据
     */
    void onDataSuccess(RemoteData remoteKey);

    /**
     * 数据获取失败的回调
     *
     * @param errorType 错误类型
     * @param error     错误信息
     */
    void onDataFail(int errorType, String error);

}
