/*
 * Robolectric tests of the queue screen. Before each test TestSupport stores a login row and two
 * table classes and returns a TableContentHelper. Tests may add queue numbers through that helper
 * before open() starts MainActivity, so the screen loads them when it is created. Checks go
 * through the class and waiting-number RecyclerViews, the keypad and toasts, and are confirmed
 * against the DAO session where storage matters.
 */
package com.norvolia.storelineup;

import static com.norvolia.storelineup.TestSupport.click;
import static com.norvolia.storelineup.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.norvolia.storelineup.db.TableContentDao;
import com.norvolia.storelineup.main.MainActivity;
import com.norvolia.storelineup.main.bean.TableContent;
import com.norvolia.storelineup.main.helper.TableContentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The queue screen, behind the licence check: a stored login row, classes 1-2人 (A) and 3-4人 (B). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private TableContentHelper helper;
    private MainActivity activity;
    private View root;

    @Before
    public void openQueueScreen() {
        // The helper is kept so that tests can take numbers before the screen opens.
        helper = TestSupport.storeLoginAndClasses();
    }

    private void open() {
        activity = TestSupport.openMain();
        root = activity.getWindow().getDecorView();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Focus goes to the person field first, because the keypad and the fetch button work on
     * whichever field has focus.
     */
    private void fetch(String persons) {
        EditText personNum = activity.findViewById(R.id.et_person_num);
        personNum.requestFocus();
        personNum.setText(persons);
        click(root, R.id.btn_main_fetch_number);
    }

    @Test
    public void showsStoreClassesAndTheSelectedClassNumbers() {
        // Parties of 3 and 4 both fall in class B (3-4人), so B's row counts 2, while A's counter,
        // with nothing waiting, is INVISIBLE. The waiting list stays empty until B is clicked,
        // which lists its two numbers; the second is B02 for 4 people.
        helper.fetchNumber("", "3");
        helper.fetchNumber("", "4");
        open();
        assertEquals("好味餐厅", text(root, R.id.tv_main_title));
        View classB = row(list(R.id.rl_table_class), 1);
        assertEquals("3-4人", text(classB, R.id.tv_item_table_class_name));
        assertEquals("2", text(classB, R.id.tv_table_class_num));
        assertEquals(View.INVISIBLE, row(list(R.id.rl_table_class), 0).findViewById(R.id.tv_table_class_num).getVisibility());
        assertEquals(0, list(R.id.rl_table_person).getAdapter().getItemCount());

        classB.performClick();
        assertEquals(2, list(R.id.rl_table_person).getAdapter().getItemCount());
        assertEquals("B02", text(row(list(R.id.rl_table_person), 1), R.id.tv_item_table_content_name));
        assertEquals("4人", text(row(list(R.id.rl_table_person), 1), R.id.tv_item_table_content_person_num));
    }

    @Test
    public void keypadActsOnTheFocusedField() {
        open();
        EditText persons = activity.findViewById(R.id.et_person_num);
        EditText phone = activity.findViewById(R.id.et_phone_num);
        persons.requestFocus();
        // The keys 1, 0, back, 2 leave "12", since back removes the last digit; after focus moves
        // to phone, 9 and 8 go there, and clear empties only the focused field.
        click(root, R.id.btn_one);
        click(root, R.id.btn_zero);
        click(root, R.id.btn_back);
        click(root, R.id.btn_two);
        assertEquals("12", persons.getText().toString());
        phone.requestFocus();
        click(root, R.id.btn_nine);
        click(root, R.id.btn_eight);
        assertEquals("98", phone.getText().toString());
        click(root, R.id.btn_clear);
        assertEquals("", phone.getText().toString());
        assertEquals("12", persons.getText().toString());
    }

    @Test
    public void fetchingANumberStoresItInTheFittingClass() {
        open();
        // The first fetch of 3 shows the success toast; the second clears the person field, takes
        // B02 and raises B's count to 2.
        fetch("3");
        assertTrue(ShadowToast.showedToast("排队成功！"));
        fetch("3");
        assertEquals("", text(root, R.id.et_person_num));
        assertEquals("B02", text(row(list(R.id.rl_table_person), 1), R.id.tv_item_table_content_name));
        assertEquals("2", text(row(list(R.id.rl_table_class), 1), R.id.tv_table_class_num));

        // Empty input and 9 people, which no class covers, are refused with toasts, and the DAO
        // still holds only the two earlier rows.
        fetch("");
        assertEquals("人数不能为空", ShadowToast.getTextOfLatestToast());
        fetch("9");
        assertEquals("当前人数没有符合的桌位", ShadowToast.getTextOfLatestToast());
        assertEquals(2, TestSupport.session().getTableContentDao().count());
    }

    @Test
    public void seatingAndPassingTakeNumbersOffTheWaitingList() {
        helper.fetchNumber("", "1");
        helper.fetchNumber("", "2");
        open();
        // Seating the first number moves the second up to row 0, so the same row is clicked again
        // to pass it. Ordered by number, the seated row is stored with state "1" and the passed
        // one with "2".
        row(list(R.id.rl_table_person), 0).findViewById(R.id.tv_item_table_content_eat_food).performClick();
        row(list(R.id.rl_table_person), 0).findViewById(R.id.tv_item_table_content_cross_num).performClick();
        assertEquals(0, list(R.id.rl_table_person).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, row(list(R.id.rl_table_class), 0).findViewById(R.id.tv_table_class_num).getVisibility());
        List<TableContent> stored = TestSupport.session().getTableContentDao().queryBuilder()
                .orderAsc(TableContentDao.Properties.TableContentNo).list();
        assertEquals("1", stored.get(0).getTableContentState());
        assertEquals("2", stored.get(1).getTableContentState());
    }

    @Test
    public void callingANumberSpeaksItWithTheSavedVoice() {
        helper.fetchNumber("", "2");
        open();
        // The synthesizer keeps the last text and parameters, so the test reads what was spoken
        // and with which voice, and the toast reports that playback finished.
        row(list(R.id.rl_table_person), 0).findViewById(R.id.tv_item_table_content_call_num).performClick();
        SpeechSynthesizer tts = SpeechSynthesizer.getSynthesizer();
        assertEquals("请A01号顾客用餐", tts.getLastText());
        assertEquals("xiaoyan", tts.getParameter(SpeechConstant.VOICE_NAME));
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
    }
}
