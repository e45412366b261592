/*
 * Holds one banner's image and tap target, with empty and zero defaults.
 */
package com.telrevan.train2teacher.data.bean

/**
 * A banner: with an empty link a tap opens the information n_id of kind n_class, otherwise the
 * link itself.
 */
class BannerItem {
    var img: String = ""
    var link: String = ""
    var n_id: Int = 0
    var n_class: Int = 0
}
