/*
 * Generic response envelope carrying a status code, an optional message and an optional payload.
 */
package com.telrevan.train2teacher.data.bean

class HttpResult<T> {
    var status: Int = 0
    var msg: String? = null
    var data: T? = null
}
