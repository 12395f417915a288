/*
 * Keeps saved remotes in one SQLite table behind a single process-wide helper. searAll reads rows
 * back ordered by their autoincrement id, so they come out in insertion order. delete matches on
 * id alone, and insert does not write the new row id back into the Remote. A Remote can therefore
 * only be deleted once it has been read back through searAll.
 */
package com.talnotro.hongwai.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnotro.hongwai.entity.Remote;

import java.util.ArrayList;
import java.util.List;

/**
 * 已添加的遥控器: one row per saved remote, kept in the order saved.
 */
public class RemoteDb extends SQLiteOpenHelper {
    private static final String TABLE = "remote";
    private static RemoteDb instance;

    private RemoteDb(Context context) {
        super(context, "remote.db", null, 1);
    }

    public static synchronized RemoteDb getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from pinning whichever activity
            // first asked for it.
            instance = new RemoteDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, title TEXT, brandId TEXT)");
    }

    /**
     * The helper is opened at version 1, so this only runs once that number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Remote> searAll() {
        List<Remote> list = new ArrayList<>();
        // Null column and selection arguments return every column of every row. Ordering by id
        // gives insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            Remote remote = new Remote();
            remote.setId(cursor.getInt(cursor.getColumnIndex("id")));
            remote.setType(cursor.getInt(cursor.getColumnIndex("type")));
            remote.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            remote.setBrandId(cursor.getString(cursor.getColumnIndex("brandId")));
            list.add(remote);
        }
        cursor.close();
        return list;
    }

    public void insert(Remote remote) {
        ContentValues values = new ContentValues();
        values.put("type", remote.getType());
        values.put("title", remote.getTitle());
        values.put("brandId", remote.getBrandId());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(Remote remote) {
        // Removes at most one row, since id is the primary key. A Remote whose id was never set
        // holds 0, which AUTOINCREMENT never assigns, so in that case nothing is deleted.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(remote.getId())});
    }
}
