/*
 * Lists the stored table types in a vertical RecyclerView and adds new ones through a dialog. The
 * list comes from the inherited tableClassDao. The same List instance is handed to
 * TableManageClassAdapter, so later changes are made to its contents rather than by replacing it.
 * After a new type is saved through TableContentHelper, the list is refilled from the DAO and the
 * adapter is notified.
 */
package com.norvolia.storelineup.tablemanage;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvolia.storelineup.R;
import com.norvolia.storelineup.base.BaseActivity;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.helper.TableContentHelper;
import com.norvolia.storelineup.tablemanage.adapter.TableManageClassAdapter;
import com.norvolia.storelineup.util.StringUtils;
import com.norvolia.storelineup.view.NewTableClassDialog;

import java.util.ArrayList;
import java.util.List;

public class TableManageActivity extends BaseActivity {

    @BindView(R.id.button_backward)
    Button buttonBackward;
    @BindView(R.id.button_forward)
    Button buttonForward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_table_class)
    RecyclerView rlTableClass;
    TableContentHelper tableContentHelper;
    /**
     * The empty list is replaced in initData by the DAO query result. After that this reference
     * and the adapter's data must stay the same object.
     */
    List<TableClass> tableTypeList = new ArrayList<>();
    TableManageClassAdapter tableManageClassAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_table_list;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        textTitle.setText("桌类型列表");
    }

    @Override
    public void initData() {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonForward.setVisibility(View.VISIBLE);
        buttonForward.setText("添加");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlTableClass.setLayoutManager(linearLayoutManager);
        // tableClassDao is an inherited field. Every stored table type is loaded with no filter.
        tableTypeList = tableClassDao.queryBuilder().list();
        rlTableClass.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        tableManageClassAdapter = new TableManageClassAdapter(R.layout.item_table_class_manage_list, tableTypeList, this);
        rlTableClass.setAdapter(tableManageClassAdapter);

        // The helper is created after the adapter and is only used from the add dialog's OK click.
        tableContentHelper = new TableContentHelper(this);
    }

    @OnClick({R.id.button_backward, R.id.button_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.button_forward:
                final NewTableClassDialog newTableClassDialog = new NewTableClassDialog(this);
                newTableClassDialog.show();
                //添加确认按钮的监听事件
                newTableClassDialog.getOk_button()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String maxPerson = newTableClassDialog.getTvMaxPerson().getText().toString();
                                String minPerson = newTableClassDialog.getTvMinPerson().getText().toString();
                                // Only emptiness is checked, with the minimum checked first. When
                                // both fields are blank, only the minimum's toast appears. The
                                // strings go to insertTableClass unparsed.
                                if (StringUtils.isObjectEmpty(minPerson)) {
                                    Toast.makeText(TableManageActivity.this, "最小人数不能为空", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (StringUtils.isObjectEmpty(maxPerson)) {
                                    Toast.makeText(TableManageActivity.this, "最大人数不能为空", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                tableContentHelper.insertTableClass(minPerson, maxPerson);
                                // Clearing and refilling the shared list, instead of assigning a
                                // new one, keeps the adapter's reference valid so
                                // notifyDataSetChanged shows the new row.
                                tableTypeList.clear();
                                tableTypeList.addAll(tableClassDao.queryBuilder().list());
                                tableManageClassAdapter.notifyDataSetChanged();
                                newTableClassDialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
