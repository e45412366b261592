/*
 * Binds a list of Comment objects to data-bound rows. Row clicks and delete-button clicks go to
 * the hosting CommentList.
 */
package com.telrevan.train2teacher.userinfo

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.bean.Comment
import com.telrevan.train2teacher.databinding.UserinfoCommentItemBinding

class CommentAdapter(var dataList: List<Comment>) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CommentViewHolder {
        val binding = UserinfoCommentItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CommentViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CommentViewHolder?, position: Int) {
        // The holder keeps only the view, so the binding is recovered from it. This works because
        // onCreateViewHolder inflated the view through the binding.
        val binding = DataBindingUtil.getBinding<UserinfoCommentItemBinding>(holder?.itemView)
        binding.data = dataList[position]
    }

    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The row's context must be a CommentList, or this cast throws. layoutPosition is the
            // row's position as of the last layout pass.
            itemView.setOnClickListener { (itemView.context as CommentList).itemClick(layoutPosition) }
            itemView.findViewById<View>(R.id.btnDelete).setOnClickListener { (itemView.context as CommentList).deleteComment(layoutPosition) }
        }
    }
}
