package com.Garrovex;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.launcher.android.o.androido.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: MainActivity under Robolectric on the stand-in device. It prints what the home
 * screen and the app drawer show, moves the first app of the drawer to home and goes Back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Runs this class through JUnit so Robolectric sets up the environment. Failure traces go to
     * stderr, and the exit code is 0 only if every test passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Device.setUp();
        MainActivity home = Device.startHome();
        System.out.println("Home screen: " + Device.names(home.findViewById(R.id.pager)));

        SearchAppsActivity drawer = Device.openDrawer();
        System.out.println("App drawer: " + Device.names(drawer.findViewById(R.id.gridView1)));

        // The first name in label order, Browser on this device.
        String first = Device.names(drawer.findViewById(R.id.gridView1)).get(0);
        Device.item(drawer.findViewById(R.id.gridView1), first).performLongClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.movetohome).performClick();
        // Back delivers the drawer's intent to home, which reloads its pages before the last
        // print.
        Device.back(drawer);
        System.out.println("Home screen after Move to home of " + first + ": " + Device.names(home.findViewById(R.id.pager)));
    }
}
