/*
 * Holds a banner page whose whole item view is the ImageView that images are loaded into.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片ViewHolder
 *
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(ImageView view) {
        super(view);
        this.imageView = view;
    }
}
