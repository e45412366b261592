/*
 * List entry for an exam record that adapts its test_id and p_name to the ExamListItem contract.
 * It reports a fixed item type, with plain accessors for the rest.
 */
package com.telrevan.train2teacher.data.bean;

import org.jetbrains.annotations.NotNull;

public class OldExam implements ExamListItem{

    private int test_id;
    private String p_name;
    private String l_id;
    private String top_id;
    private String test_addtime;

    @Override
    public int getItemId() {
        // The int test_id doubles as the list item id, so two entries with the same test_id report
        // the same id.
        return test_id;
    }

    @Override
    public @NotNull String getItemTitle() {
        return p_name;
    }
    @Override
    public int getItemType() {
        // Constant for every instance, so all OldExam entries report type 2 to code that reads
        // getItemType.
        return 2;
    }
    public int getTest_id() {
        return test_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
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

    public String getTest_addtime() {
        return test_addtime;
    }

    public void setTest_addtime(String test_addtime) {
        this.test_addtime = test_addtime;
    }

}
