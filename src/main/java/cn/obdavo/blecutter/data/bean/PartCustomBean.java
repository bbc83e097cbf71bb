package cn.obdavo.blecutter.data.bean;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

import java.util.List;

/**
 * One page of parts (api/ver01/find_product_skystar): page count, every part number, this page's parts.
 */
public class PartCustomBean {
    private int pageCount;
    private List<String> ids;
    private List<PartListBean> content;

    public int getPageCount() {
        return pageCount;
    }

    public List<String> getIds() {
        return ids;
    }

    public List<PartListBean> getContent() {
        return content;
    }
}
