/*
 * Shows the about screen: a toolbar titled "关于我们", a back button that finishes the activity, and
 * the installed app's version name. The BaseActivity overrides supply the layout and fill in these
 * views.
 */
package com.norvolia.storelineup.set;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvolia.storelineup.R;
import com.norvolia.storelineup.base.BaseActivity;
import com.norvolia.storelineup.util.APKVersionCodeUtils;

public class AboutOurActivity extends BaseActivity {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    Button buttonBackward;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    public int intiLayout() {
        return R.layout.activity_about_our;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        textTitle.setText("关于我们");
        // The version name is prefixed with "v", so a version name of 1.2.0 is shown as "当前版本
        // v1.2.0".
        String versionName = APKVersionCodeUtils.getVerName(this);
        tvAppVersion.setText("当前版本   v" +versionName);
    }

    @Override
    public void initData() {

        buttonBackward.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_backward)
    public void onViewClicked() {
        //返回按钮
        finish();
    }
}
