package com.talnotro.hongwai.listener;

/**
 * Success carries only an int count, wordnumber, with no data object.
 */
public interface OnOFFListener {
    /**
     * 数据获取成功的回调
     */
    void onOffSuccess(int wordnumber);

    /**
     * 数据获取失败的回调
     *
     * @param errorType 错误类型
     * @param error     错误信息
     */
    void onOffFail(int errorType, String error);
}
