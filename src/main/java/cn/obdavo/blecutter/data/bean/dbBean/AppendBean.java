package cn.obdavo.blecutter.data.bean.dbBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Queued offline cut record: the cut screens store one when a cut's record can't be uploaded
 * at once, MainActivity's 60 s timer uploads the oldest one, and it is deleted once uploaded. Every
 * queued record also counts as one spent cut in the shown balance.
 */
@Entity
public class AppendBean {
    @Id(autoincrement = true)
    private Long id;

    /**
     * The record as the cut screen built it: partno or productId, remark, uuid, and for custom
     * cuts packageType and feedBack.
     */
    private String json;

    /** Written false when queued. */
    private boolean isUpdate;

    public AppendBean(Long id, String json, boolean isUpdate) {
        this.id = id;
        this.json = json;
        this.isUpdate = isUpdate;
    }

    public AppendBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
