/*
 * Carries the exam date as a string that InformationExamCalendarBinding parses.
 */
package com.telrevan.train2teacher.data.bean

class ExamCalendar {
    /**
     * The exam date in seconds.
     */
    var date_y: String = ""
}
