/*
 * Holds a mock exam's question counts as strings.
 */
package com.telrevan.train2teacher.data.bean

class MockExamInfo {

    var si_id: String = ""
    var radio: String = ""
    var multi: String = ""
    var question: String = ""
    var parsing: String = ""
    var sive: String = ""
    var sion_time: String = ""

    /**
     * True only if every count is empty or parses to at most 0; "&&" stops at the first positive
     * count, and non-numeric text throws NumberFormatException.
     */
    fun isZeroCount(): Boolean {
        return (radio == "" || Integer.parseInt(radio) <= 0) && (multi == "" || Integer.parseInt(multi) <= 0) &&
                (question == "" || Integer.parseInt(question) <= 0) && (parsing == "" || Integer.parseInt(parsing) <= 0) &&
                (sive == "" || Integer.parseInt(sive) <= 0)
    }
}
