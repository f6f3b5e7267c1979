/*
 * Gives subclassed screens one startup order. The subclass supplies only a layout id and two setup
 * hooks. By the time those hooks run, its views are bound and the login and table-class DAOs from
 * the GreenDaoUtils session are ready to query.
 */
package com.norvolia.storelineup.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvolia.storelineup.db.DaoSession;
import com.norvolia.storelineup.db.LoginDateDao;
import com.norvolia.storelineup.db.TableClassDao;
import com.norvolia.storelineup.db.dbutils.GreenDaoUtils;
import com.norvolia.storelineup.view.WaitDialog;

import butterknife.ButterKnife;

/**
 * Sets the layout from {@link #intiLayout()}, binds the views, opens the DAOs, then calls
 * {@link #initView()} and {@link #initData()}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoginDateDao loginDateDao;
    protected TableClassDao tableClassDao;
    protected WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Must come after setContentView, because binding looks up the annotated views in the
        // layout that was just set.
        ButterKnife.bind(this);
        DaoSession daoSession = GreenDaoUtils.getInstance().getSession(this);
        loginDateDao = daoSession.getLoginDateDao();
        tableClassDao = daoSession.getTableClassDao();
        initView();
        initData();
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();
}
