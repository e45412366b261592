/*
 * Backs an expandable list of notes grouped under headings. Each NotesGroup is one group row
 * showing its w_name, and the entries of its w_title list are its child rows, each showing the
 * item's not_title. Group rows reuse recycled views through a GroupViewHolder kept in the view
 * tag, while child rows are plain TextViews. Counts and ids are read from dataList on every call,
 * so a new list assigned to dataList shows up once the list is told its data changed.
 */
package com.telrevan.train2teacher.questionbank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.bean.NotesGroup

class NoteListAdapter(var dataList: List<NotesGroup>) : BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): NotesGroup {
        return dataList[groupPosition]
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Ids come from w_id and from each item's id, but because this returns false the list does not
     * keep expand or selection state by these ids across data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Inflates the group layout only when no recycled view is passed in, and caches its title and
     * arrow views in the tag. A recycled view is expected to carry the GroupViewHolder set on it
     * by an earlier call.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val holder: GroupViewHolder
        var rootView: View? = convertView
        if (rootView == null) {
            rootView = LayoutInflater.from(parent!!.context).inflate(R.layout.questionbank_note_item1, parent, false)
            holder = GroupViewHolder()
            holder.title = rootView.findViewById(R.id.tvTitle)
            holder.image = rootView.findViewById(R.id.ivImage)
            rootView.tag = holder
        } else {
            holder = rootView.tag as GroupViewHolder
        }
        // The group arrow points down while the group is expanded
        if (isExpanded) {
            holder.image?.rotation = 90f
        } else {
            holder.image?.rotation = 0f
        }
        holder.title?.text = getGroup(groupPosition).w_name
        return rootView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group whose w_title is null reports zero children, so the list never asks getChild for
        // that group.
        return getGroup(groupPosition).w_title?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): NotesGroup.NoteItem {
        return getGroup(groupPosition).w_title!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return getGroup(groupPosition).w_id.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var rootView: View? = convertView
        if (rootView == null) {
            rootView = LayoutInflater.from(parent!!.context).inflate(R.layout.questionbank_note_item2, parent, false)
        }
        (rootView as TextView).text = getChild(groupPosition, childPosition).not_title
        return rootView
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return getChild(groupPosition, childPosition).id.toLong()
    }

    override fun getGroupCount(): Int {
        return dataList.size
    }

    inner class GroupViewHolder {
        var title: TextView? = null
        var image: ImageView? = null
    }
}
