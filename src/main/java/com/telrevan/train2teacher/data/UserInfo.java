/*
 * Holds the logged-in user's state in process-wide static fields, plus a list of collected
 * question ids, with no locking. cleanData resets only studentType, classType, phone, token and
 * isLogin. It leaves the name, head, cached info objects and the collect list as they were.
 * saveLogin stores the credentials through the application's DAO session.
 */
package com.telrevan.train2teacher.data;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.data.bean.Address;
import com.telrevan.train2teacher.data.bean.ConnectInfo;
import com.telrevan.train2teacher.data.bean.InformationRecruitGeneral;
import com.telrevan.train2teacher.data.dao.ConfigDao;
import com.telrevan.train2teacher.data.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {
    public static int studentType = -1; //是否是新入学的
    public static int classType = 0;    //班型
    public static String phone = "";
    public static String token = "";
    public static String userName = "";
    public static String userHead = "";
    /**
     * Being an ObservableBoolean lets data-bound views update when the login state changes.
     */
    public static ObservableBoolean isLogin = new ObservableBoolean(false);
    public static ConnectInfo mConnectInfo = null;//联系方式
    public static Address localAddress = null;
    public static InformationRecruitGeneral showsInformation = null;//大学详情
    public static InformationRecruitGeneral showsInformation2 = null;//中职校详情


    public static void cleanData(){
        studentType = -1;
        classType = 0;
        phone = "";
        token = "";
        isLogin.set(false);
    }

    public static void saveLogin(Context context, String username, String passwd){
        DaoSession session = ((App)context.getApplicationContext()).getDaoSession();
        ConfigDao configDao = session.getConfigDao();
        configDao.insert(new Config("username", username));
        configDao.insert(new Config("password", passwd));
    }

    /**
     * addCollectQuestion keeps duplicates, while remove drops only the first match, so an id added
     * twice stays collected after one removal. contains is a linear scan.
     */
    static List<String> collectQuestion = new ArrayList<>();

    public static boolean isQuestionCollect(String q_id){
        return collectQuestion.contains(q_id);
    }

    public static void setCollectQuestion(List<String> questions){
        collectQuestion.clear();
        collectQuestion.addAll(questions);
    }

    public static void addCollectQuestion(String q_id){
        collectQuestion.add(q_id);
    }

    public static void removeCollectQuestion(String q_id){
        collectQuestion.remove(q_id);
    }
}
