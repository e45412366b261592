/*
 * Holds one comment's ids, phone number, text, time and reply text, all with empty or zero
 * defaults.
 */
package com.telrevan.train2teacher.data.bean

/**
 * One of the user's comments; the one id of g_id, r_id, tg_id above 0 names the item it is on.
 * c_time holds seconds.
 */
class Comment {
    var c_id: String = ""
    var g_id: Int = 0
    var r_id: Int = 0
    var tg_id: Int = 0
    var phone_number: String = ""
    var c_content: String = ""
    var c_time: String = ""
    var return_content: String = ""
}
