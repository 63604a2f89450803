/*
 * Counts down against SystemClock.elapsedRealtime. setEndDate turns the seconds into an end time
 * and runs tick, which redraws and reposts itself until the time is up. Detaching stops the
 * posting; attaching again resumes from the same end time, so time spent off screen still counts.
 */
package com.ralsatia.qz.witdget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralsatia.qz.databinding.CoubtdownViewBinding;

import java.util.Locale;

/**
 * Hours, minutes and seconds counting down, once a second, from the number of seconds given to
 * setEndDate; it stops at 00:00:00.
 */
public class CountdownView extends LinearLayout {

    private final CoubtdownViewBinding binding;
    private long endAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Seconds shown are rounded up: with 2500 ms left it shows 3, and the next post waits
            // the 500 ms remainder so the change to 2 lands on the whole second.
            long left = Math.max(0L, endAt - SystemClock.elapsedRealtime());
            show((left + 999L) / 1000L);
            if (left > 0L) {
                postDelayed(this, Math.min(1000L, left % 1000L == 0L ? 1000L : left % 1000L));
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CoubtdownViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Null, blank or non-numeric text counts as 0, as does a negative value; this shows 00:00:00
     * and posts nothing. Example: "3661" shows 01:01:01.
     */
    public void setEndDate(String seconds) {
        removeCallbacks(tick);
        long total;
        try {
            total = Long.parseLong(seconds.trim());
        } catch (RuntimeException e) {
            total = 0L;
        }
        endAt = SystemClock.elapsedRealtime() + Math.max(0L, total) * 1000L;
        tick.run();
    }

    private void show(long seconds) {
        // Hours are not wrapped at 24, so 90000 seconds shows 25.
        binding.tvHours.setText(String.format(Locale.ROOT, "%02d", seconds / 3600L));
        binding.tvMinute.setText(String.format(Locale.ROOT, "%02d", seconds / 60L % 60L));
        binding.tvSecond.setText(String.format(Locale.ROOT, "%02d", seconds % 60L));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // endAt stays 0 until setEndDate, so nothing starts before that; removing first keeps a
        // single posting chain.
        if (endAt > 0L) {
            removeCallbacks(tick);
            tick.run();
        }
    }
}
