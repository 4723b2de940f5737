/*
 * Opens the database holding download records; its columns match the fields of SQLDownLoadInfo,
 * plus an auto-increment row id.
 */
package com.gartatia.inner.download.dbcontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载记录的数据库，表downloadinfo由DataKeeper读写
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sdk_download.db";
    private static final int DB_VERSION = 1;

    public SQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadinfo ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "taskID TEXT, "
                + "downLoadSize INTEGER, "
                + "fileName TEXT, "
                + "filePath TEXT, "
                + "fileSize INTEGER, "
                + "url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and builds it again, so saved download records do not
        // survive a schema upgrade.
        db.execSQL("DROP TABLE IF EXISTS downloadinfo");
        onCreate(db);
    }
}
