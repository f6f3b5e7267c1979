/*
 * Drives the settings, table class management and about screens and checks both what they show and
 * what they store: the expiry date, table classes in the GreenDao session, the chosen voice in
 * preferences and in the speech synthesizer, cleared numbers, and the log out that drops the
 * remembered password. Each test starts from the login row and the classes 1-2 and 3-4 stored by
 * storeLogin; helper fetches numbers so that queue rows exist. Clicks go through
 * TestSupport.click, which idles the main looper after each one, so dialogs and lists are current
 * before the checks.
 */
package com.norvolia.storelineup;

import static com.norvolia.storelineup.TestSupport.click;
import static com.norvolia.storelineup.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.norvolia.storelineup.login.LoginActivity;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.helper.TableContentHelper;
import com.norvolia.storelineup.set.AboutOurActivity;
import com.norvolia.storelineup.set.SettingActivity;
import com.norvolia.storelineup.tablemanage.TableManageActivity;
import com.norvolia.storelineup.util.SharedPreferencesUtil;
import com.tencent.bugly.Bugly;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings, table classes, about and log out, behind the licence check (a stored login row). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Kept from storeLoginAndClasses so tests can fetch numbers against the two stored classes.
     */
    private TableContentHelper helper;

    @Before
    public void storeLogin() {
        helper = TestSupport.storeLoginAndClasses();
    }

    private static View rootOf(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<TableClass> storedClasses() {
        // Read from the database on each call, so the checks see what the dialogs saved rather
        // than what the list shows.
        return TestSupport.session().getTableClassDao().queryBuilder().list();
    }

    @Test
    public void showsTheExpiryDateAndGoesBack() {
        // Stored before the activity is built, since the screen shows it from the moment it is set
        // up.
        SettingStore.setEndTime("2027-06-30");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("到期时间：2027-06-30", text(rootOf(settings), R.id.tv_end_time));
        click(rootOf(settings), R.id.button_backward);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void tableClassesAreListedAddedEditedAndDeleted() {
        // One waiting number in the first class, so deleting that class later has a queue row to
        // remove.
        helper.fetchNumber("", "1");
        TableManageActivity manage = Robolectric.setupActivity(TableManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rl_table_class);
        assertEquals("1-2人", text(row(list, 0), R.id.tv_item_table_class_manage_name));
        // The second row shows the upper bound of the 3-4 class.
        assertEquals("最多4人", text(row(list, 1), R.id.tv_item_table_class_manage_max_person));

        click(rootOf(manage), R.id.button_forward);
        // Opened by the forward button; the same dialog view is used for the next three attempts.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_max_person)).setText("8");
        click(dialog, R.id.btn_dialog_ok);
        // With only the maximum filled the dialog refuses and names the missing minimum; nothing
        // is stored, as the count of 2 below confirms.
        assertEquals("最小人数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_min_person)).setText("5");
        ((EditText) dialog.findViewById(R.id.et_max_person)).setText("");
        click(dialog, R.id.btn_dialog_ok);
        assertEquals("最大人数不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, storedClasses().size());
        ((EditText) dialog.findViewById(R.id.et_max_person)).setText("8");
        click(dialog, R.id.btn_dialog_ok);
        // With 5 and 8 both given, a third class named from the pair is stored and shown as the
        // third row.
        assertEquals("5-8人", storedClasses().get(2).getTableClassName());
        assertEquals("5-8人", text(row(list, 2), R.id.tv_item_table_class_manage_name));

        // Editing the second class (3-4) opens the dialog filled with its current values, 3 as the
        // minimum.
        row(list, 1).findViewById(R.id.tv_item_table_class_manage_update).performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("3", text(dialog, R.id.et_min_person));
        ((EditText) dialog.findViewById(R.id.et_min_person)).setText("2");
        ((EditText) dialog.findViewById(R.id.et_max_person)).setText("6");
        click(dialog, R.id.btn_dialog_ok);
        // Saving 2 and 6 renames the class to the new range and stores 6 as its maximum.
        assertEquals("2-6人", storedClasses().get(1).getTableClassName());
        assertEquals(6, storedClasses().get(1).getTableClassMaxPersonNum());

        // Deleting the first class removes it and its one waiting number, leaving two classes in
        // both the database and the list.
        row(list, 0).findViewById(R.id.btn_table_class_manage_delete).performClick();
        assertEquals(2, storedClasses().size());
        assertEquals(0, TestSupport.session().getTableContentDao().count());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void chosenVoiceIsStoredAndSpeaksTheNextCall() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(rootOf(settings), R.id.rl_set_person_select);
        // Item 1 of the voice list is stored as xiaoyu; reopening the list must show the same
        // position checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("xiaoyu", SharedPreferencesUtil.getData("voicer", ""));
        click(rootOf(settings), R.id.rl_set_person_select);
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());

        helper.fetchNumber("", "1");
        // A new main screen lists the fetched number; tapping its call text speaks, and the
        // synthesizer is read back to see which voice it was given.
        View call = row(TestSupport.openMain().findViewById(R.id.rl_table_person), 0);
        call.findViewById(R.id.tv_item_table_content_call_num).performClick();
        assertEquals("xiaoyu", SpeechSynthesizer.getSynthesizer().getParameter(SpeechConstant.VOICE_NAME));
    }

    @Test
    public void clearingNumbersAfterConfirmLeavesNone() {
        helper.fetchNumber("", "1");
        helper.fetchNumber("", "3");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(rootOf(settings), R.id.rl_clear_call_num);
        // The confirmation is the latest dialog after the click; OK must clear every number and
        // dismiss it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), R.id.btn_dialog_ok);
        assertEquals(0, TestSupport.session().getTableContentDao().count());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void upgradeCheckCallsIntoBugly() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(rootOf(settings), R.id.rl_set_check_up_version);
        // Bugly was set up by MyApplication; its server can't be reached here, so the check ends
        // inside the library, which catches its own errors.
        assertTrue(Bugly.applicationContext instanceof MyApplication);
        // Only checks that the screen stays open; nothing from the library's answer is asserted.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutOurActivity about = Robolectric.setupActivity(AboutOurActivity.class);
        // The version name is shown with a "v" prefix after the label.
        assertEquals("当前版本   v1.0", text(rootOf(about), R.id.tv_app_version));
        click(rootOf(about), R.id.button_backward);
        assertTrue(about.isFinishing());
    }

    @Test
    public void logOutClearsTheRememberedLogin() {
        // A remembered password is set first so the log out has something to clear.
        SettingStore.setIsPassword(true);
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(rootOf(settings), R.id.btn_exit_login);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_dialog_ok);
        assertFalse(SettingStore.isIsPassword());
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Both flags together: the login screen starts in a new task with the old one cleared, and
        // settings finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(settings.isFinishing());
    }
}
