/*
 * Login screen. initView wires the click listeners and text watchers that keep the clear icon and
 * the login button colour in step with the two fields. initData skips the screen entirely when the
 * remember flag is stored. The login button checks both fields and calls login, which sends the
 * credentials through Retrofit. On code 200 it stores the company id and token in Constants and
 * then runs loadModel.checkProductInfo. Only when that check succeeds are the credentials and the
 * login record saved and MainActivity started. Leaving with the back key needs two presses within
 * 1.5 seconds.
 */
package com.norvolia.storelineup.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norvolia.storelineup.Constants;
import com.norvolia.storelineup.R;
import com.norvolia.storelineup.SettingStore;
import com.norvolia.storelineup.base.BaseActivity;
import com.norvolia.storelineup.http.constant.CodeConstant;
import com.norvolia.storelineup.http.model.BaseApiResponse;
import com.norvolia.storelineup.login.bean.LoginDate;
import com.norvolia.storelineup.login.model.LoadModel;
import com.norvolia.storelineup.login.model.OnGetLisenter;
import com.norvolia.storelineup.main.MainActivity;
import com.norvolia.storelineup.retrofithttp.RetrofitManager;
import com.norvolia.storelineup.retrofithttp.RxSchedulers;
import com.norvolia.storelineup.util.StringUtils;
import com.norvolia.storelineup.util.ToastUtil;
import com.norvolia.storelineup.view.WaitDialog;

import io.reactivex.observers.DisposableObserver;

