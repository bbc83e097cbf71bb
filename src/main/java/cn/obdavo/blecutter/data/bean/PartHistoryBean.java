package cn.obdavo.blecutter.data.bean;

/**
 * An entry of the CutHistory / CutFavorite lists: part number, times cut, position.
 */
public class PartHistoryBean {
    private String partno;
    private int count;
    private int sort;

    public PartHistoryBean(String partno, int count, int sort) {
        this.partno = partno;
        this.count = count;
        this.sort = sort;
    }

    public String getPartno() {
        return partno;
    }

    public void setCount() {
        count++;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
