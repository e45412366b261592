/*
 * Builds one session over a database that holds a DAO for each of three entity types: exam
 * questions, exam tags and config. The constructor copies each DAO's shared config from the passed
 * map and gives each copy its own identity scope. It then builds the DAOs on those copies and
 * registers them by entity class. clear empties those scopes, and the getters return the same DAO
 * instances for the session's life.
 */
package com.telrevan.train2teacher.data.dao;

import com.telrevan.train2teacher.data.Config;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.data.bean.ExamTag;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configs; each owns the identity scope that clear later
     * empties.
     */
    private final DaoConfig examQuestionDaoConfig;
    private final DaoConfig examTagDaoConfig;

    private final ExamQuestionDao examQuestionDao;
    private final ExamTagDao examTagDao;

    private final DaoConfig configDaoConfig;
    private final ConfigDao configDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>configDaoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session. The map must hold
        // a config for each of the three DAO classes, or get returns null and the clone call
        // throws a NullPointerException.
        examQuestionDaoConfig = configDaoConfigMap.get(ExamQuestionDao.class).clone();
        examQuestionDaoConfig.initIdentityScope(type);

        examTagDaoConfig = configDaoConfigMap.get(ExamTagDao.class).clone();
        examTagDaoConfig.initIdentityScope(type);

        configDaoConfig = configDaoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(type);

        examQuestionDao = new ExamQuestionDao(examQuestionDaoConfig, this);
        examTagDao = new ExamTagDao(examTagDaoConfig, this);

        configDao = new ConfigDao(configDaoConfig, this);

        // Registering by entity class lets the base session route entity-level calls to the
        // matching DAO.
        registerDao(ExamQuestion.class, examQuestionDao);
        registerDao(ExamTag.class, examTagDao);
        registerDao(Config.class, configDao);
    }

    public void clear() {
        examQuestionDaoConfig.getIdentityScope().clear();
        examTagDaoConfig.getIdentityScope().clear();

        configDaoConfig.getIdentityScope().clear();
    }

    public ExamQuestionDao getExamQuestionDao() {
        return examQuestionDao;
    }

    public ExamTagDao getExamTagDao() {
        return examTagDao;
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

}
