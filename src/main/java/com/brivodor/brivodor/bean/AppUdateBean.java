package com.brivodor.brivodor.bean;

/**
 * Latest app version. version is the numeric version code as a String; upType 2 means a forced update.
 */
public class AppUdateBean {

    private String version;
    private int upType;
    private String url;
    private String name;

    public String getVersion() {
        return version;
    }

    public int getUpType() {
        return upType;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
