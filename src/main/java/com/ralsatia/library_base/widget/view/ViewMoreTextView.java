/*
 * Holds an expanded flag and a line limit; applyState turns the flag into maxLines and ellipsize,
 * and runs once at construction and on each toggle.
 */
package com.ralsatia.library_base.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows a few lines (app:collapsedLines, 2 by default) and all of its text after
 * toggle(); a second toggle() folds it again.
 */
public class ViewMoreTextView extends AppCompatTextView {

    /**
     * Kept at 2 when the attribute is missing or there are no attrs.
     */
    private int collapsedLines = 2;
    private boolean expanded;

    public ViewMoreTextView(Context context) {
        this(context, null);
    }

    public ViewMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ViewMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Read as an int from the raw attribute, with the current 2 as the fallback.
            collapsedLines = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "collapsedLines", collapsedLines);
        }
        applyState();
    }

    public void toggle() {
        expanded = !expanded;
        applyState();
    }


    private void applyState() {
        if (expanded) {
            // Integer.MAX_VALUE removes the line limit, and ellipsize is cleared so the full text
            // shows.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(collapsedLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
