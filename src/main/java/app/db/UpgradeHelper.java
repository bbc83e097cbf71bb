/*
 * Open helper for the greenDAO schema whose onUpgrade hands the work to MigrationHelper.migrate
 * rather than calling the parent's onUpgrade.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.obdavo.blecutter.data.db.dao.AppendBeanDao;
import cn.obdavo.blecutter.data.db.dao.PartListBeanDao;
import cn.obdavo.blecutter.data.db.dao.TypeItemBeanDao;

import com.blankj.utilcode.util.LogUtils;

import cn.obdavo.blecutter.data.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

import migration.MigrationHelper;

public class UpgradeHelper extends DaoMaster.DevOpenHelper {
    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级时迁移以下各表的数据
        LogUtils.d("oldVersion:"+oldVersion+" newVersion:"+newVersion);
        // The listener lets MigrationHelper drop and recreate all tables through the generated
        // DaoMaster, while the three DAO classes passed last name the tables whose rows it is
        // asked to carry over.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists and ifExists flags are forwarded unchanged from MigrationHelper.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, PartListBeanDao.class, TypeItemBeanDao.class, AppendBeanDao.class);
    }
}
