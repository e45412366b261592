/*
 * Pairs a commenter's name with the comment text, both empty by default.
 */
package com.telrevan.train2teacher.data.bean

class InformationComment(var username: String = "", var content: String = "")
