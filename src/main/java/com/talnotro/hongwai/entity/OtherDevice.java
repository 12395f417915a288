package com.talnotro.hongwai.entity;

/**
 * 其他设备的红外码: irdata is "frequency,mark,space,…"; the screens drop the first field.
 */
public class OtherDevice {
    private String irdata;

    public OtherDevice(String irdata) {
        this.irdata = irdata;
    }

    public String getIrdata() {
        return irdata;
    }
}
