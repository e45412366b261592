/*
 * Exam list item of type 1, titled by its formatted date.
 */
package com.telrevan.train2teacher.data.bean

import com.telrevan.train2teacher.utils.StringUtils

class DailyPractice : ExamListItem {
    var d_id: Int = 0
    var d_date: String = ""

    override fun getItemType(): Int {
        return 1
    }

    override fun getItemTitle(): String {
        // Appending "000" multiplies by 1000, e.g. "1468998360" becomes 1468998360000; a
        // non-numeric d_date throws NumberFormatException.
        return StringUtils.timeFormat("yyyy-MM-dd", (d_date + "000").toLong())
    }

    override fun getItemId(): Int {
        return d_id
    }
}
