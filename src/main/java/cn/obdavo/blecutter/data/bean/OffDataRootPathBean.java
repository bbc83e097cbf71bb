package cn.obdavo.blecutter.data.bean;

/**
 * version.txt of the offline data set: the bases that icon and file names are resolved against.
 */
public class OffDataRootPathBean {
    private String ossPath;
    private String svgPath;
    private String pltPath;

    public String getOssPath() {
        return ossPath;
    }

    public String getSvgPath() {
        return svgPath;
    }

    public String getPltPath() {
        return pltPath;
    }
}
