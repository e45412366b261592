/*
 * Binds a list of ExamTag records to rows of userinfo_exam_log_item, each row showing a title, an
 * icon and a label built from the record's type and tab. onCreateViewHolder inflates a row, and
 * the view holder finds its three views once. onBindViewHolder then fills those views for each
 * position, reading dataList without changing it.
 */
package com.telrevan.train2teacher.userinfo

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.bean.ExamTag

class ExamLogAdapter(var dataList: List<ExamTag>) : RecyclerView.Adapter<ExamLogAdapter.ExamLogItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ExamLogItemViewHolder {
        // Inflating the row needs the parent's context, so a null parent fails at once.
        if (parent == null)
            throw NullPointerException()
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.userinfo_exam_log_item, parent, false)
        return ExamLogItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExamLogItemViewHolder?, position: Int) {
        var item = dataList[position]

        holder?.ivTypeShow?.let {
            // Any type other than the three named ones gets the same icon as daily practice.
            var imgRes = when(item.type){
                ExamTag.EXAM_TYPE_DAILY_PRACTICE -> R.drawable.ic_font_lian
                ExamTag.EXAM_TYPE_REAL_EXAM -> R.drawable.ic_font_zhen
                ExamTag.EXAM_TYPE_SIMULATION_EXAM -> R.drawable.ic_font_mo
                else -> R.drawable.ic_font_lian
            }
            it.setImageResource(imgRes)
        }
        holder?.tvTitle?.setText(item.title)
        // The label is the type text, a hyphen, then the tab text; an unknown type reads as daily
        // practice, and an unknown tab leaves nothing after the hyphen.
        holder?.tvKindShow?.setText("${when(item.type){
            ExamTag.EXAM_TYPE_DAILY_PRACTICE -> "每日一练"
            ExamTag.EXAM_TYPE_REAL_EXAM -> "历年真题"
            ExamTag.EXAM_TYPE_SIMULATION_EXAM -> "模拟考试"
            else -> "每日一练"
        }}-${when(item.tab){
            ExamTag.EXAM_TAB_QUALITY -> "综合素质"
            ExamTag.EXAM_TAB_ABILITY -> "知识与能力"
            else -> ""
        }}")
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Lookups happen once per created holder, and the casts throw if the layout lacks one of these
     * ids or uses a different view class for it.
     */
    inner class ExamLogItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvTitle = itemView.findViewById(R.id.tvTitle) as TextView
        val tvKindShow = itemView.findViewById(R.id.tvKindShow) as TextView
        val ivTypeShow = itemView.findViewById(R.id.ivTypeShow) as ImageView
    }
}
