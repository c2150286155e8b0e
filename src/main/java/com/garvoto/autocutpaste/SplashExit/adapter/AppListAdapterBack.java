/*
 * Supplies cells for a BaseAdapter-backed list or grid, each showing one app's name and icon from
 * the caller's list. getView inflates a cell only when no recycled view is passed in, sizes it to
 * a third of the screen width and caches its child views in a ViewHolder tag. Every call,
 * including reuse, then sets the name, starts a Glide icon load with the launcher icon as
 * placeholder and restarts the zoom animation on the cell.
 */
package com.garvoto.autocutpaste.SplashExit.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvoto.autocutpaste.R;
import com.garvoto.autocutpaste.SplashExit.model.AppList;

import java.util.ArrayList;

public class AppListAdapterBack extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so getCount and getView
     * read the caller's list itself and not a copy.
     */
    ArrayList<AppList> appLists = new ArrayList<AppList>();
    private Activity activity;
    private static LayoutInflater inflater = null;
    int width;

    public AppListAdapterBack(Activity activity, ArrayList<AppList> appLists) {
        this.activity = activity;
        this.appLists = appLists;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return appLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the AppList; callers that need the app must index appLists
        // themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds the three child views found once per inflated cell, so binding a recycled cell skips
     * the findViewById lookups.
     */
    static class ViewHolder {
        LinearLayout llApp;
        ImageView imgIcon;
        TextView txtname;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        //---getting display width
        width = activity.getResources().getDisplayMetrics().widthPixels;

        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_appstore_back, parent, false);
            // Only newly inflated cells get this width. A 1080 px wide display gives 1080 / 3 =
            // 360 px cells, with the height set by content.
            LayoutParams params = new LayoutParams(width / 3, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            holder = new ViewHolder();
            holder.llApp = view.findViewById(R.id.llApp);
            holder.imgIcon = view.findViewById(R.id.imgLogo);
            holder.txtname = view.findViewById(R.id.txtName);


            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        holder.txtname.setText(appLists.get(position).getAppName());
        Glide.with(activity)
                .load(appLists.get(position).getAppImage())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imgIcon);
        // Runs on every bind, so a scrolled-in recycled cell animates again.
        holder.llApp.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoominout));
        System.gc();
        return view;
    }
}
