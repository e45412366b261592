/*
 * Holds one message with title, status, body and time, each preset to a default.
 */
package com.telrevan.train2teacher.data.bean

class Message {
    var id: Int = 4
    var us_title: String = "消息2"
    var us_status: Int = 0
    var us_message: String = "消息内容2"
    var us_time: Long = 1468998360
}
