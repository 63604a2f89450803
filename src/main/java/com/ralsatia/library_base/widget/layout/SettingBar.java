/*
 * Builds a settings row in code as a horizontal LinearLayout holding two TextViews. The left one
 * wraps its content, and the right one takes the remaining width and ends in an ellipsis. The
 * constructor reads the texts and icons straight from the attribute set and applies them through
 * the same setters callers use later.
 */
package com.ralsatia.library_base.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A settings row: a left text (with optional icon) and a right text (with optional icon, such as
 * an arrow). Layout attributes: android:text or app:leftText, and app:rightText, leftIcon, rightIcon.
 */
public class SettingBar extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The default 15 dp side padding applies only when neither left nor right padding was set.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }
        setMinimumHeight(dp(50));

        leftView = new TextView(context);
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftView.setSingleLine(true);
        leftView.setCompoundDrawablePadding(dp(10));
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightView = new TextView(context);
        rightView.setTextColor(Color.parseColor("#999999"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightView.setSingleLine(true);
        rightView.setEllipsize(TextUtils.TruncateAt.END);
        rightView.setCompoundDrawablePadding(dp(5));
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the right text all the space the left text leaves, so a
        // long value is ellipsized instead of pushing the left text.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        rightParams.leftMargin = dp(10);
        addView(rightView, rightParams);

        if (attrs != null) {
            CharSequence left = readText(attrs, APP_NS, "leftText");
            // app:leftText wins, and android:text is used only when leftText is absent.
            setLeftText(left != null ? left : readText(attrs, ANDROID_NS, "text"));
            setRightText(readText(attrs, APP_NS, "rightText"));
            setLeftIcon(readDrawable(attrs, "leftIcon"));
            setRightIcon(readDrawable(attrs, "rightIcon"));
        }
    }

    private CharSequence readText(AttributeSet attrs, String namespace, String name) {
        // A resource reference is loaded with getText, keeping any styling. Otherwise the literal
        // value is returned, or null when the attribute is absent.
        int res = attrs.getAttributeResourceValue(namespace, name, 0);
        if (res != 0) {
            return getContext().getText(res);
        }
        return attrs.getAttributeValue(namespace, name);
    }

    private Drawable readDrawable(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        // Only resource references are honoured. A missing or literal value yields null, which
        // leaves the side without an icon.
        return res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
    }

    private int dp(float value) {
        // Truncates toward zero, so 15 dp at density 2.75 gives 41.25 and then 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }


    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }

    public void setLeftIcon(Drawable drawable) {
        // The drawable's intrinsic size is used, and null removes the left icon.
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(Drawable drawable) {
        // The icon sits after the right text, as an arrow would, and null removes it.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }



    @Override
    public void setEnabled(boolean enabled) {
        // Keeps both texts' enabled state in step with the row.
        super.setEnabled(enabled);
        leftView.setEnabled(enabled);
        rightView.setEnabled(enabled);
    }
}
