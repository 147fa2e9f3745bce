/*
 * Shows a searchable grid of installed apps, with a strip of recent apps above it. On start it
 * loads the saved recent-app records, then runs a background task that posts adapter setup onto
 * the UI thread. Typing in the search field rebuilds the grid adapter from a prefix-filtered copy
 * of the shared Utilities.apps list, and clearing the field restores the full list. showPopup
 * builds a menu offering app info, add-to-home and uninstall. An uninstall result comes back
 * through onActivityResult, which reloads the shared list and then deletes saved home entries for
 * the package that uninstallApps stored in pkg.
 */
package com.Garrovex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Jalrifen.AllAppAdapterTheme;
import com.Jalrifen.RecentAppAdapter;
import com.Entity.AppInfo;
import com.Entity.RecentAppInfo;
import com.Entity.SelectedAppInfo;
import com.Utils.Constants;
import com.Utils.Utilities;
import com.launcher.android.o.androido.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAppsActivity extends Activity implements View.OnClickListener {

    /**
     * The app grid, which gets a 4-column GridLayoutManager in task().
     */
    private RecyclerView listApps;
    /**
     * Replaced with a new adapter on every filter change, uninstall reload and task run, rather
     * than updated in place.
     */
    private AllAppAdapterTheme allAppAdapter;
    EditText search_ap;
    GridView recent_gridView;
    ImageView seperator;
    /**
     * Reloaded from storage on every onStart, so the strip reflects records saved while the
     * activity was stopped.
     */
    List<RecentAppInfo> recentAppList;
    RecentAppAdapter recentAppAdapter;
    /**
     * pkg is written by uninstallApps and read later by deleteFromDb once the uninstall result
     * arrives; ps is written by the popup's uninstall handler.
     */
    String pkg,ps;
    /**
     * Reused across searches. After a filter, search_list refers to this same list object, so
     * clearing one clears the other.
     */
    ArrayList<AppInfo> tempList = new ArrayList<AppInfo>();
    ArrayList<AppInfo> search_list = new ArrayList<AppInfo>();
    /**
     * Written by isSystemApp and read straight after it in showPopup; it is null when no launcher
     * activity resolves for the package.
     */
    ResolveInfo resolveInfo;
    public int currentapiVersion;

    Context mContext;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = getWindow();
        currentapiVersion = Build.VERSION.SDK_INT;

        mContext = this;

        // Lets the window draw under the status and navigation bars on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            win.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Translucent status must be off for the status bar colour set below to take
                // effect.
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getWindow().getDecorView() != null) {
                // On API 23+ this asks for dark status bar icons, for use on a light background.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
        }


        // Picks one of two layouts depending on whether the device has on-screen navigation keys.
        if (Constants.hasSoftKeys(win.getWindowManager(), mContext)) {
            setContentView(R.layout.app_list2);
        } else {
            setContentView(R.layout.app_list);
        }

        // Lays content out behind the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        recent_gridView = findViewById(R.id.recent_gridView);
        seperator = findViewById(R.id.seperator);
        search_ap = findViewById(R.id.search_ap);
        listApps = findViewById(R.id.gridView1);

        search_ap.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A blank or whitespace-only query shows the whole Utilities.apps list; any other
                // text filters it.
                if (!s.toString().trim().equals("")) {
                    getFilteredList(s.toString());
                } else {
                    allAppAdapter = new AllAppAdapterTheme(mContext, Utilities.apps, MainActivity.defaultAppsPkgs);

                    listApps.setAdapter(allAppAdapter);
                    allAppAdapter.notifyDataSetChanged();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Case-insensitive prefix match on app name, keeping the order of Utilities.apps. For example,
     * "ca" keeps "Camera" and "Calculator" but not "Google Camera". The untrimmed text is used, so
     * " ca" with a leading space matches no name that lacks one.
     */
    private void getFilteredList(String text) {


        tempList.clear();
        search_list.clear();


        for (int i = 0; i < Utilities.apps.size(); i++) {

            if (Utilities.apps.get(i).getAppname().toLowerCase().startsWith(text.toLowerCase())) {
                tempList.add(Utilities.apps.get(i));
            }
        }
        search_list = tempList;


        allAppAdapter = new AllAppAdapterTheme(mContext, search_list, MainActivity.defaultAppsPkgs);
        listApps.setAdapter(allAppAdapter);
        allAppAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Only the uninstall request code is handled. RESULT_OK rebuilds and sorts the shared app
     * list, then shows it before the saved home entries are purged; other codes are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == Utilities.UNINSTALL_REQUEST_CODE) {


            if (resultCode == RESULT_OK) {

                Utilities utilities = new Utilities(getApplicationContext());
                utilities.GetAllApplications(getApplicationContext());
                utilities.asendingOrder();
                allAppAdapter = new AllAppAdapterTheme(this, Utilities.apps, MainActivity.defaultAppsPkgs);

                listApps.setAdapter(allAppAdapter);
                // Relies on pkg having been set by uninstallApps before the uninstaller was
                // launched.
                deleteFromDb();


            } else if (resultCode == RESULT_CANCELED) {
                Log.d("LauncherX", "0");
            } else if (resultCode == RESULT_FIRST_USER) {
                Log.d("LauncherX", "1");
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The size check runs first; an empty list hides both the recent grid and its separator.
        recentAppList = RecentAppInfo.getAll();
        if (recentAppList.size() < 1 || recentAppList == null) {
            recent_gridView.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
        }
        // The adapters are attached by the task, so the grids stay empty until it has posted its
        // work.
        bgTask runner = new bgTask();
        runner.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }


    /**
     * EXTRA_RETURN_RESULT asks the system uninstaller to report a result code, which is what makes
     * the RESULT_OK branch in onActivityResult reachable.
     */
    public void uninstallApps(Context cntxt, String app) {

        pkg = app;

        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);

        intent.setData(Uri.parse("package:"
                + app));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, Utilities.UNINSTALL_REQUEST_CODE);

    }

    @Override
    public void onBackPressed() {

        // The static flag is set before MainActivity is launched. FLAG_ACTIVITY_CLEAR_TOP removes
        // activities stacked above an existing MainActivity in the task instead of adding another
        // copy.
        MainActivity.backFrmSecActivity = true;
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    /**
     * Returns the system navigation bar height in dp, or 0 when the platform dimen is missing. For
     * example, 126 px at density 3.0 gives 42.0.
     */
    private float getNavigationBarHeight() {

        float h = 0.0f;
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");


        if (resourceId > 0) {

            float density = getResources().getDisplayMetrics().density;

            h = resources.getDimensionPixelSize(resourceId) / density;
        }

        return h;

    }

    /**
     * Called from the background task's doInBackground. The adapter and layout-manager changes are
     * posted to the UI thread through runOnUiThread.
     */
    private void task() {


        listApps.setHasFixedSize(true);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recent grid gets an adapter only when there are recent records, which
                // matches the hidden state set in onStart.
                if (recentAppList.size() > 0) {

                    recentAppAdapter = new RecentAppAdapter(mContext, recentAppList, MainActivity.defaultAppsPkgs);
                    recent_gridView.setAdapter(recentAppAdapter);

                }
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
                listApps.setLayoutManager(mLayoutManager);

                allAppAdapter = new AllAppAdapterTheme(SearchAppsActivity.this, Utilities.apps, MainActivity.defaultAppsPkgs);
                listApps.setAdapter(allAppAdapter);
            }
        });

    }

    public void showPopup(View parent, final String pkgeName, final int pos) {

        // layout of popup window
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.contex_popup, null, false);

        // Converts 200 dp to pixels; at density 2.0 the popup is 400 px wide.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The final true makes the popup focusable, so outside touches and back dismiss it.
        final PopupWindow pw = new PopupWindow(layout, width, height, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));

        // The change-app and remove-from-list rows are always hidden here; only info, add-to-home
        // and uninstall can appear.
        layout.findViewById(R.id.changeApp).setVisibility(View.GONE);

        RelativeLayout ap = layout.findViewById(R.id.appInfo);

        ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row checks again that the package is still installed before acting, because
                // the popup can outlive an uninstall.
                if (Constants.isPackageExisted(pkgeName, mContext)) {
                    Constants.AppInfo(pkgeName, mContext);
                } else {
                    Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                }

                pw.dismiss();
            }
        });
        List<SelectedAppInfo> selectedAppInfos = SelectedAppInfo.getAll();

        // The home set is capped at 16 entries. At 16 or more saved entries the add-to-home row is
        // hidden instead of wired.
        if (selectedAppInfos.size() < 16) {
            RelativeLayout mt = layout.findViewById(R.id.movetohome);
            mt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constants.isPackageExisted(pkgeName, mContext)) {
                        addtoHome(pos, pkgeName);

                    } else {
                        Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                    }
                    pw.dismiss();
                }
            });
        } else {
            layout.findViewById(R.id.movetohome).setVisibility(View.GONE);
        }

        layout.findViewById(R.id.removefronlist).setVisibility(View.GONE);

        // Fills resolveInfo. When nothing resolves, the uninstall row keeps its layout visibility
        // and gets no listener.
        isSystemApp(pkgeName);

        if (resolveInfo != null) {
            // Packages that Constants.isSystemPackage reports as system packages get no uninstall
            // option.
            if (!Constants.isSystemPackage(resolveInfo)) {
                RelativeLayout ui = layout.findViewById(R.id.uninstallApp);
                ui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Constants.isPackageExisted(pkgeName, mContext)) {
                            uninstallApps(mContext, pkgeName);
                            ps = pkgeName;
                        } else {
                            Toast.makeText(mContext, "App Not Installed", Toast.LENGTH_LONG).show();
                        }
                        pw.dismiss();
                    }
                });

            } else {
                layout.findViewById(R.id.uninstallApp).setVisibility(View.GONE);
            }
        }

        // show the popup below the anchor, shifted up by 100
        pw.showAsDropDown(parent, 0, -Constants.getDpiFromPixel(mContext, 100));

    }

    /**
     * Deletes every saved home entry whose package equals pkg; when none match, nothing happens.
     */
    public void deleteFromDb() {
        List<SelectedAppInfo> appInfo = SelectedAppInfo.getByPkgName(pkg);

        if (appInfo.size() > 0) {

            for (int i = 0; i < appInfo.size(); i++) {
                appInfo.get(i).delete();

            }

        }
    }

    /**
     * Returns nothing; its result is left in resolveInfo, the launcher activity of the package or
     * null.
     */
    public void isSystemApp(String pkgeName) {

        Intent mainIntent = new Intent();
        mainIntent.setPackage(pkgeName);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        resolveInfo = getPackageManager().resolveActivity(mainIntent, 0);
    }

    /**
     * Packages that already have a saved entry are refused with a toast. Otherwise pos is replaced
     * by the index of the last app in Utilities.apps with that package name. It keeps the caller's
     * value only when no name matches.
     */
    public void addtoHome(int pos, String pname) {

        List<SelectedAppInfo> appInfo = SelectedAppInfo.getByPkgName(pname);

        if (appInfo.size() > 0) {

            Toast.makeText(mContext, "Already On Home Screen", Toast.LENGTH_LONG).show();

        } else {

            for (int i = 0; i < Utilities.apps.size(); i++) {
                if (Utilities.apps.get(i).getPname().equals(pname)) {
                    pos = i;
                }
            }
            // Copies the display and identity fields of the chosen app into a new home record and
            // persists it.
            SelectedAppInfo selectedAppInfo = new SelectedAppInfo();
            selectedAppInfo.appname = Utilities.apps.get(pos).getAppname();
            selectedAppInfo.Idd = Utilities.apps.get(pos).getId();
            selectedAppInfo.PhoneNo = Utilities.apps.get(pos).getPhoneNo();
            selectedAppInfo.pname = Utilities.apps.get(pos).getPname();
            selectedAppInfo.versionName = Utilities.apps.get(pos).getVersionName();
            selectedAppInfo.versionCode = Utilities.apps.get(pos).getVersionCode();
            selectedAppInfo.icon = Utilities.apps.get(pos).getIcon();
            selectedAppInfo.color = Utilities.apps.get(pos).getColor();
            selectedAppInfo.save();
        }
    }

    /**
     * A raw AsyncTask whose only job is to call task(). Its pre and post steps add nothing beyond
     * the superclass.
     */
    private class bgTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Object doInBackground(Object[] params) {
            task();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

        }
    }
}
