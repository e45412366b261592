/*
 * Holds the address and the yes/no flags of one information page.
 */
package com.telrevan.train2teacher.data.bean

/**
 * url is relative to ApiRetrofit.HOST; canComment, collect and like are 1 for yes.
 */
class InformationDetail {
    var url: String = ""
    var canComment: Int = 0
    var collect: Int = 0
    var like: Int = 0
}
