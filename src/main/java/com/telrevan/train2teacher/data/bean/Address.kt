/*
 * Holds a named address whose identity, for equality and hashing, is the name alone.
 */
package com.telrevan.train2teacher.data.bean

class Address constructor(addName: String) {
    var a_id: Int = 0
    var ress_name: String = addName

    constructor() : this("") {}

    override fun toString(): String {
        return ress_name
    }

    /**
     * a_id is ignored, so two Address objects with different ids but the same ress_name are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val address = other as Address?
        return ress_name == address!!.ress_name
    }

    override fun hashCode(): Int {
        return ress_name.hashCode()
    }
}
