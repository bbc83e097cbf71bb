package cn.obdavo.blecutter.data.bean;

/**
 * A model (third-level category) with the names of its category and brand.
 */
public class TypeThreeBean {
    public String id;
    public String nameCn;
    public String nameEn;
    public String categoryOneNameCn;
    public String categoryOneNameEn;
    public String categoryTwoNameCn;
    public String categoryTwoNameEn;
}
