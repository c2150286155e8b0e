/*
 * RecyclerView adapter for the overlay picker: it shows drawable resource ids as 100×100
 * thumbnails and highlights one chosen cell. The chosen cell's background is grey_500 and every
 * other cell's is grey_300. A tap refreshes the previously chosen cell, records the new position
 * and refreshes that cell, so only one highlight exists at a time. selected_position begins at 0,
 * meaning the first overlay is chosen initially. The field is public, and writing it directly
 * redraws nothing by itself.
 */
package com.garvoto.autocutpaste.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvoto.autocutpaste.R;

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.ViewHolder> {

    /**
     * Drawable resource ids loaded through Glide; the array length is the item count.
     */
    private Integer[] stickerImage;
    private Activity activity;
    public int selected_position = 0;

    public OverlayAdapter(Activity act, Integer[] image){
        activity = act;
        stickerImage = image;
    }

    @NonNull
    @Override
    public OverlayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing null as the root drops the layout_* attributes declared on the item layout's
        // root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.overlay_item_view,null);
        return new OverlayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OverlayAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Glide.with(activity).load(stickerImage[position]).apply(new RequestOptions().override(100, 100)).into(holder.imageView);
        if (selected_position == position) {
            holder.itemView.setBackgroundResource(R.color.grey_500);
        } else {
            holder.itemView.setBackgroundResource(R.color.grey_300);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshing the old position before reassigning lets that cell rebind as
                // grey_300. For example, moving from 0 to 3 repaints cell 0 grey_300 and cell 3
                // grey_500.
                notifyItemChanged(selected_position);
                // Stores the position captured when this cell was bound; the array stays the same
                // for the adapter's lifetime in the shown code.
                selected_position = position;
                notifyItemChanged(selected_position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerImage.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        RelativeLayout myBackground;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_image);
            myBackground = itemView.findViewById(R.id.myBackground);
        }
    }

}
