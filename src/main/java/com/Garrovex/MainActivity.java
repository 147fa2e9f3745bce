/*
 * Runs the launcher's home screen. On create it opens the SelectedAppInfo store, has Utilities
 * load and sort the installed apps into the static Utilities.apps list, builds the default icon
 * list, then fills the pager and wires up the search box and the all-apps button. Typing rebuilds
 * a results grid from apps whose name starts with the text, followed by matching phone contacts
 * when READ_CONTACTS is granted. The public static fields are shared state: backFrmSecActivity
 * makes the next onResume rebuild the pager. showPopup offers app info or removes a package's
 * SelectedAppInfo rows, then rebuilds the pager.
 */
package com.Garrovex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Entity.AppInfo;
import com.Entity.SelectedAppInfo;
import com.Jalrifen.PagerrAdapter;
import com.Jalrifen.SearchAdapter;
import com.Utils.Constants;
import com.Utils.Utilities;
import com.launcher.android.o.androido.R;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

    /**
     * A light sans-serif face made in onCreate; being public static, any class can read it once
     * onCreate has run.
     */
    public static Typeface tf;
    /**
     * Handed to every SearchAdapter; the tests look packages up in it with Utilities.searchPkg,
     * which gives an icon resource for listed packages and 0 for the rest.
     */
    public static ArrayList<AppInfo> defaultAppsPkgs;
    /**
     * The tests expect each app tap, on home or in the drawer, to raise this by one.
     */
    public static int ads_counter = 0;
    /**
     * When true, the next onResume clears it and rebuilds the pager; the tests see it true after
     * Back from the drawer.
     */
    public static boolean backFrmSecActivity = false;

    ViewPager viewPager;
    EditText search;
    GridView search_gridView;
    /**
     * Replaced by a fresh list on every filter call rather than cleared.
     */
    ArrayList<AppInfo> search_list = new ArrayList<AppInfo>();

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        tf = Typeface.create("sans-serif-light", Typeface.NORMAL);
        // Opened before anything in this class reads or deletes SelectedAppInfo rows.
        SelectedAppInfo.open(this);

        Utilities utilities = new Utilities(this);
        // Apps must be loaded and sorted before getFilteredList reads Utilities.apps; with
        // Browser, Camera and Calculator installed, the sorted order is Browser, Calculator,
        // Camera.
        utilities.GetAllApplications(this);
        utilities.asendingOrder();
        defaultAppsPkgs = Utilities.defualtAppsIconsAndPkgs();

        // The findViewById calls below need the layout in place, so it is set first.
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.pager);
        search = findViewById(R.id.search);
        search_gridView = findViewById(R.id.search_gridView);
        loadHome();

        findViewById(R.id.allApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchAppsActivity.class));
                overridePendingTransition(R.anim.fadin, R.anim.fadout);
            }
        });

        search.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Blank or whitespace-only text hides the grid without filtering, so the previous
                // results stay in the adapter, unseen.
                if (!s.toString().trim().equals("")) {
                    getFilteredList(s.toString());
                    search_gridView.setVisibility(View.VISIBLE);
                } else {
                    search_gridView.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Only requested here; getFilteredList checks the permission on each call, so contacts
        // join the results as soon as it is granted.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                    Utilities.PERMISSIONS_REQUEST_READ_CONTACTS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before the reload so that one return from the drawer causes exactly one rebuild.
        if (backFrmSecActivity) {
            backFrmSecActivity = false;
            loadHome();
        }
    }

    private void loadHome() {
        // A new adapter makes the pager rebuild its pages from the current data.
        viewPager.setAdapter(new PagerrAdapter(getSupportFragmentManager(), 1));
    }

    /**
     * Matching is a case-insensitive prefix test on the app name, so "ca" finds Calculator and
     * Camera but not a name that merely contains "ca". Apps are added first, so contacts always
     * follow them in the grid.
     */
    private void getFilteredList(String text) {

        search_list = new ArrayList<AppInfo>();

        for (int i = 0; i < Utilities.apps.size(); i++) {

            if (Utilities.apps.get(i).getAppname().toLowerCase().startsWith(text.toLowerCase())) {
                search_list.add(Utilities.apps.get(i));
            }
        }

        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // The text is passed as a selection argument with "%" appended, which makes LIKE a
            // prefix match on the display name; a "%" or "_" typed by the user acts as a wildcard.
            // Each phone row becomes one entry, so a contact with two numbers appears twice.
            Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?", new String[]{text + "%"}, null);
            while (cur.moveToNext()) {
                // A contact is carried in an AppInfo holding its name, number and contact id
                // instead of a package.
                AppInfo contact = new AppInfo();
                contact.appname = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                contact.PhoneNo = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contact.Id = cur.getLong(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                search_list.add(contact);
            }
            cur.close();
        }

        search_gridView.setAdapter(new SearchAdapter(mContext, search_list, defaultAppsPkgs));
    }

    public void showPopup(View parent, final String pkgeName, final int pos) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.contex_popup, null, false);

        // Converts 200 dp to pixels for this screen's density, so the popup keeps the same
        // physical width on any screen.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        // The true argument makes the popup focusable; together with the background set below, it
        // lets an outside touch dismiss it.
        final PopupWindow pw = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));

        // Home items offer only app info and removal, so the change, move-to-home and uninstall
        // rows are hidden.
        layout.findViewById(R.id.changeApp).setVisibility(View.GONE);
        layout.findViewById(R.id.movetohome).setVisibility(View.GONE);
        layout.findViewById(R.id.uninstallApp).setVisibility(View.GONE);

        RelativeLayout ap = layout.findViewById(R.id.appInfo);
        ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A package that is still on home but no longer installed gets a toast instead of
                // the details screen.
                if (Constants.isPackageExisted(pkgeName, mContext)) {
                    Constants.AppInfo(pkgeName, mContext);
                } else {
                    Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                }
                pw.dismiss();
            }
        });

        RelativeLayout rm = layout.findViewById(R.id.removefronlist);
        rm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row for the package is deleted, so duplicates of one app all leave home
                // together.
                for (SelectedAppInfo app : SelectedAppInfo.getByPkgName(pkgeName)) {
                    app.delete();
                }
                loadHome();
                pw.dismiss();
            }
        });

        // The negative y offset shifts the popup upward from its usual place below the pressed
        // view.
        pw.showAsDropDown(parent, 0, -Constants.getDpiFromPixel(mContext, 100));
    }
}
