/*
 * Holds a named notes group and its list of note items, each with id, title and url.
 */
package com.telrevan.train2teacher.data.bean

class NotesGroup {
    var w_id: String = ""
    var l_id: String = ""
    var w_name: String = ""
    var top_id: String = ""
    var w_title: List<NoteItem>? = null

    class NoteItem {
        var id: String = ""
        var not_title: String = ""
        var url: String = ""
    }


}
