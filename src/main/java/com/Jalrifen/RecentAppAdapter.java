/*
 * Shows recently used apps in an AdapterView grid, reusing item views through a ViewHolder kept in
 * each view's tag. Only entries whose PhoneNo is empty are bound. Binding sets the name, a
 * rotating mask background, and the installed icon or a themed background from
 * Utilities.searchPkg. It also sets a click listener that launches the app with a fade transition
 * and increments MainActivity.ads_counter. No long-press listener is registered, and
 * Constants.addRecent is not called.
 */
package com.Jalrifen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Garrovex.MainActivity;
import com.Entity.AppInfo;
import com.Entity.RecentAppInfo;
import com.Utils.Utilities;
import com.launcher.android.o.androido.R;

import java.util.ArrayList;
import java.util.List;

public class RecentAppAdapter extends BaseAdapter {

    int mask_count = 0;
    int mask_list[] = { R.mipmap.mask_1, R.mipmap.mask_2, R.mipmap.mask_3 };

    private Context context;
    private static LayoutInflater inflater = null;
    public Resources res;
    List<RecentAppInfo> apps;
    public ArrayList<AppInfo> defaultApps;

    /**
     * Overwritten with SDK_INT on every getView and used only to choose the background API below.
     */
    int sdk;

    private Drawable appIcons;
    Utilities utilities;

    public RecentAppAdapter(Context mContext, List<RecentAppInfo> mApps, ArrayList<AppInfo> mDefaultApps) {
        context = mContext;
        apps = mApps;
        defaultApps = mDefaultApps;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        utilities = new Utilities(mContext);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;

        // With no view to recycle, inflate grid_item_theme and cache its name and icon views in
        // the tag; recycled views reuse that holder.
        if (convertView == null) {

            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.grid_item_theme, null);
            holder.text = vi.findViewById(R.id.app_name);
            holder.appIcon = vi.findViewById(R.id.app_icon);
            vi.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            sdk = android.os.Build.VERSION.SDK_INT;

            holder.text.setTypeface(MainActivity.tf);

            // Cycles 1, 2, 0 across getView calls, so rows show mask_2, mask_3, mask_1 in the
            // order they are drawn.
            mask_count++;
            if (mask_count == 3) {
                mask_count = 0;
            }

            // Entries with a non-empty PhoneNo are not bound; their view comes back unchanged.
            if (apps.get(position).PhoneNo.equalsIgnoreCase("")) {

                holder.text.setText(apps.get(position).appname);

                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.appIcon.setBackgroundDrawable(context.getResources().getDrawable(mask_list[mask_count]));
                } else {
                    holder.appIcon.setBackground(context.getResources().getDrawable(mask_list[mask_count]));
                }

                try {
                    // A missing package leaves the image as it was; the exception is printed and
                    // binding continues.
                    Drawable d = context.getPackageManager().getApplicationIcon(apps.get(position).pname);
                    holder.appIcon.setImageDrawable(d);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                int drawable = utilities.searchPkg(defaultApps, apps.get(position).pname);

                // A positive value means a themed resource was found: it replaces the background,
                // and the image is cleared so the resource shows on its own.
                if (drawable >0){
                    holder.appIcon.setImageDrawable(null);
                    holder.appIcon.setBackgroundResource(drawable);
                }


                vi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The context must be an Activity, since the transition call below casts
                        // it to one.
                        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(apps.get(position).pname);
                        context.startActivity(LaunchIntent);

                        ((Activity) context).overridePendingTransition(R.anim.fadin, R.anim.fadout);

                        MainActivity.ads_counter++;
                    }
                });

            }

        } catch (Exception e1) {
            // Errors while binding are printed and swallowed; the view is returned anyway.
            e1.printStackTrace();
        }
        return vi;
    }

    public static class ViewHolder {
        private TextView text;
        private ImageView appIcon;
    }
}
