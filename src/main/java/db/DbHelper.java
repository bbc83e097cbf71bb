package db;

import app.db.DbManager;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.db.dao.PartListBeanDao;

import java.util.List;

/**
 * The stored parts (PartListBean). Parts are keyed by id and looked up by partno; the parts of a
 * model are those whose categoryThreeId is the model's id.
 */
public class DbHelper {

    private static PartListBeanDao dao() {
        return DbManager.getInstance().getDaoSession().getPartListBeanDao();
    }

    public static PartListBean findByPartno(String partno) {
        List<PartListBean> parts = dao().queryBuilder().where(PartListBeanDao.Properties.Partno.eq(partno)).limit(1).list();
        return parts.isEmpty() ? null : parts.get(0);
    }

    public static List<PartListBean> queryByPartNos(List<String> partNos) {
        return dao().queryBuilder().where(PartListBeanDao.Properties.Partno.in(partNos)).list();
    }

    public static List<PartListBean> queryPartsByParent(String parentId) {
        return dao().queryBuilder().where(PartListBeanDao.Properties.CategoryThreeId.eq(parentId)).list();
    }

    /** Adds the part, or replaces the stored part with the same id. */
    public static void insertPart(PartListBean bean) {
        dao().insertOrReplace(bean);
    }

    public static void insert(PartListBean bean) {
        insertPart(bean);
    }

    public static void insertParts(List<PartListBean> beans) {
        dao().insertOrReplaceInTx(beans);
    }

    public static void updatePart(PartListBean bean) {
        dao().update(bean);
    }

    public static void update(PartListBean bean) {
        updatePart(bean);
    }

    public static void deletePart(PartListBean bean) {
        dao().delete(bean);
    }

    public static void deleteById(String id) {
        dao().deleteByKey(id);
    }

    public static void clearParts() {
        dao().deleteAll();
    }

    /** Stores the path of a downloaded design file and marks it present. */
    public static void updateFilePath(String id, String filePath) {
        PartListBean bean = dao().load(id);
        if (bean != null) {
            bean.setFilePath(filePath);
            bean.setIsFile(1);
            dao().update(bean);
        }
    }

    /** Forgets the design file of the part, so it is downloaded again. */
    public static void clearFile(String partno) {
        PartListBean bean = findByPartno(partno);
        if (bean != null) {
            bean.setFilePath("");
            bean.setIsFile(0);
            dao().update(bean);
        }
    }

    /** Stores the icon path and its present flag (1 present, 0 not). */
    public static void updateIconPath(String id, String iconPath, int isIcon) {
        PartListBean bean = dao().load(id);
        if (bean != null) {
            bean.setIconPath(iconPath);
            bean.setIsIcon(isIcon);
            dao().update(bean);
        }
    }
}
