/*
 * Supplies the banner's pages, one ImageView per image URL. Each created view fills its parent,
 * gets equal left and right margins from horizontalMargin, and is clipped to a rounded outline of
 * cornerRadius. Binding then uses Glide to load the URL into that view as a center-cropped bitmap.
 * The constructor that takes a defaults mask lets a caller set either value to zero.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import base.view.RoundOutlineProvider;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter
 *
 */
public final class BannerImageAdapter extends BannerAdapter<String, ImageViewHolder> {

    public final Context context;
    /**
     * In dp; each created view converts it to pixels using the display density.
     */
    public final float horizontalMargin;
    public final double cornerRadius;

    /**
     * For example, a mask of 12 zeroes both values, 4 zeroes only the margin, and 0 keeps the
     * values passed in.
     */
    public BannerImageAdapter(Context context, List imageUrls, float horizontalMargin, double cornerRadius, int defaultsMask) {
        super(imageUrls);
        // bits 4 and 8 select the default margin and corner radius
        if ((defaultsMask & 4) != 0) {
            horizontalMargin = 0.0F;
        }
        if ((defaultsMask & 8) != 0) {
            cornerRadius = 0.0;
        }
        this.context = context;
        this.horizontalMargin = horizontalMargin;
        this.cornerRadius = cornerRadius;

    }

    public BannerImageAdapter(Context context, List<String> imageUrls, float horizontalMargin, double cornerRadius) {
        super(imageUrls);
        this.context = context;
        this.horizontalMargin = horizontalMargin;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void onBindView(ImageViewHolder holder, String data, int position, int size) {
        Glide.with(context).asBitmap().load(data).centerCrop().into(holder.imageView);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        // margin in dp converted to px
        int leftMargin = (int)(this.horizontalMargin * context.getResources().getDisplayMetrics().density + 0.5F);
        // The +0.5 rounds to the nearest pixel. For example, 3 dp at density 2.75 gives 8.25 + 0.5
        // = 8.75, which the cast turns into 8 px. The right margin repeats the same sum.
        params.setMargins(leftMargin, 0, (int)(this.horizontalMargin * context.getResources().getDisplayMetrics().density + 0.5F), 0);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        double radius = this.cornerRadius;
        // Only the setClipToOutline call on the next line makes this outline trim the drawn image.
        view.setOutlineProvider(new RoundOutlineProvider(radius));
        view.setClipToOutline(true);
        return new ImageViewHolder(view);
    }
}
