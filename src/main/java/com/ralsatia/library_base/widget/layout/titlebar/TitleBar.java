/*
 * Builds a bar from three TextViews in one FrameLayout: the side items are pinned to the start and
 * end, and the title is centred between fixed margins. The constructor creates the views, then
 * reads plain or resource attribute values from the layout, then applies the left icon, and only
 * then wires clicks. onClick sends each click to the listener method for the view that was tapped.
 * Setters return this so calls can be chained.
 */
package com.ralsatia.library_base.widget.layout.titlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A title bar with a left (back) view, a centred title and a right view; clicks go to an
 * OnTitleBarListener. Layout attributes: android:text or app:title, and app:leftTitle, rightTitle,
 * leftIcon, rightIcon. Without leftIcon the left view shows a back arrow; leftIcon="@null" hides it.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Attributes are read raw from the AttributeSet by namespace and name, with no styleable
     * arrays.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    /**
     * May stay null; clicks are then dropped.
     */
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);

        leftView = newItem(context);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setCompoundDrawablePadding(dp(4));
        // The title is added after this view, so the title draws on top wherever the two overlap.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = newItem(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The 56dp margins on each side keep the title out of the outer strips the side items sit
        // in; a long title is cut at its end by the ellipsize set above.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        rightView = newItem(context);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setCompoundDrawablePadding(dp(4));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // The default arrow is a 20dp square with a 2dp stroke, and it is replaced only when the
        // leftIcon attribute is written at all.
        Drawable leftIcon = new BackArrowDrawable(dp(20), dp(2));
        if (attrs != null) {
            CharSequence title = readText(attrs, APP_NS, "title");
            // app:title wins over android:text; with neither present the title gets null, which
            // TextView shows as empty text.
            setTitle(title != null ? title : readText(attrs, ANDROID_NS, "text"));
            setLeftTitle(readText(attrs, APP_NS, "leftTitle"));
            setRightTitle(readText(attrs, APP_NS, "rightTitle"));
            // getAttributeValue is non-null whenever the attribute is written, even as "@null";
            // readDrawable then returns null and the left view gets no icon.
            if (attrs.getAttributeValue(APP_NS, "leftIcon") != null) {
                leftIcon = readDrawable(attrs, "leftIcon");
            }
            setRightIcon(readDrawable(attrs, "rightIcon"));
        }
        // Applied after the attribute block so the default arrow also reaches views built without
        // attrs.
        setLeftIcon(leftIcon);

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * Shared look for all three items: centred, single line, white, 14sp; the title raises its
     * size to 17sp afterwards.
     */
    private TextView newItem(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private CharSequence readText(AttributeSet attrs, String namespace, String name) {
        int res = attrs.getAttributeResourceValue(namespace, name, 0);
        if (res != 0) {
            return getContext().getText(res);
        }
        return attrs.getAttributeValue(namespace, name);
    }

    private Drawable readDrawable(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
    }

    /**
     * Converts dp to pixels for the screen density and truncates, e.g. 12dp is 24px at density 2.0
     * and 18px at density 1.5.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content or unspecified height becomes an exact 48dp plus vertical padding, e.g.
        // 96px with no padding at density 2.0; an exact height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // Identity checks pick the callback; only these three views register this class as their
        // click listener.
        if (view == leftView) {
            listener.onLeftClick(view);
        } else if (view == titleView) {
            listener.onTitleClick(view);
        } else if (view == rightView) {
            listener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }


    public TitleBar setLeftIcon(Drawable drawable) {
        // Drawn before the left text at its intrinsic size; null removes the icon.
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        // Drawn after the right text at its intrinsic size; null removes the icon.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /**
     * The live view is returned, so callers can restyle it directly.
     */
    public TextView getLeftView() {
        return leftView;
    }


    public TextView getRightView() {
        return rightView;
    }

    /**
     * A left-pointing chevron drawn with a stroke, the default back icon.
     */
    static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int size, int stroke) {
            this.size = size;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // Points are fractions of the bounds, e.g. with 40px bounds at the origin the stroke
            // runs (26,8) to (12,20) to (26,32).
            android.graphics.Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            // The path is reused across draws, so reset clears the previous points before new ones
            // are added.
            path.reset();
            path.moveTo(b.left + w * 0.65f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.65f, b.top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // setCompoundDrawablesWithIntrinsicBounds uses this, giving the arrow a size by size
            // box.
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke is painted and the rest of the bounds stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
