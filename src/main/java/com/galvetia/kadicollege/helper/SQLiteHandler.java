/*
 * Keeps the signed-in user's name, email and uid in a one-table SQLite database on the device.
 * addUser inserts a row, getUserDetails reads the first row back into a map, and deleteUsers
 * empties the table, as logoutActivity does at logout. The table is created the first time the
 * database is opened. When the version passed to the helper rises, the table is dropped and
 * created again, which loses any stored row.
 */
package com.galvetia.kadicollege.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * The signed-in user's row, kept on the device.
 */
public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "kadi_college";
    private static final String TABLE_USER = "user";

    public SQLiteHandler(Context context) {
        // Schema version 1; raising this number makes the next open call onUpgrade.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because uid is UNIQUE, a second row with the same uid cannot be inserted.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (id INTEGER PRIMARY KEY, name TEXT, email TEXT, uid TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table instead of migrating it, so any stored user row is lost on an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        onCreate(db);
    }

    public void addUser(String name, String email, String uid) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("email", email);
        values.put("uid", uid);
        // insert reports a constraint failure by returning -1 rather than throwing. With a
        // duplicate uid the existing row stays as it was.
        getWritableDatabase().insert(TABLE_USER, null, values);
    }

    /** The user's name, email and uid; empty when nobody is signed in. */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        Cursor cursor = getReadableDatabase().query(TABLE_USER, new String[]{"name", "email", "uid"}, null, null, null, null, null);
        // Only the first row is read. With an empty table the map stays empty, so callers get
        // missing keys rather than null.
        if (cursor.moveToFirst()) {
            user.put("name", cursor.getString(0));
            user.put("email", cursor.getString(1));
            user.put("uid", cursor.getString(2));
        }
        // Closed before returning, so the cursor does not keep holding the database.
        cursor.close();
        return user;
    }

    public void deleteUsers() {
        // A null where-clause deletes every row.
        getWritableDatabase().delete(TABLE_USER, null, null);
    }
}
