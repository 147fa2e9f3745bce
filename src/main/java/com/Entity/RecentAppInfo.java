/*
 * Row object for the RecentAppInfo table, using the database handle that SelectedAppInfo.open
 * creates, so open must run before any call here.
 */
package com.Entity;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class RecentAppInfo {

    long id;
    public String appname;
    public String PhoneNo;
    public String pname;

    public static List<RecentAppInfo> getAll() {
        List<RecentAppInfo> list = new ArrayList<RecentAppInfo>();
        // Newest rows come first. Columns are read by position in CREATE TABLE order: id, appname,
        // PhoneNo, pname.
        Cursor c = SelectedAppInfo.db.query("RecentAppInfo", null, null, null, null, null, "id DESC");
        while (c.moveToNext()) {
            RecentAppInfo app = new RecentAppInfo();
            app.id = c.getLong(0);
            app.appname = c.getString(1);
            app.PhoneNo = c.getString(2);
            app.pname = c.getString(3);
            list.add(app);
        }
        c.close();
        return list;
    }

    public void save() {
        ContentValues values = new ContentValues();
        values.put("appname", appname);
        values.put("PhoneNo", PhoneNo);
        values.put("pname", pname);
        // insert returns the new row id, or -1 on failure. delete later matches on this id.
        id = SelectedAppInfo.db.insert("RecentAppInfo", null, values);
    }

    public void delete() {
        SelectedAppInfo.db.delete("RecentAppInfo", "id = ?", new String[]{String.valueOf(id)});
    }
}
