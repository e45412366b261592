/*
 * Exposes a collected item through the InformationItem getters. Each getter returns its private
 * field unchanged, except canComment, which turns the numeric review_status into a boolean.
 */
package com.telrevan.train2teacher.data.bean

/**
 * A collected information item of any kind; type is its kind (1, 2 or 3, as InformationDetails
 * and doCollected take it). The fields are filled from JSON and read through InformationItem.
 */
class CollectInformationItem : InformationItem {
    private var type: Int = 0
    private var id: Int = 0
    private var title: String = ""
    private var img: String = ""
    private var collect_num: String = ""
    private var review_num: String = ""
    private var review_status: Int = 0

    override fun getType(): Int = type

    override fun getItemId(): Int = id

    override fun getItemTitle(): String = title

    override fun getItemImage(): String = img

    override fun getCollectCount(): String = collect_num

    override fun getCommentCount(): String = review_num

    /**
     * Only review_status 1 allows comments; 0, the default, or any other number gives false.
     */
    override fun canComment(): Boolean = review_status == 1
}
