package com.d.lib.slidelayout;

public final class R {
  public static final class attr {
    public static final int sl_duration = 0x7f03011e;
    public static final int sl_slideSlop = 0x7f03011f;
  }
  public static final class styleable {
    public static final int SlideLayout[] = {
      0x7f03011e, 0x7f03011f
    };
    public static final int SlideLayout_sl_duration = 0;
    public static final int SlideLayout_sl_slideSlop = 1;
  }
}
