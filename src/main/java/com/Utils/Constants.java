/*
 * Static helpers for the launcher: checks on the display, installed packages and system apps, a
 * dp-to-pixel conversion, and upkeep of the recent-apps list. That list keeps one row per package,
 * newest first, and at most four rows.
 */
package com.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.Entity.AppInfo;
import com.Entity.RecentAppInfo;

import java.util.List;

public class Constants {

    public static boolean hasSoftKeys(WindowManager windowManager, Context context) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics given = new DisplayMetrics();
        display.getMetrics(given);
        // getMetrics leaves out system decoration areas, so a real width or height larger than the
        // given one means on-screen keys take up space.
        return real.widthPixels > given.widthPixels || real.heightPixels > given.heightPixels;
    }

    public static boolean isPackageExisted(String pkg, Context context) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void AppInfo(String pkg, Context context) {
        new Utilities(context).detailActivity(context, pkg);
    }

    public static boolean isSystemPackage(ResolveInfo resolveInfo) {
        return (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static int getDpiFromPixel(Context context, int dp) {
        // Converts dp to pixels despite the name: at density 2.0, 8 dp gives 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void addRecent(int position, String pname) {
        // Any existing row for this package is deleted first, so reopening an app moves it to the
        // top instead of adding a duplicate.
        for (RecentAppInfo recent : RecentAppInfo.getAll()) {
            if (recent.pname.equals(pname)) {
                recent.delete();
            }
        }
        RecentAppInfo recentAppInfo = new RecentAppInfo();
        // If several apps share the package, the last one wins. If none matches, appname stays
        // null.
        for (AppInfo app : Utilities.apps) {
            if (app.pname.equals(pname)) {
                recentAppInfo.appname = app.appname;
            }
        }
        recentAppInfo.pname = pname;
        recentAppInfo.PhoneNo = "";
        recentAppInfo.save();

        List<RecentAppInfo> recentApps = RecentAppInfo.getAll();
        // getAll sorts by id descending, so indices 4 and up are the oldest rows. For example, six
        // rows leave the four newest.
        for (int i = 4; i < recentApps.size(); i++) {
            recentApps.get(i).delete();
        }
    }
}
