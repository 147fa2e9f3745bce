/*
 * Binds a list of installed apps into a RecyclerView grid of name-and-icon tiles. Each bind sets
 * the shared typeface, a rotating mask background and the installed app icon; when
 * Utilities.searchPkg returns a positive resource for the package, that resource is shown instead
 * of the icon. Tapping a tile launches the app, records it through Constants.addRecent and
 * increments MainActivity.ads_counter. A long press asks the hosting SearchAppsActivity to show
 * its popup, so the context passed in must be that activity.
 */
package com.Jalrifen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Garrovex.MainActivity;
import com.Garrovex.SearchAppsActivity;
import com.Entity.AppInfo;
import com.Utils.Constants;
import com.Utils.Utilities;
import com.launcher.android.o.androido.R;

import java.util.ArrayList;

public class AllAppAdapterTheme extends RecyclerView.Adapter<AllAppAdapterTheme.ViewHolder> {

    /**
     * Picks the next entry of mask_list; it advances once per bind call, so the mask follows bind
     * order rather than the item's position.
     */
    int mask_count = 0;
    int mask_list[] = {
            R.mipmap.mask_1, R.mipmap.mask_2, R.mipmap.mask_3
    };

    private Context context;
    /**
     * Static, so every instance shares one inflater and each constructor overwrites it.
     */
    private static LayoutInflater inflater = null;
    public Resources res;
    ArrayList<AppInfo> apps;
    private ArrayList<AppInfo> arraylist;
    public ArrayList<AppInfo> defaultApps;

    Utilities utilities;

    public AllAppAdapterTheme(Context mContext, ArrayList<AppInfo> mApps, ArrayList<AppInfo> mDefaultApps) {
        context = mContext;
        apps = mApps;
        // Copy of apps taken at construction; later changes to apps do not reach it.
        arraylist = new ArrayList<>();
        arraylist.addAll(apps);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        defaultApps = mDefaultApps;
        utilities = new Utilities(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_theme, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.text.setTypeface(MainActivity.tf);
        holder.text.setText(apps.get(position).getAppname());

        // Starting from 0, successive binds give 1, 2, 0, 1..., so tiles get mask_2, mask_3,
        // mask_1 in turn.
        mask_count++;
        if (mask_count == 3) {
            mask_count = 0;
        }

        // setBackground exists only from API 16 (JELLY_BEAN); older devices need
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.appIcon.setBackgroundDrawable(context.getResources().getDrawable(mask_list[mask_count]));
        } else {
            holder.appIcon.setBackground(context.getResources().getDrawable(mask_list[mask_count]));
        }



        try {
            // If the package is not installed, the exception is printed, the image is left as it
            // was, and binding continues.
            Drawable d = context.getPackageManager().getApplicationIcon(apps.get(position).getPname());
            holder.appIcon.setImageDrawable(d);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int drawable = utilities.searchPkg(defaultApps, apps.get(position).getPname());

        // A positive value is used as the background resource; the image is cleared first so the
        // installed icon does not draw over it.
        if (drawable >0){
            holder.appIcon.setImageDrawable(null);
            holder.appIcon.setBackgroundResource(drawable);
        }

        Log.e("custom Apps>>>", apps.get(position).getAppname() + " drawable id = "+  drawable);


      holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(apps.get(position).getPname());
                context.startActivity(LaunchIntent);

                Constants.addRecent(position, apps.get(position).getPname());

                ((SearchAppsActivity) context).overridePendingTransition(R.anim.fadin, R.anim.fadout);

                MainActivity.ads_counter++;
            }
        });


        // Returning true consumes the long press so no click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                ((SearchAppsActivity) context).showPopup(view, apps.get(position).getPname(), position);

                return true;
            }
        });




    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView appIcon;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.app_name);
            appIcon = view.findViewById(R.id.app_icon);
        }
    }
}
