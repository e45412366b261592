package com.telrevan.train2teacher.data.bean;

import com.telrevan.train2teacher.data.dao.DaoSession;
import com.telrevan.train2teacher.data.dao.ExamQuestionDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ExamQuestion {
    @Id
    private Long id;

    private String q_id;
    private long question_id;
    private String test_id;
    private String l_id;
    private String top_id;
    private String topic;
    private String to_title;
    private String last_title;
    private String to_author;
    private String to_content;
    private String to_options;
    private String to_answer;
    private String parsing;
    private String add_time;
    private String for_time;
    private String userAnswerd = "";
    private long examTagId;
    @Generated(hash = 241584958)
    public ExamQuestion(Long id, String q_id, long examTagId, long question_id, String test_id, String l_id,
            String top_id, String topic, String to_title, String last_title, String to_author, String to_content,
            String to_options, String to_answer, String parsing, String add_time, String for_time,
            String userAnswerd) {
        this.id = id;
        this.q_id = q_id;
        this.examTagId = examTagId;
        this.question_id = question_id;
        this.test_id = test_id;
        this.l_id = l_id;
        this.top_id = top_id;
        this.topic = topic;
        this.to_title = to_title;
        this.last_title = last_title;
        this.to_author = to_author;
        this.to_content = to_content;
        this.to_options = to_options;
        this.to_answer = to_answer;
        this.parsing = parsing;
        this.add_time = add_time;
        this.for_time = for_time;
        this.userAnswerd = userAnswerd;
    }
    @Generated(hash = 2053603894)
    public ExamQuestion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTo_title() {
        return to_title;
    }

    public void setTo_title(String to_title) {
        this.to_title = to_title;
    }

    public String getLast_title() {
        return last_title;
    }

    public void setLast_title(String last_title) {
        this.last_title = last_title;
    }

    public String getTo_author() {
        return to_author;
    }

    public void setTo_author(String to_author) {
        this.to_author = to_author;
    }

    public String getTo_content() {
        return to_content;
    }

    public void setTo_content(String to_content) {
        this.to_content = to_content;
    }

    public String getTo_options() {
        return to_options;
    }

    public void setTo_options(String to_options) {
        this.to_options = to_options;
    }

    public String getTo_answer() {
        return to_answer;
    }

    public void setTo_answer(String to_answer) {
        this.to_answer = to_answer;
    }

    public String getParsing() {
        return parsing;
    }

    public void setParsing(String parsing) {
        this.parsing = parsing;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getFor_time() {
        return for_time;
    }

    public void setFor_time(String for_time) {
        this.for_time = for_time;
    }

    public String getUserAnswerd() {
        return userAnswerd;
    }

    public void setUserAnswerd(String userAnswerd) {
        this.userAnswerd = userAnswerd;
    }

    public long getExamTagId() {
        return this.examTagId;
    }

    public void setExamTagId(int examTagId) {
        this.examTagId = examTagId;
    }

    public void setExamTagId(long examTagId) {
        this.examTagId = examTagId;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 903338229)
    private transient ExamQuestionDao myDao;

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

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 898017038)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExamQuestionDao() : null;
    }

}
