package com.talnotro.hongwai.listener;

import com.talnotro.hongwai.entity.RemoteXinghao;

import java.util.List;

/**
 * Success delivers the model list; failure gives an int error type and a message.
 */
public interface OnRemoteXinghaoListener {


    /**
     * 数据获取成功的回调
     *
     * @param remoteXinghaos 遥控器型号数据
     */
    void onXinghaoSuccess(List<RemoteXinghao> remoteXinghaos);

    /**
     * 数据获取失败的回调
     *
     * @param errorType 错误类型
     * @param error     错误信息
     */
    void onXinghaoFail(int errorType, String error);


}
