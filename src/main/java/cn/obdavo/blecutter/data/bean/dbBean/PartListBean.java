/*
 * Stores one cuttable part as a greenDAO entity keyed by the server's String id. Each asset comes
 * as a URL, a local path and an int flag. The URL can be kept while the download is pending, and
 * the flag tells whether the path is usable. The part links upward only through categoryOneId and
 * categoryThreeId. There is no level-2 id, so the brand is reached through the level-3 category.
 * The all-argument constructor covers every stored field, and isDeleted sits outside the table.
 */
package cn.obdavo.blecutter.data.bean.dbBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A cuttable part (one film design) of a level-3 category, as the server lists it and as stored
 * locally, with the paths of its downloaded design file and icon.
 */
@Entity
public class PartListBean {
    /**
     * The primary key is the server id rather than a generated number, so saving a part with an id
     * that is already stored targets that row instead of adding a new one.
     */
    @Id
    private String id;

    /**
     * PartHistoryBean keys its entries by this value, not by id.
     */
    private String partno;

    private String nameCn;

    private String nameEn;

    private String categoryOneId;

    /** The level-3 category (model) the part belongs to. */
    private String categoryThreeId;

    /** Icon URL; iconPath is the downloaded copy and isIcon 1 once it is there. */
    private String detailIcon;

    private String iconPath;

    /**
     * An int flag rather than a boolean; the no-argument constructor leaves it 0, which means
     * there is no local copy yet.
     */
    private int isIcon;

    /** Design file URL; filePath is the downloaded copy and isFile 1 once it is there. */
    private String file;

    private String filePath;

    private int isFile;

    /**
     * pltCode and pltVersion are Strings taken as sent; nothing here parses them.
     */
    private String pltCode;

    private String pltVersion;

    private String print;

    private int isBack;

    private String uvHeightCalibration;

    /** Tag numbers the part is listed under, comma separated. */
    private String tags;

    private boolean isPrivate;

    /**
     * The modification time, kept as the server's String.
     */
    private String gmtModified;

    /** Only used to order the history and favourite lists. */
    private int sort;

    /** "n" unless the incremental update deletes the part; not stored. */
    @Transient
    public String isDeleted;

    /**
     * Takes all 21 stored fields in declaration order, which is every field except isDeleted.
     * Because isDeleted is never stored, any part read back from the table has it null rather than
     * "n".
     */
    public PartListBean(String id, String partno, String nameCn, String nameEn, String categoryOneId, String categoryThreeId, String detailIcon, String iconPath, int isIcon, String file, String filePath, int isFile, String pltCode, String pltVersion, String print, int isBack, String uvHeightCalibration, String tags, boolean isPrivate, String gmtModified, int sort) {
        this.id = id;
        this.partno = partno;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.categoryOneId = categoryOneId;
        this.categoryThreeId = categoryThreeId;
        this.detailIcon = detailIcon;
        this.iconPath = iconPath;
        this.isIcon = isIcon;
        this.file = file;
        this.filePath = filePath;
        this.isFile = isFile;
        this.pltCode = pltCode;
        this.pltVersion = pltVersion;
        this.print = print;
        this.isBack = isBack;
        this.uvHeightCalibration = uvHeightCalibration;
        this.tags = tags;
        this.isPrivate = isPrivate;
        this.gmtModified = gmtModified;
        this.sort = sort;
    }

    /**
     * Leaves every String null, every int 0 and isPrivate false; the setters fill the object
     * afterwards.
     */
    public PartListBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartno() {
        return this.partno;
    }

    public void setPartno(String partno) {
        this.partno = partno;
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

    public String getCategoryOneId() {
        return this.categoryOneId;
    }

    public void setCategoryOneId(String categoryOneId) {
        this.categoryOneId = categoryOneId;
    }

    public String getCategoryThreeId() {
        return this.categoryThreeId;
    }

    public void setCategoryThreeId(String categoryThreeId) {
        this.categoryThreeId = categoryThreeId;
    }

    public String getDetailIcon() {
        return this.detailIcon;
    }

    public void setDetailIcon(String detailIcon) {
        this.detailIcon = detailIcon;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getIsIcon() {
        return this.isIcon;
    }

    public void setIsIcon(int isIcon) {
        this.isIcon = isIcon;
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIsFile() {
        return this.isFile;
    }

    public void setIsFile(int isFile) {
        this.isFile = isFile;
    }

    public String getPltCode() {
        return this.pltCode;
    }

    public void setPltCode(String pltCode) {
        this.pltCode = pltCode;
    }

    public String getPltVersion() {
        return this.pltVersion;
    }

    public void setPltVersion(String pltVersion) {
        this.pltVersion = pltVersion;
    }

    public String getPrint() {
        return this.print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public int getIsBack() {
        return this.isBack;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public String getUvHeightCalibration() {
        return this.uvHeightCalibration;
    }

    public void setUvHeightCalibration(String uvHeightCalibration) {
        this.uvHeightCalibration = uvHeightCalibration;
    }

    /**
     * Returns the raw comma list. For example, "3,12" split on commas gives tag numbers "3" and
     * "12". A lookup for "1" has to compare whole entries, because "1" is a substring of "12" but
     * is not one of its tags.
     */
    public String getTags() {
        return this.tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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
     * Stored like any other column, so a changed sort persists once the part is saved again.
     */
    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the same field as getIsPrivate; the two names exist side by side, and either may be
     * called.
     */
    public boolean isPrivate() {
        return this.isPrivate;
    }
}
