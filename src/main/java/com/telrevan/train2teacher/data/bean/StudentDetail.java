/*
 * Plain data holder for a student's record, made of strings plus one int, with a getter and setter
 * per field and no other logic. Nothing here validates, trims or converts values: each setter
 * stores the reference or number exactly as given, and each getter returns it unchanged.
 */
package com.telrevan.train2teacher.data.bean;

public class StudentDetail {

    /**
     * Kept as a String, whereas OldExam keeps its test_id as an int.
     */
    private String id;
    private String name;
    /**
     * phone_number and phone are separate fields with independent setters; updating one never
     * changes the other.
     */
    private String phone_number;
    private String school;
    private String schooling;
    private String id_card;
    private String student_card;
    private String infor_time;
    /**
     * An int here, while OldExam and ExamQuestion store l_id as a String, so matching a student
     * against those records needs an explicit conversion; it defaults to 0 when never set.
     */
    private int l_id;
    private String ticket;
    /**
     * Every String field starts as null until its setter runs, so readers must handle null rather
     * than an empty string.
     */
    private String overall;
    private String knowledge;
    private String chinese;
    private String fication;
    /**
     * Each of these fields is a String, so any numeric comparison or arithmetic needs parsing
     * first.
     */
    private String interview;
    /**
     * Like the neighbouring fields, mandarin is a String that no setter checks.
     */
    private String mandarin;
    private String phone;
    private String qq;
    /**
     * Held only as a String; nothing in this class loads or checks it.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchooling() {
        return schooling;
    }

    public void setSchooling(String schooling) {
        this.schooling = schooling;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getStudent_card() {
        return student_card;
    }

    public void setStudent_card(String student_card) {
        this.student_card = student_card;
    }


    public int getL_id() {
        return l_id;
    }

    public void setL_id(int l_id) {
        this.l_id = l_id;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getFication() {
        return fication;
    }

    public void setFication(String fication) {
        this.fication = fication;
    }

    public String getInterview() {
        return interview;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public String getMandarin() {
        return mandarin;
    }

    public void setMandarin(String mandarin) {
        this.mandarin = mandarin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Returned as stored; no date parsing or formatting happens here.
     */
    public String getInfor_time() {
        return infor_time;
    }

    public void setInfor_time(String infor_time) {
        this.infor_time = infor_time;
    }

    public String getImg() {
        return img;
    }

    /**
     * Stores the reference as passed, including null.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
