// Stand-in for the (not-served) SlideLayout library: remembers the one open SlideLayout so that
// opening another row closes it.
package com.d.lib.slidelayout;

public class SlideManager {

    private SlideLayout openLayout;

    public void onChange(SlideLayout layout, boolean isOpen) {
        if (isOpen) {
            openLayout = layout;
        } else if (openLayout == layout) {
            openLayout = null;
        }
    }

    /** Closes the open layout if it is not {@code layout}; returns true when one was closed. */
    public boolean closeAll(SlideLayout layout) {
        if (openLayout != null && openLayout != layout) {
            SlideLayout other = openLayout;
            openLayout = null;
            other.close();
            return true;
        }
        return false;
    }
}
