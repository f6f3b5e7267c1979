/*
 * Stores and queries table classes and queue tickets through two DAOs taken from the same
 * GreenDaoUtils session; each class is a party-size range with a code, and each ticket is tied to
 * a class by that code. fetchNumber matches a party size to a class and inserts a new waiting
 * ticket with state "0". getTableContentList and getLineUpNum read only waiting tickets, and
 * updateTableContent persists state changes such as those set by the list buttons.
 * insertTableClass gives each new class an unused code, and deleteTableClass removes a class
 * together with its waiting tickets.
 */
package com.norvolia.storelineup.main.helper;

import android.content.Context;

import com.norvolia.storelineup.db.TableClassDao;
import com.norvolia.storelineup.db.TableContentDao;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.bean.TableContent;
import com.norvolia.storelineup.util.DateUtil;
import com.norvolia.storelineup.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TableContentHelper {
    TableClassDao tableClassDao;
    Context context;

    TableContentDao tableContentDao;
    private TableContent tableContent;
    public TableContentHelper(Context context) {
        this.context = context;
        this.tableClassDao = GreenDaoUtils.getInstance().getSession(context).getTableClassDao();
        this.tableContentDao = GreenDaoUtils.getInstance().getSession(context).getTableContentDao();
    }

    /**
     * Returns null without inserting anything when no class range covers the party size; num must
     * parse as an int or Integer.parseInt throws.
     */
    public TableContent fetchNumber(String phoneNumber, String num) {
        tableContent = null;
        int person = Integer.parseInt(num);
        int classIndex = -1;
        List<TableClass> tableClasses = tableClassDao.queryBuilder().list();
        for (int i = 0; i <tableClasses.size() ; i++) {
            // If ranges overlap, the last matching class in query order wins, because classIndex
            // is overwritten.
            if(tableClasses.get(i).getTableClassMinPersonNum()<=person&&person<=tableClasses.get(i).getTableClassMaxPersonNum()){
                classIndex = i;
            }
        }
        if(classIndex==-1){
            return tableContent;
        }else{
            TableClass tableClass = tableClasses.get(classIndex);
            //获取该类型桌子的号的数量+1
            List<TableContent> tableContents= tableContentDao.queryBuilder().where(TableContentDao.Properties.TableClassNo.eq(tableClass.getTableClassNo())).list();
            tableContent = new TableContent();
            tableContent.setTableClassNo(tableClass.getTableClassNo());
            String contentNo = "";
            // The sequence counts every ticket of the class, served or skipped ones included, and
            // is zero-padded to two digits: 8 existing tickets give "09", 11 give "12".
            if(tableContents.size()+1<10){
                contentNo = "0"+(tableContents.size()+1);
            }else{
                contentNo= ""+(tableContents.size()+1);
            }
            // The displayed name joins the class code and the padded sequence, while
            // tableContentNo keeps only the sequence.
            tableContent.setTableContentName(tableClass.getTableClassNo()+contentNo);
            tableContent.setTableContentNo(contentNo);
            tableContent.setTableContentPersonNum(num);
            tableContent.setTableContentState("0");
            tableContent.setTableContentTime(DateUtil.getDateTimeFormat(new Date()));
            tableContent.setTableContentPhone(phoneNumber);
            tableContentDao.insert(tableContent);
            return tableContent;
        }
    }
    public List<TableContent> getTableContentList(String tableClassNo){
        return tableContentDao.queryBuilder().where(TableContentDao.Properties.TableClassNo.eq(tableClassNo),TableContentDao.Properties.TableContentState.eq("0")).list();
    }
    public void updateTableContent(TableContent tableContent){
        tableContentDao.update(tableContent);
    }

    public void deleteAllTableContent(){
        tableContentDao.deleteAll();
    }

    /**
     * Returns the ticket's zero-based index among the waiting tickets of its class, in query
     * order, matched by sequence number; -1 means it is no longer waiting, for example after its
     * state became 1 or 2.
     */
    public int getLineUpNum(TableContent tableContent) {
        int position = -1;
        List<TableContent> tableContents = tableContentDao.queryBuilder().where(TableContentDao.Properties.TableClassNo.eq(tableContent.getTableClassNo()),TableContentDao.Properties.TableContentState.eq("0")).list();
        for (int i = 0; i <tableContents.size() ; i++) {
            if(tableContents.get(i).getTableContentNo().equals(tableContent.getTableContentNo())){
                position = i;
            }
        }
        return position;
    }

    /**
     * from and to must be integer strings; the name is built as from-to plus the 人 suffix, so 2
     * and 4 give 2-4人.
     */
    public void insertTableClass(String from, String to) {
        List<TableClass> tableClasses = tableClassDao.queryBuilder().list();
        TableClass tableClass = new TableClass();
        tableClass.setTableClassName(from+"-"+to+"人");
        tableClass.setTableClassMinPersonNum(Integer.parseInt(from));
        tableClass.setTableClassMaxPersonNum(Integer.parseInt(to));
        // The code is the first letter code that no existing class uses.
        List<String> usedNos = new ArrayList<>();
        for (int i = 0; i <tableClasses.size() ; i++) {
            usedNos.add(tableClasses.get(i).getTableClassNo());
        }
        int index = 0;
        // Scanning from index 0 lets a code freed by a deleted class be reused.
        while (usedNos.contains(StringUtils.getLetterString(index))) {
            index++;
        }
        tableClass.setTableClassNo(StringUtils.getLetterString(index));
        tableClassDao.insert(tableClass);

    }

    public void updateTableClass(TableClass tableClass) {
        tableClassDao.update(tableClass);
    }

    public void deleteTableClass(TableClass tableClass) {
        tableClassDao.delete(tableClass);
        // Only tickets still in state 0 are removed here, since getTableContentList filters on
        // that state.
        List<TableContent> tableContents = getTableContentList(tableClass.getTableClassNo());
        for (int i = 0; i <tableContents.size() ; i++) {
            tableContentDao.delete(tableContents.get(i));
        }
    }
}
