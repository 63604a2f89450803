/*
 * Sets the view GONE for null or empty text and VISIBLE otherwise, once at construction and again
 * after every setText.
 */
package com.ralsatia.library_base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that hides itself while its text is empty and shows itself when it gets text.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setText calls pass through this override, so visibility is refreshed after each one.
        super.setText(text, type);
        refreshVisibility();
    }

    private void refreshVisibility() {
        CharSequence text = getText();
        // Visibility set from outside is overwritten at the next text change.
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
