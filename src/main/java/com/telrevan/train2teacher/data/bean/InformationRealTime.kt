/*
 * Real-time information entry of type 1 that maps its real_ fields onto InformationItem.
 */
package com.telrevan.train2teacher.data.bean

//实时动态
class InformationRealTime : InformationItem {
    override fun getType(): Int {
        return 1
    }

    var r_id: Int = 0
    var real_title: String = ""
    var real_img: String = ""
    var real_upnum: String = ""
    var real_review: String = ""
    var review_status: Int = 0
    override fun getItemId(): Int {
        return r_id
    }

    override fun getItemTitle(): String {
        return real_title
    }

    override fun getItemImage(): String {
        return real_img
    }

    /**
     * Counts pass through as the received strings, unparsed.
     */
    override fun getCollectCount(): String {
        return real_upnum
    }

    override fun getCommentCount(): String {
        return real_review
    }

    /**
     * Commenting is allowed only when review_status is exactly 1; 0 or any other value disables
     * it.
     */
    override fun canComment(): Boolean {
        return review_status == 1
    }
}
