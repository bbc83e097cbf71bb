/*
 * Context wrapper around the application context from MApp.getInstance() whose
 * openOrCreateDatabase overloads open the file at getDatabasePath(name) directly with
 * SQLiteDatabase, passing on only the cursor factory.
 */
package app.db;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import cn.obdavo.blecutter.MApp;

import java.io.File;

/**
 * 自定义数据库上下文，直接在 getDatabasePath 返回的路径上打开或创建数据库
 */

public class DatabaseContext extends ContextWrapper{
    //数据库名
    public  final String dbName = "greendao";

    public DatabaseContext()
    {
        super(MApp.getInstance());
    }
    @Override
    public File getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
    {
        // The mode argument is not passed on; only the resolved path and the factory reach
        // SQLiteDatabase.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
    {
        // Here errorHandler is left out as well, so both overloads open the database the same way.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
