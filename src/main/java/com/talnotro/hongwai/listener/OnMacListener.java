/*
 * Single no-argument callback, passed to RequestManager.requestMAC by its caller.
 */
package com.talnotro.hongwai.listener;

public interface OnMacListener {
    void onMacSuccess();
}
