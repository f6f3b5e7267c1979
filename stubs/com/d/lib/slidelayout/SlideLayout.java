// Stand-in for the (not-served) SlideLayout library: a row with a content child and a menu child
// to its right; a leftward swipe opens the row (shows the menu), a rightward swipe closes it.
package com.d.lib.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public class SlideLayout extends ViewGroup {

    public interface OnStateChangeListener {
        void onChange(SlideLayout layout, boolean isOpen);

        boolean closeAll(SlideLayout layout);
    }

    private final int touchSlop;
    private boolean open;
    private OnStateChangeListener listener;
    private float downX;
    private float downY;
    private boolean dragging;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        setOpen(false, true);
    }

    /**
     * Opens or closes the row; the move is immediate. With withAnim (a user's swipe or close) a
     * change of state is reported to the listener, and before opening it is asked to close the
     * other rows; without it the state is only restored (a recycled row), silently.
     */
    public void setOpen(boolean open, boolean withAnim) {
        boolean changed = withAnim && this.open != open;
        if (changed && open && listener != null) {
            listener.closeAll(this);
        }
        this.open = open;
        applyScroll();
        if (changed && listener != null) {
            listener.onChange(this, open);
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    // Before the first layout the menu width is 0; onLayout applies the state again.
    private void applyScroll() {
        scrollTo(open ? menuWidth() : 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        int contentWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        content.measure(contentWidthSpec,
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.measure(
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                            menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        content.layout(0, 0, width, height);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
        applyScroll();
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return dx > touchSlop && dx > dy;
    }

    private void startDrag() {
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void finishSwipe(float upX) {
        dragging = false;
        float dx = upX - downX;
        if (dx < -touchSlop) {
            setOpen(true, true);
        } else if (dx > touchSlop) {
            setOpen(false, true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalSwipe(ev)) {
                    startDrag();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                super.onTouchEvent(ev);
                // Keep receiving the gesture even when this view is not clickable.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalSwipe(ev)) {
                    startDrag();
                    // A swipe is not a tap: end any press handling of the view itself.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    finishSwipe(ev.getX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
