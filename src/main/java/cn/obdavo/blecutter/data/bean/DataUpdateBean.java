/*
 * Carries one incremental catalogue update: three category levels, the parts, three base path
 * strings and a version time.
 */
package cn.obdavo.blecutter.data.bean;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes since a data time (api/ver01/find_increment_data).
 */
public class DataUpdateBean {
    /**
     * The four lists start empty, so a getter returns an empty list rather than null when the
     * response leaves the field unset; an explicit null written by a deserializer would still
     * replace it.
     */
    private List<TypeItemBean> oneList = new ArrayList<>();
    private List<TypeItemBean> twoList = new ArrayList<>();
    private List<TypeItemBean> threeList = new ArrayList<>();
    private List<PartListBean> productList = new ArrayList<>();
    private String ossPath;
    private String svgPath;
    private String pltPath;
    private String versionDateTime;

    public List<TypeItemBean> getOneList() {
        return oneList;
    }

    public List<TypeItemBean> getTwoList() {
        return twoList;
    }

    public List<TypeItemBean> getThreeList() {
        return threeList;
    }

    public List<PartListBean> getProductList() {
        return productList;
    }

    public String getOssPath() {
        return ossPath;
    }

    public String getSvgPath() {
        return svgPath;
    }

    public String getPltPath() {
        return pltPath;
    }

    public String getVersionDateTime() {
        return versionDateTime;
    }
}
