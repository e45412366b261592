/*
 * General recruitment information entry of type 3 that maps its gen_ fields and up_num onto
 * InformationItem.
 */
package com.telrevan.train2teacher.data.bean

class InformationRecruitGeneral : InformationItem {
    override fun getType(): Int {
        return 3
    }

    var g_id: Int = 0
    var gen_title: String = ""
    var review_status: Int = 0
    /**
     * Returned by getCollectCount unless overwritten, as gen_review's default is for
     * getCommentCount.
     */
    var up_num: String = "20"
    override fun getItemId(): Int {
        return g_id
    }

    override fun getItemTitle(): String {
        return gen_title
    }

    override fun getItemImage(): String {
        return gen_img
    }

    override fun getCollectCount(): String {
        return up_num
    }

    override fun getCommentCount(): String {
        return gen_review
    }

    override fun canComment(): Boolean {
        return review_status == 1
    }

    /**
     * gen_content is held but not exposed through InformationItem; these properties are
     * initialised at construction, before any getter runs.
     */
    var gen_content: String = ""
    var gen_img: String = ""
    var gen_review: String = "35"

}
