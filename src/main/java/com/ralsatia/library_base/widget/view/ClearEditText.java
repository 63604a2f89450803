/*
 * Keeps one cross drawable in the end compound slot and shows it only while the field has focus
 * and at least one character. Focus changes and text changes both recompute this, and a finger
 * lifted over the mark's strip empties the text. The view registers itself as its own focus
 * listener and text watcher, so an outside focus listener is stored and forwarded to instead of
 * replacing it.
 */
package com.ralsatia.library_base.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that shows a clear mark at its end while it has focus and text; a tap on the mark
 * empties it.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Bounds are set once here because setCompoundDrawablesRelative draws a drawable at the bounds
     * it already has.
     */
    private final Drawable clearDrawable;
    /**
     * The caller's focus listener, called after the mark is updated; may be null.
     */
    private View.OnFocusChangeListener focusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        clearDrawable = new CrossDrawable(size);
        clearDrawable.setBounds(0, 0, size, size);
        // Goes to the super method because the override below only stores the listener and would
        // register nothing with the view.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Starts hidden whatever the initial text is, until the field gains focus.
        setClearVisible(false);
    }

    private void setClearVisible(boolean visible) {
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Storing the listener here, rather than replacing this view's own, keeps the mark
        // following focus.
        focusListener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Editable text = getText();
        // Shown only with focus and a non-empty text; losing focus always hides it.
        setClearVisible(hasFocus && text != null && text.length() > 0);
        if (focusListener != null) {
            focusListener.onFocusChange(view, hasFocus);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the finger-up event is tested; down and move events go on to the normal handling.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip runs from the inner right edge back by the mark's width, e.g. width
            // 300, right padding 20 and a 36px mark give x from 244 to 280; y is not checked.
            int right = getWidth() - getPaddingRight();
            if (event.getX() >= right - end.getBounds().width() && event.getX() <= right) {
                // Emptying the text triggers onTextChanged with length 0, which hides the mark;
                // returning true keeps the edit text from acting on this tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused, for example from code, does not show the mark.
        if (isFocused()) {
            setClearVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    static final class CrossDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        CrossDrawable(int size) {
            this.size = size;
            paint.setColor(Color.parseColor("#999999"));
            // The stroke is a ninth of the size, e.g. 18dp at density 2.0 is 36px with a 4px
            // stroke.
            paint.setStrokeWidth(size / 9f);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Each line is inset by a quarter of the width on both axes, e.g. 36px bounds give
            // lines between 9 and 27; the width is used for both axes.
            float inset = b.width() / 4f;
            canvas.drawLine(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, paint);
            canvas.drawLine(b.right - inset, b.top + inset, b.left + inset, b.bottom - inset, paint);
        }

        @Override
        public int getIntrinsicWidth() {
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
            return PixelFormat.TRANSLUCENT;
        }
    }
}
