/*
 * Sets up app-wide services once when the process starts: speech, the xUtils request framework,
 * the preferences context, pretty-printed logging, Bugly crash capture and, last, the printer
 * service connection.
 */
package com.norvolia.storelineup;

import android.app.Application;

import com.iflytek.cloud.SpeechUtility;
import com.norvolia.storelineup.printer.Utils.AidlUtil;
import com.norvolia.storelineup.util.SharedPreferencesUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.Bugly;

import org.xutils.x;

public class MyApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        x.Ext.init(this);//请求框架
        x.Ext.setDebug(false); // 是否输出debug日志
        // SharedPreferencesUtil receives the application context here, before any screen runs, and
        // SettingStore goes through that class for every read and write.
        SharedPreferencesUtil.context = this;
        //xml与Json格式美化
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  
                .tag("NEWE")         //(可选)全局的tag
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        // 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
        // 输出详细的Bugly SDK的Log；
        // 每一条Crash都会被立即上报；
        // 自定义日志将会在Logcat中输出。
        // 建议在测试阶段建议设置成true，发布时设置为false。
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); //腾讯bugly异常捕获
        //连接打印机
        AidlUtil.getInstance().connectPrinterService(this);
    }
}
