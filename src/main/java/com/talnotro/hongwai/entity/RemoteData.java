package com.talnotro.hongwai.entity;

/**
 * 空调的红外码: irdata is "frequency,mark,space,…"; the screens drop the first field.
 */
public class RemoteData {
    private String irdata;

    public RemoteData(String irdata) {
        this.irdata = irdata;
    }

    public String getIrdata() {
        return irdata;
    }
}
