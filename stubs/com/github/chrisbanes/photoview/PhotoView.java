// A stand-in for PhotoView, showing the whole image fitted to the view, because PhotoView is not served here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
