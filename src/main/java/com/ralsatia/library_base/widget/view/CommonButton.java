/*
 * Swaps the button's text for drawn states. enterState saves the label when leaving the normal
 * state, then blanks and disables the button; onDraw paints the arc, tick or cross for the current
 * state; reset restores the label and enables the button. Success and failure post resetTask, and
 * every state change first cancels a pending reset and stops the spinner, so an older timer never
 * ends a newer state. Detaching cancels both.
 */
package com.ralsatia.library_base.widget.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A submit button with three passing states drawn in place of its text: a spinning arc while the
 * request runs (showProgress), a tick on success (showSucceed) and a cross with a shake on failure
 * (showError); after success or failure it returns to its text and becomes clickable again.
 */
public class CommonButton extends AppCompatButton {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_SUCCEED = 2;
    private static final int STATE_ERROR = 3;
    /**
     * How long, in milliseconds, a tick or cross stays before the label returns.
     */
    private static final long RESULT_DURATION = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * One shared instance lets removeCallbacks cancel exactly the reset that was posted.
     */
    private final Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };
    private int state = STATE_NORMAL;
    /**
     * The label from before the first non-normal state; moving between non-normal states keeps it.
     */
    private CharSequence normalText;
    private ValueAnimator spinAnimator;
    /**
     * Start angle of the arc in degrees, from 0 to 360, fed by the animator.
     */
    private float spinAngle;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void showProgress() {
        // A repeat call while spinning leaves the running animation alone.
        if (state == STATE_PROGRESS) {
            return;
        }
        enterState(STATE_PROGRESS);
        // One full turn every 800ms at constant speed, repeating until stopSpin cancels it.
        spinAnimator = ValueAnimator.ofFloat(0f, 360f);
        spinAnimator.setDuration(800L);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spinAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinAnimator.start();
    }

    public void showSucceed() {
        enterState(STATE_SUCCEED);
        // Unlike progress, repeat calls are not skipped; each one cancels the earlier reset and
        // starts a new delay.
        postDelayed(resetTask, RESULT_DURATION);
    }

    public void showError() {
        showError(RESULT_DURATION);
    }

    public void showError(long delay) {
        enterState(STATE_ERROR);
        // The offsets in pixels shrink toward 0 over 500ms, so the button ends where it started.
        ObjectAnimator shake = ObjectAnimator.ofFloat(this, "translationX", 0f, 15f, -15f, 10f, -10f, 5f, -5f, 0f);
        shake.setDuration(500L);
        shake.start();
        postDelayed(resetTask, delay);
    }

    private void reset() {
        removeCallbacks(resetTask);
        stopSpin();
        // When already normal, only the timer and the spinner are cleared, so normalText is not
        // written over the current text.
        if (state == STATE_NORMAL) {
            return;
        }
        state = STATE_NORMAL;
        setText(normalText);
        setEnabled(true);
    }

    private void enterState(int newState) {
        removeCallbacks(resetTask);
        stopSpin();
        // Saved only when leaving the normal state, so going from progress to error keeps the real
        // label and not the blank text.
        if (state == STATE_NORMAL) {
            normalText = getText();
        }
        state = newState;
        setText("");
        setEnabled(false);
        invalidate();
    }

    private void stopSpin() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == STATE_NORMAL) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is a fifth of the shorter side and the stroke a quarter of the radius, e.g. a
        // 300 by 100 button gives r 20 and stroke 5, centred at (150,50).
        float r = Math.min(getWidth(), getHeight()) / 5f;
        // Follows the text colour for the current drawable state, which here is disabled.
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(r / 4f);
        switch (state) {
            case STATE_PROGRESS:
                arcBounds.set(cx - r, cy - r, cx + r, cy + r);
                // A 270 degree arc leaves a 90 degree gap that turns with spinAngle.
                canvas.drawArc(arcBounds, spinAngle, 270f, false, paint);
                break;
            case STATE_SUCCEED:
                // With r 20 at (150,50) the tick runs (130,50) to about (143.3,63.3) and then to
                // about (170,36.7).
                canvas.drawLine(cx - r, cy, cx - r / 3f, cy + r * 2f / 3f, paint);
                canvas.drawLine(cx - r / 3f, cy + r * 2f / 3f, cx + r, cy - r * 2f / 3f, paint);
                break;
            case STATE_ERROR:
                // The cross arms reach 0.7r from the centre along each axis.
                canvas.drawLine(cx - r * 0.7f, cy - r * 0.7f, cx + r * 0.7f, cy + r * 0.7f, paint);
                canvas.drawLine(cx + r * 0.7f, cy - r * 0.7f, cx - r * 0.7f, cy + r * 0.7f, paint);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending reset and the spinner from running on a detached view.
        removeCallbacks(resetTask);
        stopSpin();
        super.onDetachedFromWindow();
    }
}
