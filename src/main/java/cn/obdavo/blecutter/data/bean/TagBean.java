package cn.obdavo.blecutter.data.bean;

/**
 * A part tag (api/ver01/find_tags, kept in the "tags" setting).
 */
public class TagBean {
    public String tagNo;
    public String nameCn;
    public String nameEn;
    public int sort;
}
