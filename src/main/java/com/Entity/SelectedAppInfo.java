/*
 * Stores the apps chosen for the launcher in a private SQLite file, launcher.db, and owns the
 * static handle that RecentAppInfo also uses. open creates both tables if they are missing and
 * must be called before any query, save or delete. The other methods turn rows into objects, or
 * write one object as a new row, with id as the key.
 */
package com.Entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SelectedAppInfo {

    /**
     * Shared by every instance and by RecentAppInfo; it has no value until open runs.
     */
    static SQLiteDatabase db;

    /**
     * Row key, set from the cursor when reading or by save when inserting; delete matches on it.
     */
    long id;
    public String appname;
    public long Idd;
    public String PhoneNo;
    public String pname;
    public String versionName;
    public int versionCode;
    public int icon;
    public int color;

    public static void open(Context context) {
        db = context.openOrCreateDatabase("launcher.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS SelectedAppInfo (id INTEGER PRIMARY KEY, appname TEXT, Idd INTEGER,"
                + " PhoneNo TEXT, pname TEXT, versionName TEXT, versionCode INTEGER, icon INTEGER, color INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS RecentAppInfo (id INTEGER PRIMARY KEY, appname TEXT, PhoneNo TEXT,"
                + " pname TEXT)");
    }

    public static List<SelectedAppInfo> getAll() {
        return select(null, null);
    }

    public static List<SelectedAppInfo> getByPkgName(String pkg) {
        // The package name is bound as a selection argument, so it must match exactly. Several
        // rows may share it, and all are returned in id order.
        return select("pname = ?", new String[]{pkg});
    }

    private static List<SelectedAppInfo> select(String where, String[] args) {
        List<SelectedAppInfo> list = new ArrayList<SelectedAppInfo>();
        // Results are sorted by ascending id. Columns are read by index below, so those indices
        // must follow the CREATE TABLE column order.
        Cursor c = db.query("SelectedAppInfo", null, where, args, null, null, "id");
        while (c.moveToNext()) {
            SelectedAppInfo app = new SelectedAppInfo();
            app.id = c.getLong(0);
            app.appname = c.getString(1);
            app.Idd = c.getLong(2);
            app.PhoneNo = c.getString(3);
            app.pname = c.getString(4);
            app.versionName = c.getString(5);
            app.versionCode = c.getInt(6);
            app.icon = c.getInt(7);
            app.color = c.getInt(8);
            list.add(app);
        }
        c.close();
        return list;
    }

    public void save() {
        ContentValues values = new ContentValues();
        values.put("appname", appname);
        values.put("Idd", Idd);
        values.put("PhoneNo", PhoneNo);
        values.put("pname", pname);
        values.put("versionName", versionName);
        values.put("versionCode", versionCode);
        values.put("icon", icon);
        values.put("color", color);
        // Each call inserts a new row, even for an object saved before; the returned id then
        // replaces the old one.
        id = db.insert("SelectedAppInfo", null, values);
    }

    public void delete() {
        db.delete("SelectedAppInfo", "id = ?", new String[]{String.valueOf(id)});
    }
}
