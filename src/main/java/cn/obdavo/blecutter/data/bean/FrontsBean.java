/*
 * Describes one downloadable font, plus two local flags.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * A downloadable font (api/ver2307/fronts): name and the URL of its zip.
 */
public class FrontsBean {
    private String name;
    private String dl;
    /**
     * transient excludes these flags from serialization by tools that honour the modifier; they
     * start false and change only through the setters.
     */
    private transient boolean download;
    private transient boolean select;

    public String getName() {
        return name;
    }

    public String getDl() {
        return dl;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
