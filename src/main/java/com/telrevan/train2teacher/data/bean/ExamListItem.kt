/*
 * Common view of exam list entries: a type code, display title and id.
 */
package com.telrevan.train2teacher.data.bean

interface ExamListItem {

    fun getItemType(): Int

    fun getItemTitle(): String

    fun getItemId(): Int
}
