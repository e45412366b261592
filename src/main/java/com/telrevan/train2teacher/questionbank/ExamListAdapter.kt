/*
 * Shows ExamListItem entries in a RecyclerView with one data-bound row each. Each row is inflated
 * with the generated binding's inflate, which ties the binding to its root view. onBindViewHolder
 * recovers that binding with DataBindingUtil.getBinding and sets the item for the position, and
 * getItemCount follows dataList's size.
 */
package com.telrevan.train2teacher.questionbank

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrevan.train2teacher.data.bean.ExamListItem
import com.telrevan.train2teacher.databinding.QuestionbankDailyPracticeItemBinding

class ExamListAdapter(var dataList:List<ExamListItem>):RecyclerView.Adapter<ExamListAdapter.DailyPracticeViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): DailyPracticeViewHolder {

        var layoutInflater = LayoutInflater.from(parent!!.context)
        val binding = QuestionbankDailyPracticeItemBinding.inflate(layoutInflater, parent, false)
        return DailyPracticeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DailyPracticeViewHolder?, position: Int) {
        val binding = DataBindingUtil.getBinding<QuestionbankDailyPracticeItemBinding>(holder?.itemView)
        // Positions come from getItemCount, so they stay inside dataList as long as the list is
        // not changed without a notify call.
        binding!!.data = dataList.get(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    inner class DailyPracticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
