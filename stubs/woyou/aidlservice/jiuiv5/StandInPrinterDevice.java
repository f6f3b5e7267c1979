package woyou.aidlservice.jiuiv5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the built-in printer device: keeps, one line each, what it is sent. A test or run
 * hands it to Robolectric's bindService for the printer service.
 */
public class StandInPrinterDevice extends IWoyouService.Stub {
    public final List<String> received = new ArrayList<>();

    @Override
    public void printerInit() {
        received.add("init");
    }

    @Override
    public void setAlignment(int alignment) {
        received.add("align " + alignment);
    }

    @Override
    public void printTextWithFont(String text, String typeface, float fontSize) {
        received.add("text " + fontSize + " " + text);
    }

    @Override
    public void printColumnsText(String[] texts, int[] widths, int[] aligns) {
        received.add("columns " + Arrays.toString(texts));
    }

    @Override
    public void sendRAWData(byte[] data) {
        received.add("raw " + Arrays.toString(data));
    }

    @Override
    public void lineWrap(int lines) {
        received.add("feed " + lines);
    }

    @Override
    public void cutPaper() {
        received.add("cut");
    }

    @Override
    public void openDrawer() {
        received.add("drawer");
    }
}
