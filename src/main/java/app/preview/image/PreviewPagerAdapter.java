/*
 * Pages through the image URLs held by PreviewImageActivity. Each page is a new PhotoView filled
 * by Glide, added to the pager container and removed again when destroyed. The page view is also
 * the key object, which isViewFromObject matches against the view.
 */
package app.preview.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralsatia.qz.ui.preview.PreviewImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends PagerAdapter {
    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // The count is read from the activity's list on every call, so that list must be filled
        // before the pager is attached, and the adapter must be notified if the list changes.
        return PreviewImageActivity.getImageUrls().size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        PhotoView photoView = new PhotoView(viewGroup.getContext());
        Glide.with(viewGroup.getContext()).load(PreviewImageActivity.getImageUrls().get(i)).centerCrop().into(photoView);
        // -1 for width and height is MATCH_PARENT, so each page fills the pager.
        viewGroup.addView(photoView, -1, -1);
        return photoView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        return Intrinsics.areEqual(view, obj);
    }
}
