/*
 * Prepares the Robolectric environment that the home and drawer tests run in, and drives their
 * activities. setUp installs five launchable packages (three flagged as system apps) and gives
 * each an icon. It also registers a contacts provider under the ContactsContract authority with
 * two contacts, and routes AsyncTask work to a paused executor. startHome must run before
 * openDrawer and back, since both use the home controller it stores. names and item search a view
 * tree for the app_name labels that the grids show.
 */
package com.Garrovex;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.android.o.androido.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import contacts.ContactsProvider;

/** The stand-in device that the start command and the tests run on: a few launchable apps and contacts. */
public class Device {

    /**
     * AsyncTask work queues here and runs only when runAll is called, so the caller decides when
     * background loading finishes.
     */
    static PausedExecutorService background;
    /**
     * Set by startHome; openDrawer and back drive the same home instance through it.
     */
    static ActivityController<MainActivity> home;

    public static void setUp() {
        install("com.android.browser", "Browser", true);
        install("com.android.calculator2", "Calculator", true);
        install("com.android.camera", "Camera", true);
        install("com.whatsapp", "WhatsApp", false);
        install("org.notes", "Notes", false);
        // The app's own package also gets an icon, like the installed packages.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon(RuntimeEnvironment.getApplication().getPackageName(), new ColorDrawable(Color.GRAY));
        // Every ContactsContract URI the app queries resolves to this provider.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        addContact("Carla", "555-0101");
        addContact("Bob", "555-0102");
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * The system argument sets FLAG_SYSTEM, which the tests tie to whether uninstall is offered.
     * The activity pkg + ".Main" with a MAIN/LAUNCHER filter makes the package appear in a query
     * for launchable apps.
     */
    static void install(String pkg, String label, boolean system) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.setApplicationIcon(pkg, new ColorDrawable(Color.GRAY));
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Undoes install in reverse order (filter, activity, then package), using the same component
     * name that install built.
     */
    static void uninstall(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.clearIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"));
        pm.removeActivity(new ComponentName(pkg, pkg + ".Main"));
        pm.removePackage(pkg);
    }

    /**
     * The contact row is inserted first so the phone row can point at its id, parsed from the last
     * segment of the returned URI. The first contact inserted gets a URI ending in /1, so its id
     * is 1.
     */
    static void addContact(String name, String number) {
        ContentValues person = new ContentValues();
        person.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, person);
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, Long.parseLong(uri.getLastPathSegment()));
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
    }

    static MainActivity startHome() {
        // setup takes the activity through create, start and resume; idle then runs whatever those
        // steps posted to the main looper.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return home.get();
    }

    static SearchAppsActivity openDrawer() {
        home.get().findViewById(R.id.allApps).performClick();
        // The click only queues the intent; it is taken here and fed to the drawer, while home is
        // paused and stopped as it would be behind another activity.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        SearchAppsActivity drawer = Robolectric.buildActivity(SearchAppsActivity.class, intent).setup().get();
        // Runs the drawer's queued background tasks, then idle delivers their results on the main
        // thread.
        background.runAll();
        idle();
        return drawer;
    }

    /** Back from the drawer: home comes to the front again. */
    static MainActivity back(SearchAppsActivity drawer) {
        drawer.onBackPressed();
        // Back in the drawer starts an intent; handing it to home and restarting reaches onResume,
        // where backFrmSecActivity makes home reload.
        home.newIntent(shadowOf(drawer).getNextStartedActivity()).restart().start().resume();
        idle();
        return home.get();
    }

    static void idle() {
        // Runs every task that is due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names that the views below root show, in order. */
    static List<String> names(View root) {
        // Walks depth-first, parent before children. isShown also checks ancestors, so labels
        // inside a GONE grid are left out.
        List<String> names = new ArrayList<String>();
        if (root.getId() == R.id.app_name && root.isShown()) {
            names.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                names.addAll(names(((ViewGroup) root).getChildAt(i)));
            }
        }
        return names;
    }

    /** The item below root that shows this name. */
    static View item(View root, String name) {
        // Returns the parent of the first matching label in depth-first order (the whole grid
        // cell), or null if none matches. Unlike names, it ignores visibility. Any view with the
        // app_name id must be a TextView.
        if (root.getId() == R.id.app_name && ((TextView) root).getText().toString().equals(name)) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
