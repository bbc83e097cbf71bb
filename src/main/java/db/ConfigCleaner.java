package db;

import app.db.DbManager;

import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.db.dao.TypeItemBeanDao;

import java.util.List;

/**
 * The stored categories (TypeItemBean) of all three levels, keyed by id. Level 1 rows have no
 * parentId (null or ""), the others carry their parent's id.
 */
public class ConfigCleaner {

    private static TypeItemBeanDao dao() {
        return DbManager.getInstance().getDaoSession().getTypeItemBeanDao();
    }

    public static TypeItemBean findById(String id) {
        return dao().load(id);
    }

    /** The level 1 categories. */
    public static List<TypeItemBean> queryAllTypes() {
        return dao().queryBuilder().whereOr(TypeItemBeanDao.Properties.ParentId.isNull(),
                TypeItemBeanDao.Properties.ParentId.eq("")).list();
    }

    public static List<TypeItemBean> queryTypesByParent(String parentId) {
        return dao().queryBuilder().where(TypeItemBeanDao.Properties.ParentId.eq(parentId)).list();
    }

    /** Adds the category, or replaces the stored one with the same id. */
    public static void insertType(TypeItemBean bean) {
        dao().insertOrReplace(bean);
    }

    public static void insert(TypeItemBean bean) {
        insertType(bean);
    }

    public static void save(TypeItemBean bean) {
        insertType(bean);
    }

    public static void saveTypes(List<TypeItemBean> beans) {
        dao().insertOrReplaceInTx(beans);
    }

    public static void updateType(TypeItemBean bean) {
        dao().update(bean);
    }

    /** Writes bean over the stored row (stored, found by the same id). */
    public static void update(TypeItemBean bean, TypeItemBean stored) {
        updateType(bean);
    }

    public static void deleteType(TypeItemBean bean) {
        dao().delete(bean);
    }

    public static void deleteById(String id) {
        dao().deleteByKey(id);
    }

    /** Removes every stored category before a full data load. */
    public static void clearOld() {
        dao().deleteAll();
    }

    /** Stores the portrait icon path and its present flag (1 present, 0 not). */
    public static void resetPortraitIcon(String id, String iconCnPath, int isIconCn) {
        TypeItemBean bean = dao().load(id);
        if (bean != null) {
            bean.setIconCnPath(iconCnPath);
            bean.setIsIconCn(isIconCn);
            dao().update(bean);
        }
    }

    /** Stores the landscape icon path and its present flag (1 present, 0 not). */
    public static void resetLandscapeIcon(String id, String iconHPath, int isIconH) {
        TypeItemBean bean = dao().load(id);
        if (bean != null) {
            bean.setIconHPath(iconHPath);
            bean.setIsIconH(isIconH);
            dao().update(bean);
        }
    }

    public static void clearPortraitCache(String id, String iconCnPath, int isIconCn) {
        resetPortraitIcon(id, iconCnPath, isIconCn);
    }

    public static void clearLandscapeCache(String id, String iconHPath, int isIconH) {
        resetLandscapeIcon(id, iconHPath, isIconH);
    }
}
