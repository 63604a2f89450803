/*
 * Gives the picture selector library Glide-based loading: plain loads, a preview load that chooses
 * between the ImageView and a subsampling view for very tall images, and fixed-size thumbnails for
 * folders and the grid. create hands out one shared instance.
 */
package app.data.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class PictureImageEngine implements ImageEngine {
    private static PictureImageEngine instance;

    /**
     * Creates the instance on the first call under the class lock; later calls return it without
     * locking.
     */
    public static PictureImageEngine create() {
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }

    private PictureImageEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads a Bitmap so its size can pick the view. A given callback hears onShowLoading when
        // loading starts and onHideLoading on success or failure.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceLoading(Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load leaves the content and visibility of both views as they were.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Long means more than three times as tall as wide: 1080x3300 is long because 3300
                // > 3240, while 1080x3240 is not.
                boolean longImage = resource.getHeight() > resource.getWidth() * 3;
                // Exactly one of the two views is left visible, and only that one gets the bitmap.
                longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers decode at 180x180 and are center-cropped, then get corners with an 8-pixel
        // radius; cropping first keeps the rounding on the visible square.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
