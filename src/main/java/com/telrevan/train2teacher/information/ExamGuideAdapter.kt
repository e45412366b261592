/*
 * Feeds an ExpandableListView with a two-level list built from a list of ExamGuideKind. Each
 * element is a group headed by its guide_name, and its g_title entries are the children, each
 * shown by its own g_title text. Group rows are inflated once and reused through a GroupViewHolder
 * kept in the view's tag. Child rows are reused by casting the recycled view to TextView. dataList
 * is read on every call, so whoever changes its contents must call notifyDataSetChanged
 * afterwards.
 */
package com.telrevan.train2teacher.information

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.bean.ExamGuideKind

class ExamGuideAdapter(var dataList: List<ExamGuideKind>) : BaseExpandableListAdapter() {
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returns the position index, not the ExamGuideKind, so callers that need the data must index
     * dataList themselves.
     */
    override fun getGroup(groupPosition: Int): Any {
        return groupPosition
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return dataList.size
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: GroupViewHolder
        // With no recycled view, the row is inflated and its lookups are cached in a holder on the
        // tag. Otherwise the holder is read back, so a recycled view must come from this same
        // method.
        if (view == null) {
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.questionbank_note_item1, parent, false)
            holder = GroupViewHolder()
            holder.title = view!!.findViewById(R.id.tvTitle)
            holder.image = view!!.findViewById(R.id.ivImage)
            view.tag = holder
        } else holder = view.tag as GroupViewHolder
        // Both branches are needed because a recycled view keeps whatever rotation its last group
        // gave the arrow.
        if(isExpanded){
            holder.image?.rotation = 90f
        }else{
            holder.image?.rotation = 0f
        }
        holder.title?.text = dataList[groupPosition].guide_name

        return view!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // g_title must be non-null for every group or this throws. An empty list gives a group
        // with no children.
        return dataList[groupPosition].g_title!!.size
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Every child returns 0 here, because getChildView reads child data straight from dataList.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var v = convertView
        if (v == null)
            v = LayoutInflater.from(parent!!.context).inflate(R.layout.questionbank_note_item2, parent, false)
        // the child item layout's root view is the TextView itself
        val layout = v as TextView
        // g_title names two things: the group's list of entries, and each entry's own display
        // text.
        layout.text = dataList[groupPosition].g_title?.get(childPosition)?.g_title
        return v
    }


    inner class GroupViewHolder {
        var title: TextView? = null
        var image: ImageView? = null
    }
}
