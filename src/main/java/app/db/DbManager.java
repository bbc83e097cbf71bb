/*
 * Lazily created singleton that opens the "upprinting" database through UpgradeHelper and
 * DatabaseContext, then keeps the greenDAO master, session and async session built from it.
 */
package app.db;

import com.blankj.utilcode.util.LogUtils;

import cn.obdavo.blecutter.data.db.dao.DaoMaster;
import cn.obdavo.blecutter.data.db.dao.DaoSession;

import org.greenrobot.greendao.async.AsyncSession;

public class DbManager {
    private static final String TAG = "DbManager";

    public static DbManager instance;

    public UpgradeHelper helper;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public AsyncSession asyncSession;

    public DbManager() {
        helper = new UpgradeHelper(new DatabaseContext(), "upprinting", null);
        // Opening the writable database is what runs table creation or UpgradeHelper.onUpgrade, so
        // it comes before the DaoMaster and sessions are built.
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        asyncSession = daoSession.startAsyncSession();
        LogUtils.e(TAG, "初始化:" + daoMaster.getSchemaVersion());
    }

    public static DbManager getInstance() {
        // The first call builds the manager and opens the database; later calls return the same
        // instance.
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
