/*
 * Checks the home activity under Robolectric: the loaded and sorted app list, what the pager shows
 * after apps are moved to home, launching from home, the home popup, and search with and without
 * the contacts permission. Each test starts from Device.setUp. withOnHome builds the home state
 * through the drawer's own popup and Back, so these tests also depend on the drawer working.
 */
package com.Garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.Entity.AppInfo;
import com.Entity.RecentAppInfo;
import com.Utils.Utilities;
import com.launcher.android.o.androido.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Device.setUp();
    }

    /**
     * Each long press opens a new popup, so the latest one is the one just opened.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the drawer, moves these apps to home through its popup and goes Back. */
    static MainActivity withOnHome(String... names) {
        Device.startHome();
        SearchAppsActivity drawer = Device.openDrawer();
        for (String name : names) {
            // Apps are moved in the order given, and the home pager shows them in that order.
            Device.item(drawer.findViewById(R.id.gridView1), name).performLongClick();
            popup().findViewById(R.id.movetohome).performClick();
        }
        return Device.back(drawer);
    }

    @Test
    public void startLoadsTheAppsSortedAndGivesWellKnownAppsTheirThemedIcons() {
        // Installed before startHome so the load picks it up; it must then land in sorted
        // position.
        Device.install("com.google.android.apps.photos", "Photos", true);
        Device.startHome();

        List<String> names = new ArrayList<String>();
        for (AppInfo app : Utilities.apps) {
            names.add(app.appname);
        }
        assertEquals(Arrays.asList("Browser", "Calculator", "Camera", "Launcher", "Notes", "Photos", "WhatsApp"), names);
        // A package in the default list yields its themed icon resource; an unlisted one yields 0.
        assertEquals(R.mipmap.camera, Utilities.searchPkg(MainActivity.defaultAppsPkgs, "com.android.camera"));
        assertEquals(0, Utilities.searchPkg(MainActivity.defaultAppsPkgs, "org.notes"));
    }

    @Test
    public void homeShowsTheHomeAppsAndATapLaunchesAndRecordsIt() {
        MainActivity home = withOnHome("Camera", "Notes");
        View pager = home.findViewById(R.id.pager);
        assertEquals(Arrays.asList("Camera", "Notes"), Device.names(pager));
        View camera = Device.item(pager, "Camera");
        // The themed icon is set as the view's background, so the background's source resource is
        // what gets checked.
        assertEquals(R.mipmap.camera, shadowOf(camera.findViewById(R.id.app_icon).getBackground()).getCreatedFromResId());

        // Compared with its value just before the tap rather than with a fixed number.
        int launches = MainActivity.ads_counter;
        Device.item(pager, "Notes").performClick();

        assertEquals("org.notes", shadowOf(home).getNextStartedActivity().getPackage());
        // The launched app is first in the recent list.
        assertEquals("Notes", RecentAppInfo.getAll().get(0).appname);
        assertEquals(launches + 1, MainActivity.ads_counter);
    }

    @Test
    public void longPressOnAHomeAppGivesAppInfoAndRemoveFromHomeWithoutLaunchingIt() {
        MainActivity home = withOnHome("Camera", "Notes");
        // Drains the intents queued by the drawer round trip, so the assertNull below sees only
        // what the long press started.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        View camera = Device.item(home.findViewById(R.id.pager), "Camera");
        long down = SystemClock.uptimeMillis();
        // A real down event, then a looper advance by the long-press timeout, fires the long
        // press; the up event then checks that it is not also taken as a tap.
        camera.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        camera.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Device.idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The home popup hides move-to-home and uninstall, leaving app info and removal.
        assertEquals(View.GONE, popup().findViewById(R.id.movetohome).getVisibility());
        assertEquals(View.GONE, popup().findViewById(R.id.uninstallApp).getVisibility());
        popup().findViewById(R.id.appInfo).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details screen opens for the pressed app's package URI.
        assertEquals("package:com.android.camera", details.getDataString());

        Device.item(home.findViewById(R.id.pager), "Camera").performLongClick();
        popup().findViewById(R.id.removefronlist).performClick();
        // Runs pending main-looper work before the rebuilt pager is read.
        Device.idle();
        assertEquals(Arrays.asList("Notes"), Device.names(home.findViewById(R.id.pager)));
    }

    @Test
    public void appInfoOfAHomeAppThatIsGoneSaysSo() {
        MainActivity home = withOnHome("Notes");
        // Removed after it is on home, so the pager still shows it but the installed check fails.
        Device.uninstall("org.notes");

        Device.item(home.findViewById(R.id.pager), "Notes").performLongClick();
        popup().findViewById(R.id.appInfo).performClick();

        assertEquals("App Not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchShowsAppsAndContactsThatStartWithTheText() {
        // Granted before start, so onCreate makes no request and the contacts query runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Its name starts with "n", so it appears in the second search but not the first.
        Device.addContact("Nora", "555-0103");
        MainActivity home = Device.startHome();
        GridView results = home.findViewById(R.id.search_gridView);

        ((EditText) home.findViewById(R.id.search)).setText("ca");
        Device.idle();
        assertEquals(View.VISIBLE, results.getVisibility());
        // Apps come before contacts, and a contact cell shows its number as its label.
        assertEquals(Arrays.asList("Calculator", "Camera", "555-0101"), Device.names(results));

        Device.item(results, "Camera").performClick();
        assertEquals("com.android.camera", shadowOf(home).getNextStartedActivity().getPackage());
        Device.item(results, "555-0101").performClick();
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        // The first contact inserted in setUp has id 1, so the view intent points at that
        // contact's URI.
        assertEquals(ContactsContract.Contacts.CONTENT_URI + "/1", contact.getDataString());

        ((EditText) home.findViewById(R.id.search)).setText("n");
        Device.idle();
        // Passing the Notes cell as convertView checks that a reused app cell shows no icon once
        // it holds a contact.
        View notes = results.getAdapter().getView(0, null, results);
        assertNull(((ImageView) results.getAdapter().getView(1, notes, results).findViewById(R.id.app_icon)).getDrawable());

        ((EditText) home.findViewById(R.id.search)).setText("");
        // Visibility is set inside the text watcher, so no idle is needed.
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void withoutTheContactsPermissionSearchShowsOnlyApps() {
        MainActivity home = Device.startHome();
        // Without the grant, onCreate requests the permission with the Utilities request code.
        assertEquals(Utilities.PERMISSIONS_REQUEST_READ_CONTACTS, shadowOf(home).getLastRequestedPermission().requestCode);

        ((EditText) home.findViewById(R.id.search)).setText("b");
        Device.idle();

        // One contact's name also starts with "b", but without the permission only the app
        // matches.
        assertEquals(Arrays.asList("Browser"), Device.names(home.findViewById(R.id.search_gridView)));
    }

    @Test
    public void theDrawerOpensFromHomeAndBackShowsWhatItPutOnHome() {
        MainActivity home = Device.startHome();
        SearchAppsActivity drawer = Device.openDrawer();
        assertTrue(Device.names(drawer.findViewById(R.id.gridView1)).contains("WhatsApp"));

        Device.item(drawer.findViewById(R.id.gridView1), "WhatsApp").performLongClick();
        popup().findViewById(R.id.movetohome).performClick();
        drawer.onBackPressed();
        // peek leaves the intent queued, because Device.back takes it to bring home to the front.
        Intent back = shadowOf(drawer).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(MainActivity.backFrmSecActivity);
        Device.back(drawer);

        // The app moved in the drawer shows on home after the reload.
        assertEquals(Arrays.asList("WhatsApp"), Device.names(home.findViewById(R.id.pager)));
    }
}
