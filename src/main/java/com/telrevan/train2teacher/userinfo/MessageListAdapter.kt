/*
 * Binds each Message in the given list to an item layout through data binding and passes long
 * presses to the hosting MessageList for deletion. Item views are created from the generated
 * binding, so onBindViewHolder can get that binding back from the view instead of keeping it in
 * the holder.
 */
package com.telrevan.train2teacher.userinfo

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telrevan.train2teacher.data.bean.Message
import com.telrevan.train2teacher.databinding.UserinfoMessageItemBinding

class MessageListAdapter(var dataList: List<Message>): RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MessageViewHolder {
        val view = UserinfoMessageItemBinding.inflate(LayoutInflater.from(parent!!.context)).root
        return MessageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MessageViewHolder?, position: Int) {
        val binding = DataBindingUtil.getBinding<UserinfoMessageItemBinding>(holder!!.itemView)
        binding.msg = dataList[position]
    }

    inner class MessageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        init {
            // Casts the item's context to MessageList, so this adapter only works in that
            // activity; returning false leaves the long click unconsumed.
            itemView.setOnLongClickListener {
                (itemView.context as MessageList).delMessage(layoutPosition)
                false
            }
        }
    }
}
