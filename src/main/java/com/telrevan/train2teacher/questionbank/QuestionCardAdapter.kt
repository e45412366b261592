/*
 * Fills a question card grid in which each cell is a TextView showing the question's 1-based
 * number, marked selected once that question has an answer. For example, position 0 shows "1", and
 * it appears selected when that question's userAnswerd is not empty.
 */
package com.telrevan.train2teacher.questionbank

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.bean.ExamQuestion
import com.telrevan.train2teacher.utils.StringUtils

class QuestionCardAdapter(var dataList: List<ExamQuestion>) : RecyclerView.Adapter<QuestionCardAdapter.QuestionCardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): QuestionCardViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.questionbank_question_card_item, null)
        return QuestionCardViewHolder(view)

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: QuestionCardViewHolder?, position: Int) {
        holder?.tvQuestionNum?.text = (position + 1).toString()
        // Answered questions are shown as selected
        holder?.tvQuestionNum?.isSelected = !StringUtils.isEmpty(dataList[position].userAnswerd)
    }

    inner class QuestionCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout's root must itself be a TextView, since itemView is cast directly.
         */
        val tvQuestionNum: TextView = itemView as TextView
    }
}
