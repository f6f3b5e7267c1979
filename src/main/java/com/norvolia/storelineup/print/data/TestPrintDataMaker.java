/*
 * Assembles a whole queue ticket into one byte buffer. ESC/POS control bytes go in through
 * command(), while text goes through line() and text(), which encode it as GBK and end each line
 * with LF. The printer keeps formatting as state, so getPrintData switches double size and bold on
 * before the store name and the queue number and back off after them. The type argument affects
 * only the separator width, and the finished buffer is returned as a single-element list.
 */
package com.norvolia.storelineup.print.data;

import android.content.Context;

import com.norvolia.storelineup.print.PrintDataMaker;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds a queue ticket as ESC/POS bytes, with text encoded as GBK.
 */
public class TestPrintDataMaker implements PrintDataMaker {

    private static final Charset GBK = Charset.forName("GBK");

    private Context context;
    private String qr;
    private int width;
    private int height;
    private String storeName;
    // Queue number, such as "A01"
    private String tableName;
    // Count of tables waiting ahead
    private String tableNum;
    private String phone;

    public TestPrintDataMaker(Context context, String qr, int width, int height, String storeName,
                              String tableName, String tableNum, String phone) {
        this.context = context;
        this.qr = qr;
        this.width = width;
        this.height = height;
        this.storeName = storeName;
        this.tableName = tableName;
        this.tableNum = tableNum;
        this.phone = phone;
    }

    /**
     * @param type 80 for 80 mm paper, 58 for 58 mm paper
     * @return one chunk holding the whole ticket
     */
    @Override
    public List<byte[]> getPrintData(int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC @: initialise the printer
        command(out, 0x1B, 0x40);
        // Alignment is set once here and nothing resets it, so every following line, the separator
        // included, prints centred.
        alignCenter(out);

        sizeDouble(out);
        bold(out, true);
        line(out, nonNull(storeName));
        bold(out, false);
        sizeNormal(out);

        // 58 mm paper gets 32 dashes; any other value of type, 80 included, gets 48.
        line(out, separator(type == 58 ? 32 : 48));

        sizeDouble(out);
        line(out, "排队号：" + nonNull(tableName));
        sizeNormal(out);
        line(out, "前面还有 " + nonNull(tableNum) + " 桌在等待");
        // The phone line is printed only when phone holds a non-blank character; null, "" and "
        // " all skip it.
        if (phone != null && phone.trim().length() > 0) {
            line(out, "手机号：" + phone);
        }
        // The time is taken when the data is built, not when it prints, and is formatted in the
        // device's default locale.
        line(out, "取号时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date()));
        line(out, "听到叫号请到迎宾台，过号请重新取号");

        // ESC d 4: feed four lines, then GS V 66 0: partial cut
        command(out, 0x1B, 0x64, 4);
        command(out, 0x1D, 0x56, 66, 0);

        List<byte[]> data = new ArrayList<>();
        data.add(out.toByteArray());
        return data;
    }

    private static void alignCenter(ByteArrayOutputStream out) {
        // ESC a 1
        command(out, 0x1B, 0x61, 1);
    }

    private static void sizeDouble(ByteArrayOutputStream out) {
        // GS ! 0x11: double width and height
        command(out, 0x1D, 0x21, 0x11);
    }

    private static void sizeNormal(ByteArrayOutputStream out) {
        // GS ! 0
        command(out, 0x1D, 0x21, 0);
    }

    private static void bold(ByteArrayOutputStream out, boolean on) {
        // ESC E n
        command(out, 0x1B, 0x45, on ? 1 : 0);
    }

    private static void line(ByteArrayOutputStream out, String text) {
        text(out, text);
        // LF
        command(out, 0x0A);
    }

    private static void text(ByteArrayOutputStream out, String text) {
        // The printer receives raw bytes, so text is converted with the fixed GBK charset from the
        // static field; Chinese characters become two bytes each.
        byte[] bytes = text.getBytes(GBK);
        out.write(bytes, 0, bytes.length);
    }

    private static void command(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            // ByteArrayOutputStream.write(int) keeps only the low eight bits, so every command
            // value must lie in 0..255, and it never throws an IOException.
            out.write(b);
        }
    }

    /**
     * Builds a run of length dashes; a length of zero or less gives "".
     */
    private static String separator(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append('-');
        }
        return sb.toString();
    }

    /**
     * Null fields print as empty text instead of the word "null" that string concatenation would
     * otherwise produce.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
