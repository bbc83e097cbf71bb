package cn.obdavo.blecutter.data.bean;

/**
 * allTxt.txt of the offline data set: URLs of its version, one, two, three and product files.
 */
public class OffDataTxtBean {
    private String version;
    private String one;
    private String two;
    private String three;
    private String product;
    private String versionDateTime;

    public String getVersion() {
        return version;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }

    public String getProduct() {
        return product;
    }

    public String getVersionDateTime() {
        return versionDateTime;
    }
}
