package com.syvilio.tabscanap.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database.
 */
public class DaoSession extends AbstractDaoSession {
    private final CodingDataDao codingDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig codingDataDaoConfig = daoConfigMap.get(CodingDataDao.class).clone();
        codingDataDaoConfig.initIdentityScope(type);
        codingDataDao = new CodingDataDao(codingDataDaoConfig, this);
        registerDao(CodingData.class, codingDataDao);
    }

    public CodingDataDao getCodingDataDao() {
        return codingDataDao;
    }
}
