/*
 * Lets the user pick one of two simulation exam types and opens SimulationExam with that choice.
 * onCreate sets the layout and then calls initToolbar, which sets the title and in turn calls
 * initViews to wire both buttons.
 */
package com.telrevan.train2teacher.questionbank;

import android.os.Bundle;
import android.view.View;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.base.BaseActivity;
import com.telrevan.train2teacher.data.bean.ExamTag;

public class SelectSimulationType extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionbank_select_simulation_type);
        initToolbar();
    }

    @Override
    public void initViews() {
        $(R.id.startExam1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The two handlers differ only in the ExamTag constant stored under the "tab" key.
                bundle.putInt("tab",ExamTag.EXAM_TAB_QUALITY);
                moveToNextPage(SimulationExam.class,bundle);
            }
        });
        $(R.id.startExam2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("tab",ExamTag.EXAM_TAB_ABILITY);
                moveToNextPage(SimulationExam.class,bundle);
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initToolbar() {
        setTitle("模拟考试");
        // initViews is called from here rather than from onCreate, so the buttons get their
        // listeners only when initToolbar runs.
        initViews();
    }
}
