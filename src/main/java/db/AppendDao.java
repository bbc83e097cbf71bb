package db;

import app.db.DbManager;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.db.dao.AppendBeanDao;

import java.util.List;

/**
 * The queue of offline cut records. The cut screens insert a record when a cut can't be reported
 * at once, MainActivity's timer uploads the oldest one and the upload deletes it; the screens
 * showing the balance count the queued records as spent cuts.
 */
public class AppendDao {

    private static AppendBeanDao dao() {
        return DbManager.getInstance().getDaoSession().getAppendBeanDao();
    }

    /** Every queued record, oldest first. */
    public static List<AppendBean> queryAll() {
        return dao().queryBuilder().orderAsc(AppendBeanDao.Properties.Id).list();
    }

    /** Same as {@link #queryAll()}. */
    public static List<AppendBean> loadAll() {
        return queryAll();
    }

    /** Queues the record; its id is set. */
    public static void insert(AppendBean bean) {
        dao().insert(bean);
    }

    /** Removes an uploaded record. */
    public static void delete(AppendBean bean) {
        dao().delete(bean);
    }
}
