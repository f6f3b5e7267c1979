/*
 * Binds each queue ticket to a row showing its name, party size and a time text, and wires three
 * buttons to callbacks supplied by the caller. The call button passes the ticket on unchanged. The
 * eat and skip buttons first set the state on the bound object and then pass it on, leaving
 * storage to the callback.
 */
package com.norvolia.storelineup.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvolia.storelineup.R;
import com.norvolia.storelineup.main.bean.TableContent;
import com.norvolia.storelineup.util.DateUtil;

import java.util.List;

public class TableContentAdapter extends BaseQuickAdapter<TableContent,BaseViewHolder> {
    public interface ICallNum {
        void callNum(TableContent tableContent);
    }
    public interface IUpdateTableContent {
        void updateTableContent(TableContent tableContent);
    }

    /**
     * Both callbacks are invoked without a null check, so their setters must be called before any
     * row button is clicked.
     */
    ICallNum iCallNum;
    IUpdateTableContent iUpdateTableContent;
    Context context;

    public TableContentAdapter(@LayoutRes int layoutResId, @Nullable List<TableContent> tableContents, Context context) {
        super(layoutResId, tableContents);
        this.context = context;
    }

    public void setiCallNum(ICallNum iCallNum) {
        this.iCallNum = iCallNum;
    }
    public void setUpdateTableContent(IUpdateTableContent iUpdateTableContent) {
        this.iUpdateTableContent = iUpdateTableContent;
    }
    @Override
    protected void convert(BaseViewHolder helper, TableContent tableContent) {
        helper.setText(R.id.tv_item_table_content_name,tableContent.getTableContentName());
        helper.setText(R.id.tv_item_table_content_person_num,tableContent.getTableContentPersonNum()+"人");
        // The stored time string is converted by dateToTimestamp and multiplied by 1000L, treating
        // it as seconds and giving milliseconds in long arithmetic; that value and the current
        // time go to formatOfDate. The text is computed at bind time, so it only refreshes when
        // the row is rebound.
        String date = DateUtil.formatOfDate(System.currentTimeMillis(), DateUtil.dateToTimestamp(tableContent.getTableContentTime())*1000L);
        helper.setText(R.id.tv_item_table_content_time, date);
        helper.setOnClickListener(R.id.tv_item_table_content_call_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCallNum.callNum(tableContent);
            }
        });
        //1为开吃 2为过号
        helper.setOnClickListener(R.id.tv_item_table_content_eat_food, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tableContent.setTableContentState("1");
                iUpdateTableContent.updateTableContent(tableContent);
            }
        });
        helper.setOnClickListener(R.id.tv_item_table_content_cross_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tableContent.setTableContentState("2");
                iUpdateTableContent.updateTableContent(tableContent);
            }
        });
    }


}
