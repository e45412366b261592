package com.telrevan.train2teacher.data.bean;

import com.telrevan.train2teacher.data.dao.DaoSession;
import com.telrevan.train2teacher.data.dao.ExamQuestionDao;
import com.telrevan.train2teacher.data.dao.ExamTagDao;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class ExamTag {
    public static final int EXAM_TAB_QUALITY = 1;
    public static final int EXAM_TAB_ABILITY = 2;
    public static final int EXAM_TYPE_DAILY_PRACTICE = 1;
    public static final int EXAM_TYPE_REAL_EXAM = 2;
    public static final int EXAM_TYPE_SIMULATION_EXAM = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabType {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExamType {}
    @Id
    private Long id;//学科名称对应的id
    private String title;//学科名称
    private int type;//练习、真题、模拟 1,2,3
    private int tab;//综合素质 知识能力 1，2
    private int time = -1;//考试时长，-1代表不限时间
    @ToMany(joinProperties = {
            @JoinProperty(name="id",referencedName ="examTagId")
    })
    private List<ExamQuestion> examList;

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
    public int getTab() {
        return tab;
    }
    public void setTab(int tab) {
        this.tab = tab;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTabString(){
        final String tabName[] = {"综合素质","知识与能力"};
        return tabName[tab-1];
    }
    public String getTypeString(){
        final String typeName[] = {"每日一练","历年真题","模拟考试"};
        return typeName[type-1];
    }
    public String getTypeTabString(){
        return getTypeString() + "-" + getTabString();
    }
    public static String getTabString(@TabType int tab){
        final String tabName[] = {"综合素质","知识与能力"};
        return tabName[tab-1];
    }
    public static String getTypeString(@ExamType int type){
        final String typeName[] = {"每日一练","历年真题","模拟考试"};
        return typeName[type-1];
    }
    public static String getTypeTabString(@TabType int tab,@ExamType int type){
        return getTypeString(type) + "-" + getTabString(tab);
    }
    public void setExamList(List<ExamQuestion> examList) {
        this.examList = examList;
    }
    @Generated(hash = 1432242215)
    public ExamTag(Long id, String title, int type, int tab, int time) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.tab = tab;
        this.time = time;
    }
    @Generated(hash = 307240549)
    public ExamTag(Long id, String title, int type, int tab) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.tab = tab;
    }

    @Generated(hash = 771124369)
    public ExamTag() {
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 128553479)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Resets a to-many relationship, making the next get call to query for a fresh result.
    */
    @Generated(hash = 818769253)
    public synchronized void resetExamList() {
        examList = null;
    }

    /**
    * To-many relationship, resolved on first access (and after reset).
    * Changes to to-many relations are not persisted, make changes to the target entity.
    */
    @Generated(hash = 286192658)
    public List<ExamQuestion> getExamList() {
        if (examList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ExamQuestionDao targetDao = daoSession.getExamQuestionDao();
            List<ExamQuestion> examListNew = targetDao._queryExamTag_ExamList(id);
            synchronized (this) {
                if(examList == null) {
                    examList = examListNew;
                }
            }
        }
        return examList;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 159835448)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExamTagDao() : null;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 78796371)
    private transient ExamTagDao myDao;
}
