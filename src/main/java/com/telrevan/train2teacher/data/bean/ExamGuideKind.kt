/*
 * Holds an exam guide category with its list of titled entries, each identified by tg_id.
 */
package com.telrevan.train2teacher.data.bean

class ExamGuideKind {

    var t_id: String? = null
    var guide_name: String? = null
    var g_title: List<ExamGuideKindDetail>? = null

    class ExamGuideKindDetail {

        var g_title: String? = null
        var tg_id: Int = 0
    }
}
