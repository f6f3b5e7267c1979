/*
 * Robolectric tests that drive LoginActivity against a local StoreApiServer holding one account.
 * Before each test a fresh server starts, UrlConstant.NEWE_URL is pointed at it, the
 * remembered-password flag is reset and the activity opens; after each test the server stops.
 * Replies arrive asynchronously, so tests that need one poll with TestSupport.await until the
 * expected toast appears, then check dialogs, stored rows and started activities. The cases cover
 * the start screen, empty input, a wrong password, a correct login refused by the licence check,
 * an unreachable server, a remembered login and the screen's small helpers.
 */
package com.norvolia.storelineup;

import static com.norvolia.storelineup.TestSupport.await;
import static com.norvolia.storelineup.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norvolia.storelineup.http.constant.UrlConstant;
import com.norvolia.storelineup.login.LoginActivity;
import com.norvolia.storelineup.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import storeapi.StoreApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StoreApiServer server;
    private LoginActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new StoreApiServer();
        server.addAccount("13800000000", "secret", "好味餐厅", "S001");
        // Set before the activity opens so that the first request already goes to the test server;
        // RetrofitManager rebuilds its service whenever this address changes.
        UrlConstant.NEWE_URL = server.url();
        // SettingStore keeps the last value in a static field, which outlives the test's app.
        SettingStore.setIsPassword(false);
        // Carries the activity through create, start and resume until it is visible, so every view
        // and listener is ready.
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void login(String name, String password) {
        field(R.id.et_login_name).setText(name);
        field(R.id.et_login_password).setText(password);
        ((CheckBox) activity.findViewById(R.id.ck_password)).setChecked(true);
        click(activity.getWindow().getDecorView(), R.id.btn_login);
    }

    @Test
    public void appStartsOnTheLoginScreen() {
        assertTrue(TestSupport.app() instanceof MyApplication);
        // onCreate ran to its end: the printer service binding is its last step.
        assertEquals(1, shadowOf(TestSupport.app()).getBoundServiceConnections().size());
        assertEquals("", field(R.id.et_login_name).getText().toString());
        assertTrue(field(R.id.et_login_password).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("登录", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void emptyAccountOrPasswordIsRefused() {
        // Each empty field gets its own message; no wait dialog is showing afterwards, so neither
        // attempt reached the network.
        login("", "secret");
        assertEquals(activity.getString(R.string.user_note_null), ShadowToast.getTextOfLatestToast());
        login("13800000000", "");
        assertEquals(activity.getString(R.string.pwd_note_null), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        login("13800000000", "wrong");
        // The server's error text is shown as the toast; await polls until it appears.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the wait dialog is closed, and the activity neither finishes nor
        // starts another screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rightAccountEndsOnTheLicenceRefusal() throws Exception {
        login("13800000000", "secret");
        // Captured right after the click, while the request is still running, so it can be checked
        // as dismissed once the reply arrives.
        Dialog waitDialog = ShadowDialog.getLatestDialog();
        await(() -> "产品授权校验未通过，请联系服务商".equals(ShadowToast.getTextOfLatestToast()));
        // The password goes in the request body, never in the URL that servers and proxies log.
        assertFalse(server.lastLoginUri().contains("secret"));
        assertFalse(waitDialog.isShowing());
        // Although the box was ticked, the refusal leaves no login row stored and the remember
        // flag false.
        assertEquals(0, TestSupport.session().getLoginDateDao().count());
        assertFalse(SettingStore.isIsPassword());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheNetworkMessage() throws Exception {
        // Port 0 takes a free port, and closing the socket at the end of the try leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            UrlConstant.NEWE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        login("13800000000", "secret");
        await(() -> "网络请求异常，请重试～".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rememberedLoginGoesStraightToTheQueueScreen() {
        TestSupport.storeLoginAndClasses();
        SettingStore.setIsPassword(true);
        // With a stored login and the flag set, a freshly opened LoginActivity starts MainActivity
        // and finishes itself without any input.
        LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
        Intent started = shadowOf(next).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void loginScreenHelpers() {
        View cancel = activity.findViewById(R.id.iv_cancel_user);
        // The clear icon is hidden while the name is empty, appears once text is typed, and
        // clicking it clears the field and hides itself again.
        assertEquals(View.GONE, cancel.getVisibility());
        field(R.id.et_login_name).setText("138");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        click(activity.getWindow().getDecorView(), R.id.iv_cancel_user);
        assertEquals("", field(R.id.et_login_name).getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());

        // Each click toggles between shown and masked password text.
        click(activity.getWindow().getDecorView(), R.id.iv_showPassword);
        assertFalse(field(R.id.et_login_password).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.getWindow().getDecorView(), R.id.iv_showPassword);
        assertTrue(field(R.id.et_login_password).getTransformationMethod() instanceof PasswordTransformationMethod);

        Button login = activity.findViewById(R.id.btn_login);
        field(R.id.et_login_name).setText("138");
        field(R.id.et_login_password).setText("secret");
        // The login button is orange while both fields hold text and turns grey as soon as either
        // field is empty.
        assertEquals(R.drawable.selector_btn_orange, shadowOf(login.getBackground()).getCreatedFromResId());
        field(R.id.et_login_password).setText("");
        assertEquals(R.drawable.selector_btn_grey, shadowOf(login.getBackground()).getCreatedFromResId());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the double-press hint; the second finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.double_onclick), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
