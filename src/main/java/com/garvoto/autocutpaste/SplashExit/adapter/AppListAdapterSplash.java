/*
 * Backs a RecyclerView of apps, showing each one's name and icon and opening its link when the
 * card is tapped. The holder attaches the click listener once, when it is created, and looks the
 * app up by the holder's current adapter position at click time. The listener therefore stays
 * correct after the holder is rebound to another row. The link opens through an ACTION_VIEW
 * intent, and a long toast is shown when no installed activity can handle it.
 */
package com.garvoto.autocutpaste.SplashExit.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvoto.autocutpaste.R;
import com.garvoto.autocutpaste.SplashExit.model.AppList;

import java.util.ArrayList;

public class AppListAdapterSplash extends RecyclerView.Adapter<AppListAdapterSplash.AppListViewHolder> {

    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder overwrites it.
     */
    View view;
    ArrayList<AppList> appLists = new ArrayList<AppList>();
    Context context;
    LayoutInflater layoutInflater;


    /**
     * Non-static inner class, so the click listener can read the enclosing adapter's context and
     * appLists.
     */
    class AppListViewHolder extends RecyclerView.ViewHolder {
        TextView txtAppName;
        ImageView ivApp;
        LinearLayout cvApp;
        CardView card_view;

        public AppListViewHolder(View item) {
            super(item);
            txtAppName = item.findViewById(R.id.txtName);
            ivApp = item.findViewById(R.id.imgLogo);
            card_view=item.findViewById(R.id.card_view);
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getAdapterPosition is read when the tap happens, not when the holder is
                        // built, so it names the row the holder shows now.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(getAdapterPosition()).getAppUrl())));
                    }
                    catch (ActivityNotFoundException e) {
                        // Reached when no activity resolves the ACTION_VIEW intent for the parsed
                        // link.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    public AppListAdapterSplash(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = layoutInflater.inflate(R.layout.list_appstore_main, parent, false);
        return new AppListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppListViewHolder holder, final int position) {
        holder.txtAppName.setText(appLists.get(position).getAppName());
        // Glide replaces any earlier load aimed at the same ImageView, so a recycled holder ends
        // up with this row's icon.
        Glide.with(context).load(appLists.get(position).getAppImage()).into(holder.ivApp);
    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }
}
