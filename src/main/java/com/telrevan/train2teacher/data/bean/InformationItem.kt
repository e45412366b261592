/*
 * Common view of information entries, exposing type, id, title, image, counts as strings and
 * whether commenting is allowed.
 */
package com.telrevan.train2teacher.data.bean

interface InformationItem {
    fun getType(): Int

    fun getItemId(): Int

    fun getItemTitle(): String

    fun getItemImage(): String

    fun getCollectCount(): String

    fun getCommentCount(): String

    fun canComment(): Boolean

}
