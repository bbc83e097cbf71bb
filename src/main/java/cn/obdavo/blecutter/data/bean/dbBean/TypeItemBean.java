/*
 * Stores one catalogue category as a greenDAO entity keyed by the server's String id. All three
 * levels share this one table, and there is no level field. A row's level shows only through
 * parentId and the ancestor ids categoryOneId and categoryTwoId. Icons come as a URL, a local path
 * and an int flag, for both the portrait and the landscape form. The all-argument constructor
 * covers all 20 stored fields, and isDeleted lives outside the table.
 */
package cn.obdavo.blecutter.data.bean.dbBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A category of the catalogue at one of three levels (category, brand, model). Level 1 rows have
 * no parentId (null or ""); levels 2 and 3 point to their parent through parentId.
 */
@Entity
public class TypeItemBean {
    /**
     * The server id is the key, so all levels share one id space: a brand and a model with the
     * same id would collide in this table.
     */
    @Id
    private String id;

    /**
     * Null or empty for level 1, so a test for a top-level row has to accept both.
     */
    private String parentId;

    /**
     * Ancestor ids are held on the row itself, so a model can be grouped by category and brand
     * without following parentId twice.
     */
    private String categoryOneId;

    private String categoryTwoId;

    /**
     * The brand name as a single String, beside the bilingual nameCn and nameEn of the row itself.
     */
    private String categoryTwoName;

    private String nameCn;

    private String nameEn;

    /** Index letter for the side bar; firstEn likewise. */
    private String firstCn;

    private String firstEn;

    /** Portrait icon URL; iconCnPath is the downloaded copy and isIconCn 1 once it is there. */
    private String iconCn;

    private String iconCnPath;

    /**
     * The no-argument constructor leaves this 0, so a fresh row counts as having no local portrait
     * icon.
     */
    private int isIconCn;

    /** Landscape icon URL; iconHPath is the downloaded copy and isIconH 1 once it is there. */
    private String iconH;

    private String iconHPath;

    private int isIconH;

    /** 1: the category asks for password before it opens. */
    private int isLock;

    /**
     * Paired with isLock and stored exactly as received.
     */
    private String password;

    /** Smallest cutter width the category needs. */
    private String minWidth;

    private boolean isPrivate;

    /**
     * The modification time, kept as the server's String.
     */
    private String gmtModified;

    /** "n" unless the incremental update deletes the category; not stored. */
    @Transient
    public String isDeleted;

    /**
     * Takes all 20 stored fields in declaration order. isDeleted is not among them, so a row read
     * back from the table has it null, not "n".
     */
    public TypeItemBean(String id, String parentId, String categoryOneId, String categoryTwoId, String categoryTwoName, String nameCn, String nameEn, String firstCn, String firstEn, String iconCn, String iconCnPath, int isIconCn, String iconH, String iconHPath, int isIconH, int isLock, String password, String minWidth, boolean isPrivate, String gmtModified) {
        this.id = id;
        this.parentId = parentId;
        this.categoryOneId = categoryOneId;
        this.categoryTwoId = categoryTwoId;
        this.categoryTwoName = categoryTwoName;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.firstCn = firstCn;
        this.firstEn = firstEn;
        this.iconCn = iconCn;
        this.iconCnPath = iconCnPath;
        this.isIconCn = isIconCn;
        this.iconH = iconH;
        this.iconHPath = iconHPath;
        this.isIconH = isIconH;
        this.isLock = isLock;
        this.password = password;
        this.minWidth = minWidth;
        this.isPrivate = isPrivate;
        this.gmtModified = gmtModified;
    }

    /**
     * Leaves every String null, every int flag 0 and isPrivate false, so parentId starts null,
     * which is the level-1 form.
     */
    public TypeItemBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryOneId() {
        return this.categoryOneId;
    }

    public void setCategoryOneId(String categoryOneId) {
        this.categoryOneId = categoryOneId;
    }

    public String getCategoryTwoId() {
        return this.categoryTwoId;
    }

    public void setCategoryTwoId(String categoryTwoId) {
        this.categoryTwoId = categoryTwoId;
    }

    public String getCategoryTwoName() {
        return this.categoryTwoName;
    }

    public void setCategoryTwoName(String categoryTwoName) {
        this.categoryTwoName = categoryTwoName;
    }

    public String getNameCn() {
        return this.nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getFirstCn() {
        return this.firstCn;
    }

    public void setFirstCn(String firstCn) {
        this.firstCn = firstCn;
    }

    public String getFirstEn() {
        return this.firstEn;
    }

    public void setFirstEn(String firstEn) {
        this.firstEn = firstEn;
    }

    public String getIconCn() {
        return this.iconCn;
    }

    public void setIconCn(String iconCn) {
        this.iconCn = iconCn;
    }

    public String getIconCnPath() {
        return this.iconCnPath;
    }

    public void setIconCnPath(String iconCnPath) {
        this.iconCnPath = iconCnPath;
    }

    public int getIsIconCn() {
        return this.isIconCn;
    }

    public void setIsIconCn(int isIconCn) {
        this.isIconCn = isIconCn;
    }

    public String getIconH() {
        return this.iconH;
    }

    public void setIconH(String iconH) {
        this.iconH = iconH;
    }

    public String getIconHPath() {
        return this.iconHPath;
    }

    public void setIconHPath(String iconHPath) {
        this.iconHPath = iconHPath;
    }

    public int getIsIconH() {
        return this.isIconH;
    }

    public void setIsIconH(int isIconH) {
        this.isIconH = isIconH;
    }

    public int getIsLock() {
        return this.isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the width as a String; compare it numerically only after parsing, because as text
     * "9" sorts after "10".
     */
    public String getMinWidth() {
        return this.minWidth;
    }

    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    public boolean getIsPrivate() {
        return this.isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * Returns the same field as getIsPrivate; the two accessors agree because neither caches the
     * value.
     */
    public boolean isPrivate() {
        return this.isPrivate;
    }
}
