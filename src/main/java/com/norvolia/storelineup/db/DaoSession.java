/*
 * Builds one DAO per entity for a single session. Each DAO gets its own copy of the config that
 * DaoMaster registered, set to the requested identity scope. Registering the DAOs lets the base
 * session route entity-generic calls such as insert or delete to the right DAO by entity class.
 */
package com.norvolia.storelineup.db;

import com.norvolia.storelineup.login.bean.LoginDate;
import com.norvolia.storelineup.main.bean.TableClass;
import com.norvolia.storelineup.main.bean.TableContent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final LoginDateDao loginDateDao;
    private final TableClassDao tableClassDao;
    private final TableContentDao tableContentDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope and cache are not shared with other
        // sessions built from the same map.
        DaoConfig loginDateDaoConfig = daoConfigMap.get(LoginDateDao.class).clone();
        loginDateDaoConfig.initIdentityScope(type);

        DaoConfig tableClassDaoConfig = daoConfigMap.get(TableClassDao.class).clone();
        tableClassDaoConfig.initIdentityScope(type);

        DaoConfig tableContentDaoConfig = daoConfigMap.get(TableContentDao.class).clone();
        tableContentDaoConfig.initIdentityScope(type);

        loginDateDao = new LoginDateDao(loginDateDaoConfig, this);
        tableClassDao = new TableClassDao(tableClassDaoConfig, this);
        tableContentDao = new TableContentDao(tableContentDaoConfig, this);

        // Maps each entity class to its DAO; without this, the generic calls inherited from
        // AbstractDaoSession could not find the DAO for that class.
        registerDao(LoginDate.class, loginDateDao);
        registerDao(TableClass.class, tableClassDao);
        registerDao(TableContent.class, tableContentDao);
    }

    public LoginDateDao getLoginDateDao() {
        return loginDateDao;
    }

    public TableClassDao getTableClassDao() {
        return tableClassDao;
    }

    public TableContentDao getTableContentDao() {
        return tableContentDao;
    }

}
