/*
 * Builds its overlay lazily on the first show(). Until then, setIcon, setAnimResource and setHint
 * do nothing, so show() must come first. The overlay is a clickable, centred column holding a 120
 * dp Lottie view and a hint text. It is added as the last child filling the frame, so it covers
 * the content. hide() stops the animation and makes it invisible, and a tap on the overlay is
 * forwarded to the retry listener.
 */
package com.ralsatia.library_base.widget.layout.status;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ralsatia.daxiang.saohuo.R;

/**
 * A frame that lays a status page (animation or icon, hint text) over its content: loading,
 * empty and error with retry. A tap on the status page while a retry listener is set calls it.
 */
public class StatusLayout extends FrameLayout {

    /**
     * Null until the first show(), which is what isShow and the setters test.
     */
    private LinearLayout mainLayout;
    private LottieAnimationView lottieView;
    private TextView textView;
    /**
     * May stay null. The overlay still consumes taps, so they never reach the content below.
     */
    private View.OnClickListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initLayout() {
        Context context = getContext();
        mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        // Clickable, so touches on the overlay never pass through to the content beneath it.
        mainLayout.setClickable(true);
        Drawable background = getBackground();
        // The frame's own background is copied through its constant state, so the overlay matches
        // it without sharing one Drawable instance. Without a shareable state, the bgColor
        // resource is used.
        if (background != null && background.getConstantState() != null) {
            mainLayout.setBackground(background.getConstantState().newDrawable());
        } else {
            mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bgColor));
        }
        int size = dp(120);
        lottieView = new LottieAnimationView(context);
        mainLayout.addView(lottieView, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        mainLayout.addView(textView, textParams);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    // The listener receives this StatusLayout, not the inner overlay.
                    retryListener.onClick(StatusLayout.this);
                }
            }
        });
        addView(mainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void show() {
        if (mainLayout == null) {
            initLayout();
        }
        // An overlay already visible is left alone and is not raised again.
        if (isShow()) {
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);
        // bringToFront moves the overlay after any children added since, so it is drawn above them
        // again.
        mainLayout.bringToFront();
    }

    public void hide() {
        if (mainLayout == null || !isShow()) {
            return;
        }
        // The animation is stopped before hiding. INVISIBLE keeps the overlay's layout in place
        // for the next show.
        lottieView.cancelAnimation();
        mainLayout.setVisibility(View.INVISIBLE);
    }

    public boolean isShow() {
        return mainLayout != null && mainLayout.getVisibility() == View.VISIBLE;
    }

    public void setIcon(int drawableRes) {
        // A resource id of 0 becomes null, which hides the icon view.
        setIcon(drawableRes != 0 ? ContextCompat.getDrawable(getContext(), drawableRes) : null);
    }

    public void setIcon(Drawable drawable) {
        if (lottieView == null) {
            return;
        }
        // The running animation is stopped so the static drawable replaces it.
        lottieView.cancelAnimation();
        lottieView.setImageDrawable(drawable);
        lottieView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
    }

    public void setAnimResource(int rawRes) {
        if (lottieView == null) {
            return;
        }
        lottieView.setVisibility(View.VISIBLE);
        lottieView.setAnimation(rawRes);
        // Loops until hide() or setIcon cancels it.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
    }

    public void setHint(int stringRes) {
        setHint(stringRes != 0 ? getResources().getString(stringRes) : null);
    }

    public void setHint(CharSequence text) {
        if (textView == null) {
            return;
        }
        // Null becomes empty text, and empty text hides the hint view with GONE.
        if (text == null) {
            text = "";
        }
        textView.setText(text);
        textView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }


    public void setOnRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }
}
