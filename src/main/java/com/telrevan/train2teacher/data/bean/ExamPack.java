/*
 * Android Parcelable container for an exam payload: an int status, a message string and five lists
 * of ExamQuestion (radio, multi, question, parsing, sive). writeToParcel flattens the fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. All other members are plain getters and setters over the fields.
 */
package com.telrevan.train2teacher.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExamPack implements Parcelable {

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (status, msg, radio, multi, question, parsing, sive) must match the read
        // order in the Parcel constructor exactly; changing one side alone shifts every later read
        // onto the wrong field.
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeList(this.radio);
        dest.writeList(this.multi);
        dest.writeList(this.question);
        dest.writeList(this.parsing);
        dest.writeList(this.sive);
    }

    public ExamPack() {
    }

    /**
     * readList appends into an existing list, so each field gets a fresh ArrayList first; after
     * unparceling, all five lists are non-null.
     */
    protected ExamPack(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this.radio = new ArrayList<>();
        // ExamQuestion's class loader is handed to readList so it can resolve element classes
        // while unmarshalling.
        in.readList(this.radio, ExamQuestion.class.getClassLoader());
        this.multi = new ArrayList<>();
        in.readList(this.multi, ExamQuestion.class.getClassLoader());
        this.question = new ArrayList<>();
        in.readList(this.question, ExamQuestion.class.getClassLoader());
        this.parsing = new ArrayList<>();
        in.readList(this.parsing, ExamQuestion.class.getClassLoader());
        this.sive = new ArrayList<>();
        in.readList(this.sive, ExamQuestion.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances; createFromParcel delegates
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ExamPack> CREATOR = new Parcelable.Creator<ExamPack>() {
        @Override
        public ExamPack createFromParcel(Parcel source) {
            return new ExamPack(source);
        }

        @Override
        public ExamPack[] newArray(int size) {
            return new ExamPack[size];
        }
    };

    /**
     * With the no-arg constructor the lists stay null until a setter runs, unlike the Parcel path.
     */
    private int status;
    private String msg;
    private List<ExamQuestion> radio;
    private List<ExamQuestion> multi;
    private List<ExamQuestion> question;
    private List<ExamQuestion> parsing;
    private List<ExamQuestion> sive;

    /**
     * Getters return the stored list itself, so a caller's changes to it are visible through this
     * pack.
     */
    public List<ExamQuestion> getQuestion() {
        return question;
    }

    public void setQuestion(List<ExamQuestion> question) {
        this.question = question;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ExamQuestion> getRadio() {
        return radio;
    }

    public void setRadio(List<ExamQuestion> radio) {
        this.radio = radio;
    }

    public List<ExamQuestion> getMulti() {
        return multi;
    }

    public void setMulti(List<ExamQuestion> multi) {
        this.multi = multi;
    }

    public List<ExamQuestion> getParsing() {
        return parsing;
    }

    public void setParsing(List<ExamQuestion> parsing) {
        this.parsing = parsing;
    }

    public List<ExamQuestion> getSive() {
        return sive;
    }

    public void setSive(List<ExamQuestion> sive) {
        this.sive = sive;
    }

}
