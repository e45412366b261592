/*
 * Holds contact details as four strings, each empty until assigned.
 */
package com.telrevan.train2teacher.data.bean

class ConnectInfo {
    var address: String = ""
    var qq: String = ""
    var phone: String = ""
    var email: String = ""


}
