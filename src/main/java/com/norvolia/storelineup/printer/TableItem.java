package com.norvolia.storelineup.printer;

/**
 * One row of a printed table: a text, a width and an alignment per column.
 */
public class TableItem {
    private String[] text;
    private int[] width;
    private int[] align;

    public String[] getText() {
        return text;
    }

    public void setText(String[] text) {
        this.text = text;
    }

    public int[] getWidth() {
        return width;
    }

    public void setWidth(int[] width) {
        this.width = width;
    }

    public int[] getAlign() {
        return align;
    }

    public void setAlign(int[] align) {
        this.align = align;
    }
}
