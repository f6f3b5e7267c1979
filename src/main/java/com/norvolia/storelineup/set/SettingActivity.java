/*
 * Runs the settings screen. Each row opens another screen or dialog: table-type management, the
 * about page, an upgrade check, the voice picker and the printer IP dialog. Two rows ask for
 * confirmation first, to log out or to clear all queue numbers. The voice picker relies on
 * initData having loaded two parallel string arrays and the saved voice's index before it is
 * opened. The picked value is written back to SharedPreferences under "voicer", and selectedNum
 * tracks it for later openings.
 */
package com.norvolia.storelineup.set;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvolia.storelineup.R;
import com.norvolia.storelineup.SettingStore;
import com.norvolia.storelineup.base.BaseActivity;
import com.norvolia.storelineup.login.LoginActivity;
import com.norvolia.storelineup.main.helper.TableContentHelper;
import com.norvolia.storelineup.tablemanage.TableManageActivity;
import com.norvolia.storelineup.util.SharedPreferencesUtil;
import com.norvolia.storelineup.view.IPDialogFragment;
import com.norvolia.storelineup.view.TextProgressDialog;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.button_backward)
    Button buttonBackward;
    @BindView(R.id.button_forward)
    Button buttonForward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Tag under which the IP dialog fragment is shown through the FragmentManager.
     */
    private static final String FRAGMENT_IP = "ip";

    //传给IP对话框的类型参数
    private int type = 80;
    @BindView(R.id.biaoti)
    RelativeLayout biaoti;
    TableContentHelper tableContentHelper;

    /**
     * Index into both voice arrays of the voice currently checked in the picker. It stays 0 when
     * the saved voice is not found.
     */
    private int selectedNum = 0;
    /**
     * Display names for the picker. They must line up index by index with mCloudVoicersValue,
     * because a picked index is looked up in the values array.
     */
    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue ;
    @Override
    public int intiLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        textTitle.setText("设置");
        buttonBackward.setVisibility(View.VISIBLE);
        tableContentHelper = new TableContentHelper(this);

        // The end time is read once here, so a change made while this screen is open is not shown
        // until it is recreated.
        tvEndTime.setText("到期时间："+ SettingStore.getEndTime());

    }

    @Override
    public void initData() {
        mCloudVoicersEntries = getResources().getStringArray(R.array.voicer_cloud_entries);
        mCloudVoicersValue = getResources().getStringArray(R.array.voicer_cloud_values);

        // When nothing is saved yet, "xiaoyan" is used for the lookup.
        String voicer = SharedPreferencesUtil.getData("voicer", "xiaoyan");
        // The loop has no break, so if a value appears twice the last matching index wins. With
        // values {"a","xiaoyan"} and a saved "xiaoyan", selectedNum becomes 1.
        for(int i = 0 ; i<mCloudVoicersValue.length;i++) {
            if (voicer.equals(mCloudVoicersValue[i])) {
                selectedNum = i;
            }
        }

    }

    @OnClick({R.id.rl_set_table_manage, R.id.rl_set_person_select, R.id.rl_set_print, R.id.rl_clear_call_num, R.id.rl_set_check_up_version,  R.id.rl_about_our,
            R.id.button_backward, R.id.btn_exit_login})
    public void onViewClicked(View view) {
        // Declared final so the anonymous OK listeners can capture it. Each case that uses it
        // assigns it exactly once.
        final TextProgressDialog textProgressDialog;
        switch (view.getId()) {
            case R.id.rl_set_table_manage:
                //跳转桌子类型维护
                startActivity(new Intent(SettingActivity.this, TableManageActivity.class));
                break;
            case R.id.rl_about_our:
                startActivity(new Intent(SettingActivity.this, AboutOurActivity.class));
                break;
            case R.id.rl_set_check_up_version:
                Beta.checkUpgrade();
                break;
            case R.id.btn_exit_login:
                textProgressDialog = new TextProgressDialog(this, "", getResources().getString(R.string.sure_exit));
                textProgressDialog.show();
                textProgressDialog.showCancel_btn();
                //添加确认按钮的监听事件
                textProgressDialog.getOk_button()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class );
                                SettingStore.setIsPassword(false);
                                // NEW_TASK plus CLEAR_TASK removes every activity in the task, so
                                // LoginActivity starts alone and Back cannot return to settings.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("isLogin", false);
                                startActivity(intent);

                                finish();
                            }
                        });
                break;

            case R.id.rl_clear_call_num:
                //清空所有排号数据
                textProgressDialog = new TextProgressDialog(this, "", "是否清空排序号？");
                textProgressDialog.show();
                textProgressDialog.showCancel_btn();
                //添加确认按钮的监听事件
                textProgressDialog.getOk_button()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes the stored queue contents through the helper created in
                                // initView, then closes the confirmation dialog.
                                tableContentHelper.deleteAllTableContent();
                                textProgressDialog.dismiss();
                            }
                        });
                break;
            case R.id.button_backward:
                finish();
                break;
            case R.id.rl_set_person_select:
                showPresonSelectDialog();
                break;
            case R.id.rl_set_print:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Create and show the dialog.
                IPDialogFragment.getFragment(type, 500, 500, "1").show(ft, FRAGMENT_IP);
                break;
            default:
                break;
        }
    }

    //选择合成的发音人
    private void showPresonSelectDialog() {
        // The dialog opens with selectedNum checked. A tap saves the matching value and closes the
        // dialog, with no separate OK button.
        new AlertDialog.Builder(this).setTitle("在线合成发音人选项")
                .setSingleChoiceItems(mCloudVoicersEntries, // 单选框有几项,各是什么名字
                        selectedNum, // 默认的选项
                        new DialogInterface.OnClickListener() { // 点击的哪一个了
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String voicer = mCloudVoicersValue[which];
                                // Updating selectedNum keeps the check mark on the last pick when
                                // the dialog is reopened without recreating the activity.
                                selectedNum = which;
                                dialog.dismiss();
                                SharedPreferencesUtil.saveData("voicer",voicer);
                            }
                        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are set by the time this
        // method returns.
        ButterKnife.bind(this);
    }
}
