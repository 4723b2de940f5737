/*
 * Stores download progress records in the downloadinfo SQLite table, one row per taskID, through a
 * helper built from the given context. Each method opens a writable database, does its work and
 * closes it again, keeping the handle in a shared field. saveDownLoadInfo updates or inserts a
 * record, getAllDownLoadInfo reads every row back into beans, and the two delete methods remove
 * one task or all of them.
 */
package com.gartatia.inner.download.dbcontrol;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartatia.inner.download.dbcontrol.bean.SQLDownLoadInfo;

import java.util.ArrayList;

public class DataKeeper {
    private SQLiteHelper dbhelper;
    private SQLiteDatabase db;
    /**
     * Counts failed save attempts in a row; it is reset to zero once retrying stops and again when
     * saveDownLoadInfo returns.
     */
    private int doSaveTimes = 0;
    public DataKeeper(Context context){
        dbhelper=new SQLiteHelper(context);
    }


    /**
     * 保存下载信息
     */
    public void saveDownLoadInfo(SQLDownLoadInfo info){
        ContentValues values=new ContentValues();
        values.put("taskID", info.getTaskID());
        values.put("downLoadSize", info.getDownloadSize());
        values.put("fileName", info.getFileName());
        values.put("filePath", info.getFilePath());
        values.put("fileSize", info.getFileSize());
        values.put("url", info.getUrl());
        Cursor cursor = null;
        try {
            db = dbhelper.getWritableDatabase();
            // Looks up the task first so each taskID keeps a single row: a hit updates that row in
            // place, a miss inserts a new one.
            cursor = db.rawQuery("SELECT * from downloadinfo WHERE taskID = ? ", new String[]{info.getTaskID()});
            if(cursor.moveToNext()) {
                db.update("downloadinfo", values,"taskID = ? ",new String[]{info.getTaskID()});
            }else {
                db.insert("downloadinfo", null, values);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // On any failure the method calls itself again with the same info while the counter is
            // 1 to 4, so at most five attempts are made before the counter is reset and the
            // exception is dropped.
            doSaveTimes++;
            if (doSaveTimes < 5) {
                saveDownLoadInfo(info);
            } else {
                doSaveTimes = 0;
            }
            if (cursor!=null) {
                cursor.close();
            }
            if (db != null)
                db.close();
        }
        doSaveTimes = 0;
    }

    /**
     * 取得所有下载信息
     */
    public ArrayList<SQLDownLoadInfo> getAllDownLoadInfo(){
        // Builds a fresh bean for each row and reads columns by name, so column order does not
        // matter; an empty table yields an empty list.
        ArrayList<SQLDownLoadInfo> infoList=new ArrayList<SQLDownLoadInfo>();
        db=dbhelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from downloadinfo", null);
        while(cursor.moveToNext()) {
            SQLDownLoadInfo info=new SQLDownLoadInfo();
            info.setDownloadSize(cursor.getLong(cursor.getColumnIndex("downLoadSize")));
            info.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
            info.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            info.setFileSize(cursor.getLong(cursor.getColumnIndex("fileSize")));
            info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            info.setTaskID(cursor.getString(cursor.getColumnIndex("taskID")));
            infoList.add(info);
        }
        cursor.close();
        db.close();
        return infoList;
    }
    public void deleteDownLoadInfo(String taskID){
        db=dbhelper.getWritableDatabase();
        db.delete("downloadinfo", "taskID = ? ", new String[]{taskID});
        db.close();
    }
    public void deleteAllDownLoadInfo(){
        db=dbhelper.getWritableDatabase();
        db.delete("downloadinfo", null, null);
        db.close();
    }
}
