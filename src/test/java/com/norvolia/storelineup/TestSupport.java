package com.norvolia.storelineup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvolia.storelineup.db.DaoSession;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;
import com.norvolia.storelineup.login.bean.LoginDate;
import com.norvolia.storelineup.main.MainActivity;
import com.norvolia.storelineup.main.helper.TableContentHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps: a stored login as the app keeps it after a login, table classes, waiting. */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static DaoSession session() {
        return GreenDaoUtils.getInstance().getSession(app());
    }

    /** Two classes, 1-2人 (A) and 3-4人 (B), and the login row that MainActivity reads. */
    static TableContentHelper storeLoginAndClasses() {
        session().getLoginDateDao().insert(new LoginDate("好味餐厅", "S001", "token"));
        TableContentHelper helper = new TableContentHelper(app());
        helper.insertTableClass("1", "2");
        helper.insertTableClass("3", "4");
        return helper;
    }

    static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work may post to it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}
