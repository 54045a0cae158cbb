/*
 * Keeps matters in a single SQLite table and maps its rows to and from MattersDbEntity. A lazily
 * created singleton opens the database on the application context, and the table is created on
 * first open. Reads select one type ordered by id. Saving writes the row id SQLite generated back
 * into the entity. Update and delete change the row matched by id and then call getMattersData for
 * the entity's type, so the caller gets the refreshed list in the same call. values() is the one
 * mapping from entity to columns, shared by insert and update.
 */
package com.jtkj.common.MyDb.database.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jtkj.common.MyDb.entity.db.MattersDbEntity;
import com.torvato.lib_base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The matters table. Callers run it off the main thread; update and delete answer the list of the
 * changed matter's type, as it stands afterwards.
 */
public class MattersManager extends SQLiteOpenHelper {
    private static final String TABLE = "matters";
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed helper.
     */
    private static volatile MattersManager instance;

    private MattersManager(Context context) {
        // Opens the file matters.db at schema version 1; onCreate runs only when that file does
        // not exist yet.
        super(context, "matters.db", null, 1);
    }

    public static MattersManager getInstance() {
        if (instance == null) {
            synchronized (MattersManager.class) {
                if (instance == null) {
                    // Built on the Application, so the singleton keeps no activity alive.
                    instance = new MattersManager(BaseApplication.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite has no boolean type, so is_complete holds 0 or 1, and id is assigned by
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, matters_name TEXT, description TEXT,"
                + " start_time INTEGER, end_time INTEGER, create_time INTEGER, is_complete INTEGER, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MattersDbEntity> getMattersData(int type) {
        List<MattersDbEntity> list = new ArrayList<>();
        // The type is bound as a string argument, and ordering by id gives insertion order; a type
        // with no rows gives an empty list, and try-with-resources closes the cursor.
        try (Cursor c = getReadableDatabase().query(TABLE, null, "type = ?", new String[]{String.valueOf(type)}, null, null, "id")) {
            while (c.moveToNext()) {
                MattersDbEntity e = new MattersDbEntity();
                e.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                e.setMatters_name(c.getString(c.getColumnIndexOrThrow("matters_name")));
                e.setDesc(c.getString(c.getColumnIndexOrThrow("description")));
                e.setStart_time(c.getLong(c.getColumnIndexOrThrow("start_time")));
                e.setEnd_time(c.getLong(c.getColumnIndexOrThrow("end_time")));
                e.setCreate_time(c.getLong(c.getColumnIndexOrThrow("create_time")));
                // Any non-zero value reads as complete.
                e.setIs_complete(c.getInt(c.getColumnIndexOrThrow("is_complete")) != 0);
                e.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                list.add(e);
            }
        }
        return list;
    }

    public void saveMattersDbEntity(MattersDbEntity entity) {
        // insertOrThrow returns the new row id or throws an SQLException, so a failed insert
        // leaves the old id in place.
        entity.setId(getWritableDatabase().insertOrThrow(TABLE, null, values(entity)));
    }

    public List<MattersDbEntity> updateMattersDbEntity(MattersDbEntity entity) {
        // An id that matches no row (for example 0 on an entity never saved) changes nothing. The
        // list reloaded is for the type now stored in the entity, so an update that changes the
        // type returns the new type's list.
        getWritableDatabase().update(TABLE, values(entity), "id = ?", new String[]{String.valueOf(entity.getId())});
        return getMattersData(entity.getType());
    }

    public List<MattersDbEntity> deleteMattersDbEntity(MattersDbEntity entity) {
        // Only the id picks the row; the entity's type only chooses which list comes back.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(entity.getId())});
        return getMattersData(entity.getType());
    }

    /**
     * id is left out, so an insert lets SQLite assign it and an update never rewrites it.
     */
    private static ContentValues values(MattersDbEntity e) {
        ContentValues v = new ContentValues();
        v.put("matters_name", e.getMatters_name());
        v.put("description", e.getDesc());
        v.put("start_time", e.getStart_time());
        v.put("end_time", e.getEnd_time());
        v.put("create_time", e.getCreate_time());
        v.put("is_complete", e.getIs_complete() ? 1 : 0);
        v.put("type", e.getType());
        return v;
    }
}
