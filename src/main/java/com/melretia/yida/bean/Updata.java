package com.melretia.yida.bean;

/**
 * The newest app version (common/version) and its download path.
 */
public class Updata {
    private String version;
    private String filepath;

    public String getVersion() {
        return version;
    }

    public String getFilepath() {
        return filepath;
    }
}
