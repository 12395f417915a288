package com.talnotro.hongwai.entity;

/**
 * A saved remote: the device type (0 air conditioner … 5 fan), its title and the brand it was
 * matched for. id is the RemoteDb row id.
 */
public class Remote {
    private int id;
    private int type;
    private String title;
    private String brandId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
