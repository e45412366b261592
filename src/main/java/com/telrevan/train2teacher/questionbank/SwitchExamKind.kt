/*
 * Holds two list pages in one container and shows one at a time, switched by two tabs. The
 * intent's type picks ExamList pages, which get kind and type, or NoteList pages for TYPE_NOTES,
 * which get kind only. The type also picks the title. Page one gets EXAM_TAB_QUALITY and page two
 * EXAM_TAB_ABILITY. When the activity is recreated, the fragment manager already holds both pages,
 * so they are found by their tags rather than added again.
 */
package com.telrevan.train2teacher.questionbank

import android.app.Fragment
import android.os.Bundle
import android.widget.TextView
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.bean.ExamTag

/**
 * 专题列表界面
 */

class SwitchExamKind : BaseActivity() {
    /**
     * Read from the intent in onCreate with a default of 0, which matches none of the constants
     * below.
     */
    var type: Int = 0
    val TYPE_DAILY_PRACTICE = 1
    val TYPE_OLD_EXAM = 2
    val TYPE_NOTES = 3
    /**
     * Index 0 belongs to tab1 and index 1 to tab2; the tab listeners depend on this order.
     */
    var fragments: Array<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.questionbank_switch_exam_kind)

        type = intent.getIntExtra("type", 0)
        // After recreation the fragment manager has already restored both pages, and adding them
        // again would put duplicates in the container.
        if (savedInstanceState == null) {
            getFragmentList()
        } else {
            // These tags must match the ones given when the pages were added in getFragmentList.
            val page1 = fragmentManager.findFragmentByTag("page1")
            val page2 = fragmentManager.findFragmentByTag("page2")
            fragments = arrayOf(page1, page2)
            // Forces page one visible to agree with tab1, which initViews marks as selected.
            fragmentManager.beginTransaction().hide(page2).show(page1).commit()
        }

        // Runs after fragments is filled, since initViews builds listeners that read it.
        initToolbar()
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tab1).isSelected = true
        findViewById<TextView>(R.id.tab1).setOnClickListener {
            findViewById<TextView>(R.id.tab1).isSelected = true
            findViewById<TextView>(R.id.tab2).isSelected = false
            fragmentManager.beginTransaction().show(fragments?.get(0)).hide(fragments?.get(1)).commit()
        }
        findViewById<TextView>(R.id.tab2).setOnClickListener {
            findViewById<TextView>(R.id.tab1).isSelected = false
            findViewById<TextView>(R.id.tab2).isSelected = true
            fragmentManager.beginTransaction().show(fragments?.get(1)).hide(fragments?.get(0)).commit()
        }
    }

    override fun refresh() {

    }

    override fun initToolbar() {
        // TYPE_NOTES is tested outside the when, and any other type, including the default 0, gets
        // the fallback title.
        setTitle(if (type == TYPE_NOTES)
            "笔记串讲"
        else
            when (type) {
                TYPE_OLD_EXAM -> "历年真题"
                TYPE_DAILY_PRACTICE -> "每日一练"
                else -> "这不是标题"
            })
        initViews()
    }

    fun getFragmentList() {
        if (type != TYPE_NOTES) {
            val page1 = ExamList()
            with(Bundle()) {
                putInt("kind", ExamTag.EXAM_TAB_QUALITY)
                putInt("type", type)
                page1.arguments = this
            }
            val page2 = ExamList()
            with(Bundle()) {
                putInt("kind", ExamTag.EXAM_TAB_ABILITY)
                putInt("type", type)
                page2.arguments = this
            }
            fragments = arrayOf(page1, page2)
            // Both pages are added at once and page two is only hidden, so switching tabs keeps
            // each page's state.
            fragmentManager.beginTransaction()
                    .add(R.id.contentPanel, page1, "page1")
                    .add(R.id.contentPanel, page2, "page2")
                    .hide(page2).show(page1).commit()
        } else {
            val page1 = NoteList()
            with(Bundle()) {
                putInt("kind", ExamTag.EXAM_TAB_QUALITY)
                page1.arguments = this
            }
            val page2 = NoteList()
            with(Bundle()) {
                putInt("kind", ExamTag.EXAM_TAB_ABILITY)
                page2.arguments = this
            }
            fragments = arrayOf(page1, page2)
            fragmentManager.beginTransaction()
                    .add(R.id.contentPanel, page1, "page1")
                    .add(R.id.contentPanel, page2, "page2")
                    .hide(page2).show(page1).commit()
        }
    }

}