public class LoginActivity extends BaseActivity
        implements View.OnClickListener{
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.et_login_name)
    EditText mEtLoginName;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;
    @BindView(R.id.iv_cancel_user)
    ImageView ivCancelUser;
    @BindView(R.id.ck_password)
    CheckBox ckPassword;
    /**
     * While true, the next tap on the eye icon reveals the password. Each tap flips the flag.
     */
    private Boolean showPassword = true;
    /**
     * Time of the last back press in milliseconds. Starting at 0 makes the first press only show
     * the warning, because the current time minus 0 is far above 1500.
     */
    private long startTime = 0;
    /**
     * Created in initData and used only when a login succeeds.
     */
    LoadModel loadModel;

    @Override
    public int intiLayout() {
        // Android requires requestWindowFeature before content is added to the window, so it runs
        // here, before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mBtnLogin.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        ivCancelUser.setOnClickListener(this);
        // The dialog is created up front so that login can show it and every result path can
        // dismiss it.
        mWaitDialog = new WaitDialog(this, "正在登录...");
        mEtLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the name field holds text.
                if (s.length() > 0) {
                    ivCancelUser.setVisibility(View.VISIBLE);
                } else {
                    ivCancelUser.setVisibility(View.GONE);
                }
                // Called after every name edit so the button colour follows both fields.
                setLogin();
            }
        });
        mEtLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLogin();
            }
        });
        // Sets the icon for text already in the field, since the watcher reacts only to later
        // edits.
        if (mEtLoginName.getText().toString().length() > 0) {
            ivCancelUser.setVisibility(View.VISIBLE);
        } else {
            ivCancelUser.setVisibility(View.GONE);
        }
        ckPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Restores the remember checkbox from the stored flag. Its state is read back only when a
        // login succeeds.
        ckPassword.setChecked(SettingStore.isIsPassword());

    }

    @Override
    public void initData() {
        // With the remember flag set, the saved name and password are filled in and MainActivity
        // opens without any network login.
        if (SettingStore.isIsPassword()) {
            mEtLoginName.setText(SettingStore.getUserName());
            mEtLoginPassword.setText(SettingStore.getUserPassword());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            this.finish();
        }
        loadModel = new LoadModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String loginName = mEtLoginName.getText().toString();
                String loginPassWord = mEtLoginPassword.getText().toString();
                // The name is checked first and returns early, so an empty name and an empty
                // password produce only the name message.
                if (StringUtils.isObjectEmpty(loginName)) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.user_note_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isObjectEmpty(loginPassWord)) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.pwd_note_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                login(loginName, loginPassWord);
                break;
            case R.id.iv_cancel_user:
                // Clearing the text fires the name watcher, which hides this icon and greys the
                // button.
                mEtLoginName.setText("");
                break;
            case R.id.iv_showPassword:
                // When the flag is true the password is shown as plain text with the eye_e icon;
                // otherwise it is masked again with eye_c. Both branches move the cursor to the
                // end of the text and flip the flag.
                if (showPassword) {
                    ivShowPassword.setImageDrawable(getResources().getDrawable(R.drawable.eye_e));
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    ivShowPassword.setImageDrawable(getResources().getDrawable(R.drawable.eye_c));
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
        }

    }

    public void login(final String username, final String password) {
        // The dialog stays up until one of the paths below dismisses it: a rejected code, a failed
        // product check, a product success or a network error.
        mWaitDialog.show();

        RetrofitManager.getInstance().getRequestService().fetchClientLoginNew(username, password).compose(RxSchedulers.io_main()).
                subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The untyped result is written to a JSON string and read back to map it
                        // onto BaseApiResponse.
                        BaseApiResponse baseApiResponse = JSON.parseObject(JSON.toJSONString(o),
                                new TypeReference<BaseApiResponse>() {
                                });
                        Log.i("baseApiResponse", baseApiResponse.toString());
                        // Only code 200 counts as a successful login; any other code shows the
                        // server's message and leaves the user on this screen.
                        if (baseApiResponse.getCode() == CodeConstant.SUCCESS) {
                            LoginDate loginDate = new LoginDate();
                            loginDate.setLoginDate2(JSON.parseObject(baseApiResponse.getData().toString()));
                            // The company id and token are stored in Constants before the product
                            // check starts.
                            Constants.STORE_CODE = loginDate.getCompanyID();
                            Constants.STORE_CODE_TOKEN = loginDate.getToken();
                            // Credentials are saved only inside the success callback, so a failed
                            // product check leaves the stored login unchanged.
                            loadModel.checkProductInfo(new OnGetLisenter() {

                                @Override
                                public void getFoodSuccess(String s) {
                                    // The string passed to the success callback is stored as the
                                    // end time.
                                    SettingStore.setEndTime(s);
                                    // Saving the checkbox state here decides whether the next
                                    // initData skips the login screen.
                                    SettingStore.setIsPassword(ckPassword.isChecked());
                                    SettingStore.setUserName(username);
                                    SettingStore.setUserPassword(password);
                                    // Clearing the table before the insert means the stored login
                                    // record is replaced each time rather than added to.
                                    loginDateDao.deleteAll();
                                    // A fresh LoginDate is parsed again from the same response
                                    // data for storage.
                                    LoginDate loginDate = new LoginDate();
                                    loginDate.setLoginDate2(JSON.parseObject(baseApiResponse.getData().toString()));
                                    loginDateDao.insert(loginDate);
                                    mWaitDialog.dismiss();
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                }

                                @Override
                                public void getFoodErro(String s) {
                                    // On a failed product check the dialog closes and the user
                                    // stays here with the message shown.
                                    mWaitDialog.dismiss();
                                    Toast.makeText(LoginActivity.this, s, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(LoginActivity.this, baseApiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            mWaitDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures land here, with a generic retry message.
                        mWaitDialog.dismiss();
                        ToastUtil.show("网络请求异常，请重试～");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 1.5 秒内连按两次返回键才退出
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a first press at 10000 ms with startTime 0 gives a gap above 1500, so
            // it warns and records 10000. A second press at 11000 ms gives a gap of 1000, so the
            // activity finishes.
            if ((System.currentTimeMillis() - startTime) > (1500)) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.double_onclick), Toast.LENGTH_SHORT).show();
                startTime = System.currentTimeMillis();

            } else {
                finish();
            }

            // Returning true consumes the back press, so the default back handling never closes
            // the screen on the first press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the background changes: orange when both fields have text, grey otherwise. The button
     * stays clickable either way, and onClick repeats the emptiness checks.
     */
    private void setLogin() {
        if (StringUtils.isObjectNotEmpty(mEtLoginName.getText().toString()) && StringUtils
                .isObjectNotEmpty(mEtLoginPassword.getText().toString())) {
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.selector_btn_orange));
        } else {
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.selector_btn_grey));
        }
    }

}
