/*
 * Writes an old-schema database file by hand, then lets DbManager open it and checks the stored
 * version, the kept rows and the values of the added columns through the app's DAO helpers.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.db.dao.DaoMaster;

import db.AppendDao;
import db.ConfigCleaner;
import db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A database left by an older schema (tables without the newer columns) is upgraded by
 * UpgradeHelper when DbManager opens it, and keeps its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHelperTest {

    @Test
    public void upgradeKeepsRows() {
        // The name must be the one DbManager opens; otherwise the checks below would read a new,
        // empty database.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("upprinting");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Each table gets only the older column set; for example, PART_LIST_BEAN lacks the columns
        // behind getTags and getIsBack.
        old.execSQL("CREATE TABLE \"APPEND_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"JSON\" TEXT,\"IS_UPDATE\" INTEGER NOT NULL );");
        old.execSQL("CREATE TABLE \"PART_LIST_BEAN\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"PARTNO\" TEXT,\"NAME_EN\" TEXT,"
                + "\"CATEGORY_THREE_ID\" TEXT,\"FILE_PATH\" TEXT,\"IS_FILE\" INTEGER NOT NULL );");
        old.execSQL("CREATE TABLE \"TYPE_ITEM_BEAN\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"PARENT_ID\" TEXT,\"NAME_EN\" TEXT);");
        old.execSQL("INSERT INTO \"APPEND_BEAN\" (\"JSON\",\"IS_UPDATE\") VALUES (?,?)", new Object[]{"{\"partno\":\"P-1\"}", 0});
        old.execSQL("INSERT INTO \"PART_LIST_BEAN\" VALUES (?,?,?,?,?,?)", new Object[]{"11", "P-1", "Screen", "30", "/sd/plt/p1.plt", 1});
        old.execSQL("INSERT INTO \"TYPE_ITEM_BEAN\" VALUES (?,?,?)", new Object[]{"30", "20", "Model X"});
        // One below the current schema version, so opening the file runs the upgrade from the
        // previous version.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        // Clears the cached singleton, so getInstance builds a new manager that opens the file
        // written above instead of reusing an earlier connection.
        DbManager.instance = null;
        DbManager.getInstance();

        // After the upgrade, the stored version equals the current schema version.
        assertEquals(DaoMaster.SCHEMA_VERSION, DbManager.getInstance().helper.getWritableDatabase().getVersion());
        assertEquals("{\"partno\":\"P-1\"}", AppendDao.queryAll().get(0).getJson());
        PartListBean part = DbHelper.findByPartno("P-1");
        assertEquals("/sd/plt/p1.plt", part.getFilePath());
        assertEquals(1, part.getIsFile());
        assertNull(part.getTags());          // column added by the upgrade
        // A NOT NULL column added to a table that already has rows needs a default for them; the
        // old row must read zero.
        assertEquals(0, part.getIsBack());   // NOT NULL column added by the upgrade
        assertEquals(1, DbHelper.queryPartsByParent("30").size());
        TypeItemBean model = ConfigCleaner.findById("30");
        assertEquals("Model X", model.getNameEn());
        assertEquals(1, ConfigCleaner.queryTypesByParent("20").size());
        // The newly added flag reads false for the row that existed before the upgrade.
        assertFalse(model.isPrivate());
    }
}
