/*
 * Binds each TableClass to a list row: its name, its count (shown only when above zero) and a
 * highlight chosen by isSelect. The held context resolves the colour resources. Selection is read
 * from the bean, so a row's look changes only after the bean is updated and the row is rebound.
 */
package com.norvolia.storelineup.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvolia.storelineup.R;
import com.norvolia.storelineup.main.bean.TableClass;

import java.util.List;

public class TableClassAdapter extends BaseQuickAdapter<TableClass,BaseViewHolder>  {
    Context context;
    public TableClassAdapter(@LayoutRes int layoutResId, @Nullable List<TableClass> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TableClass tableClass) {

        helper.setText(R.id.tv_item_table_class_name,tableClass.getTableClassName());
        // The int is turned into a String so that the text overload is used, rather than one that
        // would read the number as a string resource id.
        helper.setText(R.id.tv_table_class_num,tableClass.getTableClassCount()+"");
        if(tableClass.getTableClassCount()>0){
            helper.setVisible(R.id.tv_table_class_num,true);
        }else{
            helper.setVisible(R.id.tv_table_class_num,false);
        }
        if(tableClass.isSelect()){
            helper.setBackgroundColor(R.id.tv_item_table_class_name,context.getResources().getColor(R.color.table_kaitai));
            helper.setTextColor(R.id.tv_item_table_class_name,context.getResources().getColor(R.color.white));
        }else{
            helper.setBackgroundColor(R.id.tv_item_table_class_name,context.getResources().getColor(R.color.qwhite));
            helper.setTextColor(R.id.tv_item_table_class_name,context.getResources().getColor(R.color.grey));
        }
    }
}
