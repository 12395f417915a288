package com.talnotro.hongwai.entity;

/**
 * 遥控器型号: the server's id and its name bn.
 */
public class RemoteXinghao {
    private String id;
    private String bn;

    public RemoteXinghao(String id, String bn) {
        this.id = id;
        this.bn = bn;
    }

    public String getId() {
        return id;
    }

    public String getBn() {
        return bn;
    }
}
