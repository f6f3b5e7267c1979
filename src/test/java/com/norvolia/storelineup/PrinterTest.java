package com.norvolia.storelineup;

import static com.norvolia.storelineup.TestSupport.await;
import static com.norvolia.storelineup.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;
import android.widget.EditText;

import com.norvolia.storelineup.main.MainActivity;
import com.norvolia.storelineup.printer.DrawerHelper;
import com.norvolia.storelineup.printer.Utils.AidlUtil;
import com.norvolia.storelineup.set.SettingActivity;
import com.norvolia.storelineup.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicReference;

import woyou.aidlservice.jiuiv5.StandInPrinterDevice;

/** Tickets on the network printer (a local ServerSocket) and on the built-in printer device. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    /**
     * Replaced by every fetchForThree call, so networkPrinterErrorsAreReported reads its string
     * resource from the second activity it opened.
     */
    private MainActivity activity;

    @Before
    public void storeLogin() {
        TestSupport.storeLoginAndClasses();
    }

    /**
     * Opens a new MainActivity on each call, types 3 and presses fetch; with the classes 1-2 and
     * 3-4 stored before each test, three people fall in the second class, which is why the tests
     * expect B01.
     */
    private void fetchForThree() {
        activity = TestSupport.openMain();
        EditText persons = activity.findViewById(R.id.et_person_num);
        persons.requestFocus();
        persons.setText("3");
        click(activity.getWindow().getDecorView(), R.id.btn_main_fetch_number);
    }

    /** Fetches a number and returns what the printer at that socket received until it was closed. */
    private String ticketAt(ServerSocket printer) throws Exception {
        // Stays null until the reader ends, which is the condition await polls; a failure is
        // stored as text, so the wait still ends and the assertion message shows the exception.
        AtomicReference<String> ticket = new AtomicReference<>();
        Thread reader = new Thread(() -> {
            // accept waits at most the socket timeout the caller set (10 s in both tests); the
            // loop then reads until the app closes its end, so a ticket is only returned once the
            // socket has been closed.
            try (Socket socket = printer.accept(); InputStream in = socket.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // The bytes are read as GBK, so the Chinese literals in the assertions only match
                // if the app wrote that encoding.
                ticket.set(new String(bytes.toByteArray(), Charset.forName("GBK")));
            } catch (Exception e) {
                ticket.set("failed: " + e);
            }
        });
        reader.start();
        fetchForThree();
        await(() -> ticket.get() != null);
        return ticket.get();
    }

    @Test
    public void ticketGoesToTheNetworkPrinterAndTheSocketCloses() throws Exception {
        // Port 0 lets the system pick a free port, with a backlog of 1 and bound to loopback only;
        // try-with-resources closes it even when an assertion fails.
        try (ServerSocket printer = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            printer.setSoTimeout(10000);
            // Saved before the fetch, since the ticket is sent to whatever address these
            // preferences hold when it prints.
            SharedPreferencesUtil.saveData("Ip", "127.0.0.1");
            SharedPreferencesUtil.saveData("Port", printer.getLocalPort() + "");
            String ticket = ticketAt(printer);
            assertTrue(ticket, ticket.contains("好味餐厅"));
            assertTrue(ticket, ticket.contains("B01"));
        }
    }

    /**
     * Two failures in turn: with no address stored the fetch only shows a toast asking for one;
     * with an address whose port has no listener, the refused connection is logged with the text
     * of printer_result_message_2.
     */
    @Test
    public void networkPrinterErrorsAreReported() throws Exception {
        fetchForThree();
        assertEquals("请到设置页面设置打印机地址", ShadowToast.getTextOfLatestToast());

        // A free port is taken from a server socket that is closed at once, leaving a loopback
        // port nothing listens on, so the connect is refused.
        int closedPort;
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        SharedPreferencesUtil.saveData("Ip", "127.0.0.1");
        SharedPreferencesUtil.saveData("Port", closedPort + "");
        fetchForThree();
        String refused = activity.getString(R.string.printer_result_message_2);
        // Searched in the log, and through await, because the failure is reported from background
        // work after the fetch returns.
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(refused)));
    }

    @Test
    public void ticketAndDrawerReachTheBuiltInPrinter() {
        // Records each call the app makes on it as a text entry in received; registering it for
        // the service component makes bindService hand it to AidlUtil.
        StandInPrinterDevice device = new StandInPrinterDevice();
        shadowOf(TestSupport.app()).setComponentNameAndServiceForBindService(
                new ComponentName("woyou.aidlservice.jiuiv5", "PrinterService"), device);
        AidlUtil.getInstance().connectPrinterService(TestSupport.app());
        // Runs the posted service connection so AidlUtil holds the device before the fetch prints.
        TestSupport.idle();

        fetchForThree();
        // Each printed line arrives as "text", the size 36.0 and the string; the zero count in the
        // third check matches an empty queue ahead of B01.
        assertTrue(device.received.toString(), device.received.contains("text 36.0 好味餐厅"));
        assertTrue(device.received.contains("text 36.0 当前排队号  B01"));
        assertTrue(device.received.contains("text 36.0 需等 0 桌"));
        // The cut is the last call of a ticket, and the drawer command must come after it, so the
        // order of device calls is checked as well.
        assertEquals("cut", device.received.get(device.received.size() - 1));

        DrawerHelper.openDrawer();
        assertEquals("drawer", device.received.get(device.received.size() - 1));
    }

    /**
     * Goes through the settings dialog rather than writing preferences: the port field shows 9100
     * when none is stored, and OK must save the typed port before the next ticket is sent there.
     */
    @Test
    public void printerAddressSetInSettingsTakesTheNextTicket() throws Exception {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.rl_set_print);
        // The click adds the dialog as a fragment; running pending transactions makes its view
        // available under the tag "ip".
        settings.getFragmentManager().executePendingTransactions();
        View dialog = ((android.app.DialogFragment) settings.getFragmentManager().findFragmentByTag("ip")).getView();
        assertEquals("9100", ((EditText) dialog.findViewById(R.id.et_port)).getText().toString());
        try (ServerSocket printer = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            printer.setSoTimeout(10000);
            ((EditText) dialog.findViewById(R.id.et_ip)).setText("127.0.0.1");
            ((EditText) dialog.findViewById(R.id.et_port)).setText(printer.getLocalPort() + "");
            click(dialog, R.id.btn_dialog_ok);
            assertEquals(printer.getLocalPort() + "", SharedPreferencesUtil.getData("Port", ""));
            assertTrue(ticketAt(printer).contains("B01"));
        }
    }
}
