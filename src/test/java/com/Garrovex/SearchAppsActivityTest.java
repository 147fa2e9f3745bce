/*
 * Checks the app drawer under Robolectric: the sorted four-column grid, the layout chosen when
 * soft keys take screen height, filtering, launches and the recent list, and each popup action.
 * Every test starts with the device set up, home started and the drawer opened through Device. The
 * helpers drive the drawer's own views: search types into its field, and launch filters, taps and
 * clears.
 */
package com.Garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.Entity.RecentAppInfo;
import com.Entity.SelectedAppInfo;
import com.launcher.android.o.androido.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAppsActivityTest {

    /**
     * Reassigned in one test after a second openDrawer.
     */
    private SearchAppsActivity drawer;

    @Before
    public void setUp() {
        Device.setUp();
        Device.startHome();
        drawer = Device.openDrawer();
    }

    private View grid() {
        return drawer.findViewById(R.id.gridView1);
    }

    private View longPress(String name) {
        Device.item(grid(), name).performLongClick();
        // The latest popup is the one this long press just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void search(String text) {
        ((EditText) drawer.findViewById(R.id.search_ap)).setText(text);
    }

    private static List<String> recent() {
        List<String> names = new ArrayList<String>();
        for (RecentAppInfo app : RecentAppInfo.getAll()) {
            names.add(app.appname);
        }
        return names;
    }

    private void launch(String name) {
        // Filtering first puts the named app in the grid; clearing afterwards restores the full
        // list for the next call.
        search(name);
        Device.item(grid(), name).performClick();
        search("");
    }

    @Test
    public void theDrawerShowsAllAppsSortedInFourColumnsAndHidesAnEmptyRecentRow() {
        assertEquals(Arrays.asList("Browser", "Calculator", "Camera", "Launcher", "Notes", "WhatsApp"), Device.names(grid()));
        // The grid's first child is a row of cells, and its four names show four columns.
        ViewGroup rows = (ViewGroup) ((ViewGroup) grid()).getChildAt(0);
        assertEquals(Arrays.asList("Browser", "Calculator", "Camera", "Launcher"), Device.names(rows.getChildAt(0)));
        // With no launches yet, the recent row and its separator are both hidden.
        assertEquals(View.GONE, drawer.findViewById(R.id.recent_gridView).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.seperator).getVisibility());
    }

    @Test
    public void theDrawerTakesTheLayoutWithRoomForSoftKeys() {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // A real height 100 px above the reported height counts as soft keys. Only the drawer
        // built after the change gets bottom padding; the one from setUp keeps 0.
        display.setRealHeight(ShadowDisplay.getDefaultDisplay().getHeight() + 100);
        SearchAppsActivity withSoftKeys = Robolectric.buildActivity(SearchAppsActivity.class).setup().get();

        View content = ((ViewGroup) withSoftKeys.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content.getPaddingBottom() > 0);
        assertEquals(0, ((ViewGroup) drawer.findViewById(android.R.id.content)).getChildAt(0).getPaddingBottom());
    }

    @Test
    public void typingFiltersByNamePrefixAndAnEmptyFieldShowsAllAgain() {
        // Upper-case text still matches, so the prefix test ignores case.
        search("CA");
        assertEquals(Arrays.asList("Calculator", "Camera"), Device.names(grid()));

        search("");
        assertEquals(6, Device.names(grid()).size());
    }

    @Test
    public void aTapAfterFilteringLaunchesTheAppShownAndRecordsIt() {
        // Compared with its value just before the tap rather than with a fixed number.
        int launches = MainActivity.ads_counter;
        search("ca");
        Device.item(grid(), "Camera").performClick();

        assertEquals("com.android.camera", shadowOf(drawer).getNextStartedActivity().getPackage());
        assertEquals(Arrays.asList("Camera"), recent());
        assertEquals(launches + 1, MainActivity.ads_counter);
    }

    @Test
    public void aRecentAppLaunchedAgainMovesToTheFrontAndTheFifthPushesOutTheOldest() {
        launch("Browser");
        launch("Calculator");
        launch("Browser");
        // Launching an app already in the list moves it to the front instead of adding it again.
        assertEquals(Arrays.asList("Browser", "Calculator"), recent());

        launch("Camera");
        launch("Notes");
        launch("WhatsApp");
        // Trace: starting from Browser, Calculator, each of Camera, Notes and the last app goes in
        // front. When the fifth distinct app arrives, the oldest, Calculator, drops out, leaving
        // four.
        assertEquals(Arrays.asList("WhatsApp", "Notes", "Camera", "Browser"), recent());
    }

    @Test
    public void theRecentRowShowsTheLaunchedAppsAndATapLaunchesOne() {
        launch("WhatsApp");
        // A fresh drawer is opened so its recent row is built with the launch in it.
        drawer = Device.openDrawer();

        View recentRow = drawer.findViewById(R.id.recent_gridView);
        assertEquals(View.VISIBLE, recentRow.getVisibility());
        assertEquals(Arrays.asList("WhatsApp"), Device.names(recentRow));
        Device.item(recentRow, "WhatsApp").performClick();

        assertEquals("com.whatsapp", shadowOf(drawer).getNextStartedActivity().getPackage());
    }

    @Test
    public void appInfoOpensTheDetailsOrSaysTheAppIsGone() {
        longPress("Notes").findViewById(R.id.appInfo).performClick();
        Intent details = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent carries the package URI; once the package is gone, the same action
        // gives a toast instead.
        assertEquals("package:org.notes", details.getDataString());

        Device.uninstall("org.notes");
        longPress("Notes").findViewById(R.id.appInfo).performClick();
        assertEquals("App Not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moveToHomeAfterFilteringAddsTheAppNamedOnceOnly() {
        search("ca");
        longPress("Calculator").findViewById(R.id.movetohome).performClick();
        // The second press hits the already-on-home check. A single stored row with Calculator's
        // package shows that the filtered position maps to the right app.
        longPress("Calculator").findViewById(R.id.movetohome).performClick();

        assertEquals("Already On Home Screen", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SelectedAppInfo.getAll().size());
        assertEquals("com.android.calculator2", SelectedAppInfo.getAll().get(0).pname);
    }

    @Test
    public void moveToHomeIsHiddenWhenSixteenAppsAreOnHome() {
        // Sixteen rows are saved straight to the store, without the drawer, to reach the limit.
        for (int i = 0; i < 16; i++) {
            SelectedAppInfo app = new SelectedAppInfo();
            app.pname = "app" + i;
            app.PhoneNo = "";
            app.save();
        }

        assertEquals(View.GONE, longPress("Notes").findViewById(R.id.movetohome).getVisibility());
    }

    @Test
    public void uninstallIsOfferedOnlyForAppsThatAreNotSystemApps() {
        // Calculator is installed as a system app and gets no uninstall row; the non-system app
        // does.
        assertEquals(View.GONE, longPress("Calculator").findViewById(R.id.uninstallApp).getVisibility());
        assertEquals(View.VISIBLE, longPress("WhatsApp").findViewById(R.id.uninstallApp).getVisibility());
    }

    @Test
    public void aConfirmedUninstallReloadsTheListAndTakesTheAppOffHome() {
        longPress("WhatsApp").findViewById(R.id.movetohome).performClick();
        longPress("Notes").findViewById(R.id.movetohome).performClick();

        longPress("WhatsApp").findViewById(R.id.uninstallApp).performClick();
        // Uninstall is started for a result, so the drawer reacts only when that result comes
        // back.
        Intent uninstall = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.whatsapp", uninstall.getDataString());

        // The package is removed first and RESULT_OK delivered afterwards, the order in which a
        // finished uninstall reports back.
        Device.uninstall("com.whatsapp");
        shadowOf(drawer).receiveResult(uninstall, Activity.RESULT_OK, null);

        // After the result, the grid reloads without the app, and only that app's home row is
        // deleted.
        assertFalse(Device.names(grid()).contains("WhatsApp"));
        assertEquals(1, SelectedAppInfo.getAll().size());
        assertEquals("org.notes", SelectedAppInfo.getAll().get(0).pname);
    }
}
