package com.talnotro.hongwai.entity;

/**
 * 遥控器品牌: the server's id and its name bn.
 */
public class RemotePinpai {
    private String id;
    private String bn;

    public RemotePinpai(String id, String bn) {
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
