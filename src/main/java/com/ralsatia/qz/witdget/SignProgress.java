/*
 * Lays out one equal-width cell per step across the padded width, with the dot at the cell centre
 * and segments joining neighbouring dots. setStepNum copies the steps and the signed count, then
 * redraws. A dot is coloured when its index is below signedNum, and a segment only when both its
 * ends are.
 */
package com.ralsatia.qz.witdget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralsatia.qz.bean.SignInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in steps on one line: a dot per reward (its reward name above, its day name below),
 * filled and joined in colour up to the number of days already signed.
 */
public class SignProgress extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<SignInfoBean.SignRewardBean> steps = new ArrayList<>();
    private int signedNum;
    private final int activeColor = Color.parseColor("#E00D87");
    private final int idleColor = Color.parseColor("#4D4D57");

    public SignProgress(Context context) {
        this(context, null);
    }

    public SignProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted once here, so the line is 3 dp thick and the labels are 11 sp.
        linePaint.setStrokeWidth(dp(3));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A null list leaves no steps, which draws nothing; a negative count becomes 0.
     */
    public void setStepNum(List<SignInfoBean.SignRewardBean> list, int num) {
        steps.clear();
        if (list != null) {
            steps.addAll(list);
        }
        signedNum = Math.max(0, num);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16 dp plus three times the text size plus 16 dp; the parent may override it, and drawing
        // is centred vertically on whatever height results.
        int wanted = (int) (dp(16) + textPaint.getTextSize() * 3 + dp(16));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cellWidth = width / count;
        float cy = getHeight() / 2f;
        float radius = dp(6);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            // Segments are drawn in a first pass so the dots cover their ends.
            float cx = left + cellWidth * (i + 0.5f);
            if (i < count - 1) {
                // Segment i joins dot i to dot i + 1 and is coloured when i + 1 < signedNum. With
                // 5 steps and 3 signed, dots 0–2 and segments 0–1 and 1–2 are coloured; the rest
                // are idle.
                linePaint.setColor(i + 1 < signedNum ? activeColor : idleColor);
                // cx + cellWidth is exactly the next dot's centre.
                canvas.drawLine(cx, cy, cx + cellWidth, cy, linePaint);
            }
        }
        for (int i = 0; i < count; i++) {
            SignInfoBean.SignRewardBean step = steps.get(i);
            float cx = left + cellWidth * (i + 0.5f);
            boolean signed = i < signedNum;
            dotPaint.setColor(signed ? activeColor : idleColor);
            canvas.drawCircle(cx, cy, radius, dotPaint);
            textPaint.setColor(signed ? activeColor : Color.parseColor("#999999"));
            if (step.reword_name != null) {
                // The baseline is placed so the text's descent ends 6 dp above the dot.
                canvas.drawText(step.reword_name, cx, cy - radius - dp(6) - metrics.descent, textPaint);
            }
            if (step.name != null) {
                // ascent is negative, so subtracting it puts the top of the text 6 dp below the
                // dot.
                canvas.drawText(step.name, cx, cy + radius + dp(6) - metrics.ascent, textPaint);
            }
        }
    }
}
