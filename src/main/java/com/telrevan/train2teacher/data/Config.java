package com.telrevan.train2teacher.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Config {
    @Id
    private String key;
    private String value;

    @Generated
    public Config(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Generated
    public Config() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
