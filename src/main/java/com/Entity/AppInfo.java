/*
 * Plain holder for one app's details (name, package, version, phone number, id, icon and color)
 * with read-only getters; the two-argument constructor sets only the name and a drawable value.
 */
package com.Entity;

public class AppInfo {

    public String appname = "";
    public String pname = "";
    public String versionName = "";
    public int versionCode = 0;
    public String PhoneNo = "";
    public long Id;
    public int icon;
    public int color;
    /**
     * Set only by the two-argument constructor and read only through getmDrawable; otherwise it
     * stays 0.
     */
    private int mDrawable;

    public AppInfo() {
    }

    public AppInfo(String appname, int mDrawable) {
        this.appname = appname;
        this.mDrawable = mDrawable;
    }

    public String getAppname() {
        return appname;
    }

    public String getPname() {
        return pname;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public long getId() {
        return Id;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public int getmDrawable() {
        return mDrawable;
    }
}
