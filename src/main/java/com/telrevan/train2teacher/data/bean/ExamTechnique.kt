/*
 * Holds one exam technique's id and title, defaulting to 0 and empty.
 */
package com.telrevan.train2teacher.data.bean

class ExamTechnique {
    var s_id: Int = 0
    var s_title: String = ""
}
