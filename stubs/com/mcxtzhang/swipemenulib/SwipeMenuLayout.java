// A stand-in for SwipeDelMenuLayout: the first child is the content, the others a menu that a horizontal swipe reveals, because that library is not served here.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class SwipeMenuLayout extends ViewGroup {
    private static WeakReference<SwipeMenuLayout> openMenu = new WeakReference<>(null);

    private boolean ios = true;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;

    private final int touchSlop;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean closeOnUp;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin, widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin, heightMeasureSpec);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), lp.topMargin + lp.bottomMargin, lp.height);
            menu.measure(widthSpec, heightSpec);
            menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        content.layout(clp.leftMargin, clp.topMargin, clp.leftMargin + content.getMeasuredWidth(), clp.topMargin + content.getMeasuredHeight());
        int x = leftSwipe ? content.getRight() + clp.rightMargin : -menuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            x += lp.leftMargin;
            menu.layout(x, lp.topMargin, x + menu.getMeasuredWidth(), lp.topMargin + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            SwipeMenuLayout open = openMenu.get();
            if (ios && open != null && open != this && open.getScrollX() != 0) {
                open.settle(0);
                return false;
            }
            if (animator != null) {
                animator.cancel();
            }
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
            closeOnUp = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getScrollX() != 0 && getChildCount() > 0) {
                    float x = ev.getX() + getScrollX();
                    View content = getChildAt(0);
                    closeOnUp = x >= content.getLeft() && x < content.getRight();
                    return closeOnUp;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDrag(ev)) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
                    lastX = ev.getX();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(Math.abs(getScrollX()) > menuWidth / 2 ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                    return true;
                }
                if (closeOnUp) {
                    closeOnUp = false;
                    settle(0);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (swipeEnable && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            closeOnUp = false;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    private int clamp(int scrollX) {
        return leftSwipe ? Math.max(0, Math.min(menuWidth, scrollX)) : Math.max(-menuWidth, Math.min(0, scrollX));
    }

    private void settle(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (target != 0) {
            openMenu = new WeakReference<>(this);
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
