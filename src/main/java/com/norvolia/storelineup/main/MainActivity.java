/*
 * Queue-ticket screen. An on-screen keypad fills the party-size and phone fields, and fetching a
 * number asks TableContentHelper for a queue entry, prints a ticket on a network printer, and
 * refreshes the table-class tabs and the entry list. Table classes are re-read from GreenDao with
 * fresh counts on resume and after each change; the selected class number in tableClassNo decides
 * which entries are listed. Calling a number speaks an announcement through the iFlytek
 * synthesizer, which setParam reconfigures before each call. Printer progress and results are only
 * logged, and a successful print closes the socket.
 */
package com.norvolia.storelineup.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;
import com.norvolia.storelineup.R;
import com.norvolia.storelineup.TtsDemo;
import com.norvolia.storelineup.base.BaseActivity;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;
import com.norvolia.storelineup.login.bean.LoginDate;
import com.norvolia.storelineup.main.adapter.TableClassAdapter;
import com.norvolia.storelineup.main.adapter.TableContentAdapter;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.bean.TableContent;
import com.norvolia.storelineup.main.helper.TableContentHelper;
import com.norvolia.storelineup.print.PrintExecutor;
import com.norvolia.storelineup.print.PrintSocketHolder;
import com.norvolia.storelineup.print.data.TestPrintDataMaker;
import com.norvolia.storelineup.printer.SunmmaryHelper;
import com.norvolia.storelineup.set.SettingActivity;
import com.norvolia.storelineup.util.SharedPreferencesUtil;
import com.norvolia.storelineup.util.StringUtils;
import com.norvolia.storelineup.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both printer listener interfaces so PrintExecutor can report back here; printLineNum
 * registers them when it first creates the executor.
 */
public class MainActivity extends BaseActivity implements PrintSocketHolder.OnStateChangedListener, PrintExecutor.OnPrintResultListener {

    @BindView(R.id.rl_table_class)
    RecyclerView rlTableClass;
    @BindView(R.id.rl_table_person)
    RecyclerView rlTablePerson;
    @BindView(R.id.et_person_num)
    EditText etPersonNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    /**
     * TAG takes TtsDemo's simple name, so logs and the analytics page events in onResume/onPause
     * are recorded under that name, not MainActivity.
     */
    private static String TAG = TtsDemo.class.getSimpleName();
    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 默认发音人
    private String voicer = "xiaoyan";

    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Opened with an empty name in initView. setParam reads speed, pitch, volume and stream type
     * from it and falls back to fixed defaults when a key is unset.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * One Toast is reused by showTip, so a new tip replaces the text of the one showing instead of
     * stacking another.
     */
    private Toast mToast;

    /**
     * Backing lists of the two adapters. They are cleared and refilled in place, then notified, so
     * each adapter keeps the same list reference.
     */
    List<TableClass> tableTypeList = new ArrayList<TableClass>();
    List<TableContent> tableContents = new ArrayList<TableContent>();
    TableClassAdapter tableClassAdapter;
    TableContentAdapter tableContentAdapter;
    TableContentHelper tableContentHelper;
    /**
     * Number of the currently selected class, empty until initTableClass selects one;
     * getTableContentList filters entries by it.
     */
    String tableClassNo = "";
    //登录信息
    LoginDate loginDate;
    /**
     * maker is rebuilt for every ticket, while executor is created on the first print and reused
     * with its listeners attached.
     */
    private TestPrintDataMaker maker;
    private PrintExecutor executor;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // TYPE_NULL keeps the soft keyboard away so input only comes from the keypad buttons. The
        // fields can still take focus, and setInput, back and clear use focus to pick their
        // target.
        etPersonNum.setInputType(InputType.TYPE_NULL);
        etPhoneNum.setInputType(InputType.TYPE_NULL);
        // Needs the bound title view and at least one stored login row.
        initStoreData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlTableClass.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rlTablePerson.setLayoutManager(linearLayoutManager2);

