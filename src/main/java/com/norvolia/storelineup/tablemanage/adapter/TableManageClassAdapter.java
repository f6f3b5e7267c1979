/*
 * Binds each stored table type to a list row showing its name and person limits. Tapping the
 * update control opens an edit dialog that parses the entered numbers, renames the type and saves
 * it through TableContentHelper. A slide gesture reveals a delete button that removes the type
 * from storage and from the shared list. Each item's select flag stores whether its row is slid
 * open, so rebinding restores that state.
 */
package com.norvolia.storelineup.tablemanage.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;
import com.norvolia.storelineup.R;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.helper.TableContentHelper;
import com.norvolia.storelineup.util.StringUtils;
import com.norvolia.storelineup.view.NewTableClassDialog;

import java.util.List;

public class TableManageClassAdapter extends BaseQuickAdapter<TableClass, BaseViewHolder> {

    Context context;
    /**
     * The same list handed to the superclass. Removing from it here changes what the adapter
     * shows.
     */
    private List<TableClass> data;
    TableContentHelper tableContentHelper;
    /**
     * A single manager is shared by all rows. Every row's open/close changes and closeAll calls
     * are routed through it.
     */
    private SlideManager manager;

    public TableManageClassAdapter(@LayoutRes int layoutResId, @Nullable List<TableClass> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        tableContentHelper = new TableContentHelper(context);
        manager = new SlideManager();
    }


    @Override
    protected void convert(BaseViewHolder helper, final TableClass tableClass) {
        helper.setText(R.id.tv_item_table_class_manage_name, tableClass.getTableClassName());
        // Renders the limits as text, e.g. a minimum of 2 becomes "最少2人".
        helper.setText(R.id.tv_item_table_class_manage_min_person, "最少"+tableClass.getTableClassMinPersonNum()+"人");
        helper.setText(R.id.tv_item_table_class_manage_max_person, "最多"+tableClass.getTableClassMaxPersonNum()+"人");
        //修改当前桌类型
        helper.setOnClickListener(R.id.tv_item_table_class_manage_update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final NewTableClassDialog newTableClassDialog = new NewTableClassDialog(context, tableClass);
                newTableClassDialog.show();
                //添加确认按钮的监听事件
                newTableClassDialog.getOk_button()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String maxPerson = newTableClassDialog.getTvMaxPerson().getText().toString();
                                String minPerson = newTableClassDialog.getTvMinPerson().getText().toString();
                                if (StringUtils.isObjectEmpty(minPerson)) {
                                    Toast.makeText(context, "最小人数不能为空", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (StringUtils.isObjectEmpty(maxPerson)) {
                                    Toast.makeText(context, "最大人数不能为空", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Only emptiness is checked before parsing. Non-numeric text makes
                                // Integer.parseInt throw NumberFormatException.
                                tableClass.setTableClassMinPersonNum(Integer.parseInt(minPerson));
                                tableClass.setTableClassMaxPersonNum(Integer.parseInt(maxPerson));
                                // The name is rebuilt from the entered text, so min "2" and max
                                // "4" give "2-4人".
                                tableClass.setTableClassName(minPerson+"-"+maxPerson+"人");
                                tableContentHelper.updateTableClass(tableClass);
                                newTableClassDialog.dismiss();
                                // Called on the adapter after the save, so the edited row is
                                // rebound with the new name and limits.
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        //滑动显示删除按钮
        SlideLayout slideLayout = helper.getView(R.id.slideLayout);
        // Restores the row's slide state from the item, because row views are reused for other
        // items.
        slideLayout.setOpen(tableClass.isSelect(), false);
        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout layout, boolean isOpen) {
                // Records the state on the item first, so a later rebind of this item opens or
                // closes its row to match.
                tableClass.setSelect(isOpen);
                manager.onChange(layout, isOpen);
            }

            @Override
            public boolean closeAll(SlideLayout layout) {
                return manager.closeAll(layout);
            }
        });
        //删除当前桌类型
        helper.setOnClickListener(R.id.btn_table_class_manage_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is deleted from storage, then from the in-memory list, and the whole
                // list is refreshed. The list's remove uses TableClass.equals to find the item.
                tableContentHelper.deleteTableClass(tableClass);
                data.remove(tableClass);
                notifyDataSetChanged();
            }
        });

    }




}
