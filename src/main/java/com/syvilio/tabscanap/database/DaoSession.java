/*
 * Holds one set of DAOs over a shared Database, built either up front in the constructor or on
 * first use by a getter. The constructor takes the config map filled by DaoMaster, clones each
 * DAO's config and sets its identity scope, so DAOs of different sessions never share an identity
 * cache. The lazily made DAOs build a fresh DaoConfig from getDatabase(), run their table's CREATE
 * TABLE IF NOT EXISTS and pick a fixed identity scope of their own, ignoring the scope passed to
 * the constructor. Each DAO is registered under its entity class so the session's entity-level
 * calls can find it.
 */
package com.syvilio.tabscanap.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database. A DAO can also be made on first use by its getter: a DaoConfig for
 * its class, its createTable(db, true), then registerDao.
 */
public class DaoSession extends AbstractDaoSession {
    private final CodingDataDao codingDataDao;
    private final ReportDataDao reportDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get returns null for a class the master never registered, and clone then throws;
        // DaoMaster's constructor registers all eight classes used here. Cloning keeps the scope
        // set next from leaking into the master's shared config.
        DaoConfig codingDataDaoConfig = daoConfigMap.get(CodingDataDao.class).clone();
        codingDataDaoConfig.initIdentityScope(type);
        codingDataDao = new CodingDataDao(codingDataDaoConfig, this);
        // registerDao maps the entity class to its DAO, which is how AbstractDaoSession routes
        // insert, update or load calls given only an entity.
        registerDao(CodingData.class, codingDataDao);
        DaoConfig reportDataDaoConfig = daoConfigMap.get(ReportDataDao.class).clone();
        reportDataDaoConfig.initIdentityScope(type);
        reportDataDao = new ReportDataDao(reportDataDaoConfig, this);
        registerDao(ReportData.class, reportDataDao);
        // The remaining six DAOs use the config helper below, which does the same clone-then-scope
        // steps as the two blocks above.
        garageDao = new GarageDao(config(daoConfigMap, GarageDao.class, type), this);
        registerDao(Garage.class, garageDao);
        carBrandDaoDao = new CarBrandDaoDao(config(daoConfigMap, CarBrandDaoDao.class, type), this);
        registerDao(CarBrandDao.class, carBrandDaoDao);
        localCarDao = new LocalCarDao(config(daoConfigMap, LocalCarDao.class, type), this);
        registerDao(LocalCar.class, localCarDao);
        collectLogNewDao = new CollectLogNewDao(config(daoConfigMap, CollectLogNewDao.class, type), this);
        registerDao(CollectLogNew.class, collectLogNewDao);
        vehicleModelsCNDao = new VehicleModelsCNDao(config(daoConfigMap, VehicleModelsCNDao.class, type), this);
        registerDao(VehicleModelsCN.class, vehicleModelsCNDao);
        vehicleModelsENDao = new VehicleModelsENDao(config(daoConfigMap, VehicleModelsENDao.class, type), this);
        registerDao(VehicleModelsEN.class, vehicleModelsENDao);
    }

    public CodingDataDao getCodingDataDao() {
        return codingDataDao;
    }

    public ReportDataDao getReportDataDao() {
        return reportDataDao;
    }

    private final GarageDao garageDao;
    private final CarBrandDaoDao carBrandDaoDao;
    private final LocalCarDao localCarDao;
    private final VehicleModelsCNDao vehicleModelsCNDao;
    private final VehicleModelsENDao vehicleModelsENDao;

    /**
     * Clones the master's config for daoClass and sets its identity scope. With Session scope,
     * loading the same key twice in this session yields the same object; with None, each load
     * builds a new one.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public GarageDao getGarageDao() {
        return garageDao;
    }

    public CarBrandDaoDao getCarBrandDaoDao() {
        return carBrandDaoDao;
    }

    public VehicleModelsCNDao getVehicleModelsCNDao() {
        return vehicleModelsCNDao;
    }

    public VehicleModelsENDao getVehicleModelsENDao() {
        return vehicleModelsENDao;
    }

    public LocalCarDao getLocalCarDao() {
        return localCarDao;
    }

    private final CollectLogNewDao collectLogNewDao;

    public CollectLogNewDao getCollectLogNewDao() {
        return collectLogNewDao;
    }

    /**
     * Null until the first getLoginMoreDao call; each session gets its own instance.
     */
    private LoginMoreDao loginMoreDao;

    /** The remembered user names of the normal login page; the table is made on first use. */
    public synchronized LoginMoreDao getLoginMoreDao() {
        if (loginMoreDao == null) {
            DaoConfig config = new DaoConfig(getDatabase(), LoginMoreDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            LoginMoreDao.createTable(getDatabase(), true);
            loginMoreDao = new LoginMoreDao(config, this);
            registerDao(LoginMore.class, loginMoreDao);
        }
        return loginMoreDao;
    }

    /**
     * Holds the lazily made DAO; the getter below reads and writes only this field.
     */
    private DataStreamRangeDao rangeDao;
    private DataStreamRangeDao dataStreamRangeDao;

    /** Made on first use: the table of live data ranges is created when missing. */
    public synchronized DataStreamRangeDao getDataStreamRangeDao() {
        if (rangeDao == null) {
            DataStreamRangeDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), DataStreamRangeDao.class);
            config.initIdentityScope(IdentityScopeType.Session);
            rangeDao = new DataStreamRangeDao(config, this);
            registerDao(DataStreamRange.class, rangeDao);
        }
        return rangeDao;
    }

    private SoftwareProductVersionDao softwareProductVersionDao;

    /** Made on first use: the table of known software versions is created when missing. */
    public synchronized SoftwareProductVersionDao getSoftwareProductVersionDao() {
        // Same first-use steps as getDataStreamRangeDao: create the table if absent, build a
        // config from this session's database, and register under the entity class.
        if (softwareProductVersionDao == null) {
            SoftwareProductVersionDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), SoftwareProductVersionDao.class);
            config.initIdentityScope(IdentityScopeType.Session);
            softwareProductVersionDao = new SoftwareProductVersionDao(config, this);
            registerDao(SoftwareProductVersion.class, softwareProductVersionDao);
        }
        return softwareProductVersionDao;
    }

    private BrandVerDao brandVerDao;

    /** Made on first use: the table of downloaded brand versions is created when missing. */
    public synchronized BrandVerDao getBrandVerDao() {
        if (brandVerDao == null) {
            BrandVerDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), BrandVerDao.class);
            config.initIdentityScope(IdentityScopeType.Session);
            brandVerDao = new BrandVerDao(config, this);
            registerDao(BrandVer.class, brandVerDao);
        }
        return brandVerDao;
    }

    private TroubleCnDao troubleCnDao;

    /** The simplified Chinese trouble codes of syvilio_dtc.db; an empty table is made when it is missing. */
    public synchronized TroubleCnDao getTroubleCnDao() {
        // Scope None, so every load of a trouble code builds a new object and none are cached in
        // this session.
        if (troubleCnDao == null) {
            TroubleCnDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), TroubleCnDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            troubleCnDao = new TroubleCnDao(config, this);
            registerDao(TroubleCn.class, troubleCnDao);
        }
        return troubleCnDao;
    }

    private TroubleEnDao troubleEnDao;

    /** The English trouble codes of syvilio_dtc.db; an empty table is made when it is missing. */
    public synchronized TroubleEnDao getTroubleEnDao() {
        if (troubleEnDao == null) {
            TroubleEnDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), TroubleEnDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            troubleEnDao = new TroubleEnDao(config, this);
            registerDao(TroubleEn.class, troubleEnDao);
        }
        return troubleEnDao;
    }

    private TroubleHkDao troubleHkDao;

    /** The Hong Kong Chinese trouble codes of syvilio_dtc.db; an empty table is made when it is missing. */
    public synchronized TroubleHkDao getTroubleHkDao() {
        if (troubleHkDao == null) {
            TroubleHkDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), TroubleHkDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            troubleHkDao = new TroubleHkDao(config, this);
            registerDao(TroubleHk.class, troubleHkDao);
        }
        return troubleHkDao;
    }

    private RecordListDao recordListDao;

    /** Made on first use: the record table is created when missing. */
    public synchronized RecordListDao getRecordListDao() {
        // The check and creation run under the session's lock, shared with the other lazy getters,
        // so only one of them builds its DAO at a time.
        if (recordListDao == null) {
            RecordListDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), RecordListDao.class);
            config.initIdentityScope(IdentityScopeType.Session);
            recordListDao = new RecordListDao(config, this);
            registerDao(RecordList.class, recordListDao);
        }
        return recordListDao;
    }

    private LevelIdToCarDao levelIdToCarDao;

    /** Made on first use: the table of level ids' cars is created when missing. */
    public synchronized LevelIdToCarDao getLevelIdToCarDao() {
        // With Session scope, rows loaded here stay cached by id for the life of this session, so
        // edits made to a loaded object are seen by later loads of the same id.
        if (levelIdToCarDao == null) {
            LevelIdToCarDao.createTable(getDatabase(), true);
            DaoConfig config = new DaoConfig(getDatabase(), LevelIdToCarDao.class);
            config.initIdentityScope(IdentityScopeType.Session);
            levelIdToCarDao = new LevelIdToCarDao(config, this);
            registerDao(LevelIdToCar.class, levelIdToCarDao);
        }
        return levelIdToCarDao;
    }
}
