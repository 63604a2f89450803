/*
 * The ratio comes from the raw sizeRatio attribute string or from setSizeRatio. onMeasure turns
 * the offered width into an exact width and a derived exact height before RelativeLayout measures
 * the children. Both parts must be positive and the width mode bounded, or the specs pass through
 * unchanged.
 */
package com.ralsatia.library_base.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width by a width:height ratio (app:sizeRatio="16:9"
 * or setSizeRatio). With no ratio it measures like a RelativeLayout.
 */
public class RatioLayout extends RelativeLayout {

    /**
     * Both stay 0, which disables the ratio, until a valid value is set.
     */
    private float widthRatio;
    private float heightRatio;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Read as a raw string, without a styleable. "16:9" splits into 16 and 9, and a value
            // without a colon is ignored.
            String ratio = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "sizeRatio");
            if (ratio != null && ratio.contains(":")) {
                String[] parts = ratio.split(":");
                try {
                    widthRatio = Float.parseFloat(parts[0].trim());
                    heightRatio = Float.parseFloat(parts[1].trim());
                } catch (NumberFormatException ignored) {
                    widthRatio = 0;
                    heightRatio = 0;
                }
            }
        }
    }

    public void setSizeRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped under an UNSPECIFIED width, such as inside a horizontal scroll, where there is
        // no width to scale from.
        if (widthRatio > 0 && heightRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A width of 1080 at 16:9 gives 1080 * 9 / 16 = 607.5, truncated to 607.
            int height = (int) (width * heightRatio / widthRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // The width becomes exact even under AT_MOST, so a wrap_content RatioLayout fills the
            // width offered.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
