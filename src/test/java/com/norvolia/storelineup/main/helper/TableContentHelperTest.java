/*
 * Checks TableContentHelper on its own against the GreenDao session: class codes given in
 * insertion order, numbers made of the class code and a count, queue positions, and what deleting
 * a class keeps. One test walks the whole sequence, since each step depends on the rows the
 * previous one left.
 */
package com.norvolia.storelineup.main.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvolia.storelineup.db.TableContentDao;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.bean.TableContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableContentHelperTest {

    @Test
    public void numberingQueuePositionAndDeletingAClass() {
        TableContentHelper helper = new TableContentHelper(RuntimeEnvironment.getApplication());
        TableContentDao contents = GreenDaoUtils.getInstance().getSession(RuntimeEnvironment.getApplication()).getTableContentDao();
        // Ranges 1-4 and 3-6 overlap on 3 and 4; the classes get codes A and B in that order.
        helper.insertTableClass("1", "4");
        helper.insertTableClass("3", "6");
        List<TableClass> classes = GreenDaoUtils.getInstance().getSession(RuntimeEnvironment.getApplication()).getTableClassDao().queryBuilder().list();
        assertEquals("A", classes.get(0).getTableClassNo());
        assertEquals("B", classes.get(1).getTableClassNo());

        // Overlapping ranges: the last class that covers the size takes the number.
        TableContent first = helper.fetchNumber("13800000000", "3");
        assertEquals("B01", first.getTableContentName());
        assertEquals("13800000000", first.getTableContentPhone());
        TableContent last = null;
        for (int i = 0; i < 9; i++) {
            // Nine parties of two go to A, the only class covering 2, giving A01 to A09.
            last = helper.fetchNumber("", "2");
        }
        assertEquals("A09", last.getTableContentName());
        // A09 has eight waiting numbers ahead of it, A01 to A08.
        assertEquals(8, helper.getLineUpNum(last));
        TableContent a01 = helper.getTableContentList("A").get(0);
        // State "1" takes A01 out of the queue: A09 then has seven ahead, A01 itself reports -1,
        // and numbering goes on with A10 instead of reusing 01.
        a01.setTableContentState("1");
        helper.updateTableContent(a01);
        assertEquals("A10", helper.fetchNumber("", "1").getTableContentName());
        assertEquals(7, helper.getLineUpNum(last));
        assertEquals(-1, helper.getLineUpNum(a01));
        // No class covers seven people, so no number is made.
        assertNull(helper.fetchNumber("", "7"));

        helper.deleteTableClass(classes.get(0));
        assertEquals(0, helper.getTableContentList("A").size());
        // The seated A01 stays; the waiting numbers of the class go.
        assertEquals(2, contents.count());

        // A class added after a deletion takes a code that no remaining class (B) uses.
        helper.insertTableClass("7", "8");
        assertEquals("A", helper.fetchNumber("", "7").getTableClassNo());
        // B still holds only B01; the new class took the code A without touching it.
        assertEquals(1, helper.getTableContentList("B").size());
    }
}
