package com.talnotro.hongwai.listener;

import com.talnotro.hongwai.entity.OtherDevice;

/**
 * Failure reports an int error type with a message, like the other request listeners.
 */
public interface OnOtherDeviceListener {


    /**
     * 数据获取成功的回调
     *
     * @param otherDevice 设备数据
     */
    void onOtherSuccess(OtherDevice otherDevice);

    /**
     * 数据获取失败的回调
     *
     * @param errorType 错误类型
     * @param error     错误信息
     */
    void onOtherFail(int errorType, String error);

}
