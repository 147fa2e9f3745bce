/*
 * Checks Utilities on its own: each preference getter's default and that a setter's value reads
 * back, the fallback detailActivity takes when no details screen resolves, and getContacts showing
 * one toast per contact.
 */
package com.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.Garrovex.Device;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Preferences are read and written through the application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepTheirValuesAndHaveTheirDefaults() {
        // A fresh run reads the defaults, before any setter has written.
        assertTrue(Utilities.get3Dwallpaper(context));
        assertTrue(Utilities.getwallpaper(context));
        assertEquals("", Utilities.getPkgName(context));
        assertTrue(Utilities.getDemo(context));

        Utilities.set3Dwallpaper(context, false);
        Utilities.setwallpaper(context, false);
        Utilities.setPkgName(context, "com.whatsapp");
        Utilities.setDemo(context, false);

        assertFalse(Utilities.get3Dwallpaper(context));
        assertFalse(Utilities.getwallpaper(context));
        assertEquals("com.whatsapp", Utilities.getPkgName(context));
        assertFalse(Utilities.getDemo(context));
    }

    @Test
    public void detailActivityOpensTheAppListWhereThereAreNoAppDetails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, starting an intent that no activity resolves fails. Only the
        // manage-applications screen is registered, so the details intent fails and detailActivity
        // must fall back to that screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo appList = new ResolveInfo();
        appList.activityInfo = new ActivityInfo();
        appList.activityInfo.packageName = "com.android.settings";
        appList.activityInfo.name = "ManageApplications";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), appList);

        new Utilities(activity).detailActivity(activity, "com.whatsapp");
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void getContactsShowsEachContactsNameAndNumber() {
        // Needed only for the two contacts the provider holds.
        Device.setUp();

        new Utilities(context).getContacts(context);

        // Exactly two toasts, one per contact, each showing its name and number.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Name: Carla, Phone No: 555-0101"));
        assertTrue(ShadowToast.showedToast("Name: Bob, Phone No: 555-0102"));
    }
}
