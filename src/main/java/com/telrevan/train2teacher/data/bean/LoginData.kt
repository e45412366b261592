/*
 * Holds a login result: the chosen stage, a status code and the token.
 */
package com.telrevan.train2teacher.data.bean

/**
 * l_id 0 means no stage chosen yet.
 */
class LoginData {
    var l_id: Int = 0
    var status: Int = 0
    var token: String = ""
}