        mSharedPreferences = getSharedPreferences("", Activity.MODE_PRIVATE);
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // Initialisation failures are reported through mTtsInitListener; callNum checks mTts for
        // null before speaking.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
    }

    @Override
    public void initData() {
        // The helper must exist before initTableClass runs, because initTableClass asks it for
        // each class's entry count.
        tableContentHelper = new TableContentHelper(this);
        tableContentAdapter = new TableContentAdapter(R.layout.item_table_content_list, tableContents, this);
        tableClassAdapter = new TableClassAdapter(R.layout.item_table_class_list, tableTypeList, this);
        tableClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting every class and then selecting the tapped one keeps exactly one tab
                // selected; the entry list is then reloaded for the new class.
                for (int i = 0; i < tableTypeList.size(); i++) {
                    tableTypeList.get(i).setSelect(false);
                }
                tableTypeList.get(position).setSelect(true);
                tableClassNo = tableTypeList.get(position).getTableClassNo();
                tableClassAdapter.notifyDataSetChanged();
                getTableContentList();
            }
        });
        // Unless some class number equals "", index stays 0, so the first class is selected on
        // start.
        initTableClass("");

        rlTableClass.setAdapter(tableClassAdapter);
        rlTablePerson.setAdapter(tableContentAdapter);

        tableContentAdapter.setUpdateTableContent(new TableContentAdapter.IUpdateTableContent() {
            @Override
            public void updateTableContent(TableContent tableContent) {
                // The helper stores the change first; the tabs are then rebuilt with the current
                // class still selected, which refreshes counts and the list.
                tableContentHelper.updateTableContent(tableContent);
                initTableClass(tableClassNo);
            }
        });

        tableContentAdapter.setiCallNum(new TableContentAdapter.ICallNum() {
            @Override
            public void callNum(TableContent tableContent) {

                FlowerCollector.onEvent(MainActivity.this, "tts_play");
                //设置参数
                String text = "请" + tableContent.getTableContentName() + "号顾客用餐";
                if (null != mTts) {
                    // setParam runs before every utterance, so a voice or setting changed in
                    // preferences applies to the next call.
                    setParam();
                    int code = mTts.startSpeaking(text, mTtsListener);
                    // startSpeaking returns an error code at once; playback progress and
                    // completion arrive later through mTtsListener.
                    if (code != ErrorCode.SUCCESS) {
                        showTip("语音合成失败,错误码: " + code);
                    }
                } else {
                    showTip("初始化失败");
                }

            }
        });


    }

    /**
     * Reloads every class from the database, recomputes each count, and reselects the class whose
     * number equals the argument, falling back to index 0. Example: with classes A, B, C and
     * argument "B", index becomes 1, tableClassNo becomes B and B's entries are listed. With no
     * classes stored, nothing is selected, tableClassNo keeps its old value and the entry list is
     * not refreshed.
     */
    private void initTableClass(String strTableClassNo) {
        tableTypeList.clear();
        int index = 0;
        tableTypeList.addAll(GreenDaoUtils.getInstance().getSession(this).getTableClassDao().queryBuilder().list());
        if (tableTypeList.size() > 0) {
            for (int i = 0; i < tableTypeList.size(); i++) {
                tableTypeList.get(i).setSelect(false);
                // This local list shadows the field and is used only for the count, so the
                // displayed entries are not touched here.
                List<TableContent> tableContents = tableContentHelper.getTableContentList(tableTypeList.get(i).getTableClassNo());
                tableTypeList.get(i).setTableClassCount(tableContents.size());
                // If several classes share the number, the later one wins because index is
                // overwritten on each match.
                if (strTableClassNo.equals(tableTypeList.get(i).getTableClassNo())) {
                    index = i;
                }
            }
            tableTypeList.get(index).setSelect(true);
            tableClassNo = tableTypeList.get(index).getTableClassNo();

            getTableContentList();
        }


        rlTableClass.scrollToPosition(index);
        tableClassAdapter.notifyDataSetChanged();
    }

    private void initStoreData() {
        // Uses the first stored login row. get(0) throws IndexOutOfBoundsException when the table
        // is empty, so this screen relies on a login having been saved.
        loginDate = loginDateDao.queryBuilder().build().list().get(0);
        tvMainTitle.setText(loginDate.getCompanyName());
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven
            , R.id.btn_eight, R.id.btn_nine, R.id.btn_zero, R.id.btn_main_fetch_number, R.id.btn_back, R.id.btn_clear
            , R.id.btn_main_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                setInput("1");
                break;
            case R.id.btn_two:
                setInput("2");
                break;
            case R.id.btn_three:
                setInput("3");
                break;
            case R.id.btn_four:
                setInput("4");
                break;
            case R.id.btn_five:
                setInput("5");
                break;
            case R.id.btn_six:
                setInput("6");
                break;
            case R.id.btn_seven:
                setInput("7");
                break;
            case R.id.btn_eight:
                setInput("8");
                break;
            case R.id.btn_nine:
                setInput("9");
                break;
            case R.id.btn_zero:
                setInput("0");
                break;
            case R.id.btn_back:
                // Removes the last character of whichever field has focus. For an empty field it
                // just sets "" again.
                if (etPersonNum.isFocused()) {
                    if (etPersonNum.length() > 0)
                        etPersonNum.setText(etPersonNum.getText().toString()
                                .substring(0, etPersonNum.length() - 1));
                    else
                        etPersonNum.setText("");
                }
                if (etPhoneNum.isFocused()) {
                    if (etPhoneNum.length() > 0)
                        etPhoneNum.setText(etPhoneNum.getText().toString()
                                .substring(0, etPhoneNum.length() - 1));
                    else
                        etPhoneNum.setText("");
                }
                break;
            case R.id.btn_clear:
                if (etPersonNum.isFocused()) {
                    etPersonNum.setText("");
                }
                if (etPhoneNum.isFocused()) {
                    etPhoneNum.setText("");
                }
                break;

            case R.id.btn_main_fetch_number:
                // Party size is required, but the phone number may be left empty.
                if (StringUtils.isObjectEmpty(etPersonNum.getText().toString())) {
                    Toast.makeText(this, "人数不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    TableContent tableContent = tableContentHelper.fetchNumber(etPhoneNum.getText().toString(), etPersonNum.getText().toString());
                    // An empty result means no table fits the party size, as the toast below
                    // reports.
                    if (StringUtils.isObjectNotEmpty(tableContent)) {
                        Toast.makeText(this, "排队成功！", Toast.LENGTH_SHORT).show();
                        etPersonNum.setText("");
                        etPhoneNum.setText("");
                        // The queue position from the helper is printed as a string together with
                        // the entry name and phone, and also passed to SunmmaryHelper.printOrder.
                        int LineNum = tableContentHelper.getLineUpNum(tableContent);
                        printLineNum(tableContent.getTableContentName(), LineNum + "", tableContent.getTableContentPhone());
                        SunmmaryHelper.printOrder(loginDate.getCompanyName(), tableContent.getTableContentName(), LineNum + "");
                        // Reselecting the new entry's class shows the user where the ticket went.
                        initTableClass(tableContent.getTableClassNo());
                    } else {
                        Toast.makeText(this, "当前人数没有符合的桌位", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on every path, including the empty-party-size case, reloading the list for
                // the current class.
                getTableContentList();
                break;
            case R.id.btn_main_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            default:
        }
    }

    /**
     * Appends the digit to whichever field has focus; for example "12" plus "3" becomes "123".
     * With neither field focused, the press is ignored.
     */
    private void setInput(String num) {

        if (etPersonNum.isFocused()) {
            etPersonNum.setText(etPersonNum.getText().toString() + num);
        }
        if (etPhoneNum.isFocused()) {
            etPhoneNum.setText(etPhoneNum.getText().toString() + num);
        }
    }

    /**
     * Refills the shared list for tableClassNo in place so the adapter's reference stays valid.
     */
    private void getTableContentList() {
        tableContents.clear();
        tableContents.addAll(tableContentHelper.getTableContentList(tableClassNo));
        tableContentAdapter.notifyDataSetChanged();
    }


    /**
     * Only failure codes are surfaced; success is silent.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败,错误码：" + code);
            }

        }
    };
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {

            // A null error means playback finished normally; otherwise the SDK's plain description
            // is shown.
            if (error == null) {
                showTip("播放完成");
            } else if (error != null) {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // Every event is logged; for the session-id event, the cloud session id is read from
            // the bundle and logged too.
            Log.e(TAG, "TTS Demo onEvent >>>" + eventType);
            // 获取与云端的会话id
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    /**
     * Rebuilds the synthesizer settings from preferences before each utterance. All parameters are
     * cleared first so values from an earlier call cannot linger. mEngineType is never reassigned
     * in this class, so the cloud branch is the one that runs; the voice comes from the "voicer"
     * preference, defaulting to xiaoyan.
     */
    private void setParam() {


        voicer = SharedPreferencesUtil.getData("voicer", "xiaoyan");

        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, mSharedPreferences.getString("speed_preference", "50"));
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, mSharedPreferences.getString("pitch_preference", "50"));
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, mSharedPreferences.getString("volume_preference", "50"));
        } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }

        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, mSharedPreferences.getString("stream_preference", "3"));

        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存路径，保存音频格式为pcm，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    @Override
    protected void onDestroy() {
        // Stops speech, releases the synthesizer, and closes any printer socket opened by
        // printLineNum.
        super.onDestroy();
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        if (executor != null) {
            executor.closeSocket();
        }
    }

    @Override
    protected void onResume() {
        //移动数据统计分析
        FlowerCollector.onResume(MainActivity.this);
        FlowerCollector.onPageStart(TAG);
        // Reloads classes with an empty number, so returning to this screen, for example from
        // SettingActivity, selects the first class again with fresh counts.
        initTableClass("");
        super.onResume();
    }

    @Override
    protected void onPause() {
        //移动数据统计分析
        FlowerCollector.onPageEnd(TAG);
        FlowerCollector.onPause(MainActivity.this);
        super.onPause();
    }

    /**
     * Reuses mToast, so showTip needs initView to have run first.
     */
    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    //打印
    public void printLineNum(String tableName, String tableNum, String PhoneNum) {
        // Reads the printer address from preferences on every print, so a change in settings takes
        // effect on the next ticket. parseInt throws NumberFormatException if a non-numeric port
        // was stored; the port defaults to 9100 when unset.
        String ip = SharedPreferencesUtil.getData("Ip", "");
        int port = Integer.parseInt(SharedPreferencesUtil.getData("Port", "9100"));

        // With no IP set, only a prompt is shown and nothing is printed.
        if (StringUtils.isObjectEmpty(ip)) {
            ToastUtil.show("请到设置页面设置打印机地址");
        } else {
            // The ticket carries the company name from the login row, the entry name, the queue
            // number and the phone number.
            maker = new TestPrintDataMaker(this, "111111", 500, 500, loginDate.getCompanyName(), tableName, tableNum, PhoneNum);

            if (executor == null) {
                executor = new PrintExecutor(ip, port, 80);
                executor.setOnStateChangedListener(this);
                executor.setOnPrintResultListener(this);
            }
            // setIp runs on every call, so a reused executor still picks up an address changed
            // since it was created. Results come back through onStateChanged and onResult.
            executor.setIp(ip, port);
            executor.doPrinterRequestAsync(maker);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Connection stages are only logged; they do not affect the UI.
        switch (state) {
            case PrintSocketHolder.STATE_CONNECTING:
                Logger.i("STATE", getResources().getString(R.string.printer_test_message_1));
                break;
            case PrintSocketHolder.STATE_GETTING_STREAM:
                Logger.i("STATE", getResources().getString(R.string.printer_test_message_2));
                break;
            case PrintSocketHolder.STATE_WRITING:
                Logger.i("STATE", getResources().getString(R.string.printer_test_message_3));
                break;
            case PrintSocketHolder.STATE_WRITTEN:
                Logger.i("STATE", getResources().getString(R.string.printer_test_message_4));
                break;
            case PrintSocketHolder.STATE_CLOSING:
                Logger.i("STATE", getResources().getString(R.string.printer_test_message_5));
                break;
        }

    }

    @Override
    public void onResult(int errorCode) {

        // Each error code only logs a message, unknown codes are ignored, and only success closes
        // the socket.
        switch (errorCode) {
            case PrintSocketHolder.ERROR_CLOSE:
                Logger.i(getResources().getString(R.string.printer_result_message_6));
                break;

            case PrintSocketHolder.ERROR_WRITE:
                Logger.i(getResources().getString(R.string.printer_result_message_5));
                break;

            case PrintSocketHolder.ERROR_NO_DATA:
                Logger.i(getResources().getString(R.string.printer_result_message_4));
                break;

            case PrintSocketHolder.ERROR_STREAM:
                Logger.i(getResources().getString(R.string.printer_result_message_3));
                break;

            case PrintSocketHolder.ERROR_CONNECT:
                Logger.i(getResources().getString(R.string.printer_result_message_2));
                break;

            case PrintSocketHolder.SUCCESS:
                executor.closeSocket();
                Logger.i(getResources().getString(R.string.printer_result_message_1));
                break;

            default:
                break;
        }
    }
}
