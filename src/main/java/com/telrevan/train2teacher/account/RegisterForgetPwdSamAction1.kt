/*
 * Adapts a Kotlin lambda to RxJava's Action1 by forwarding each value.
 */
package com.telrevan.train2teacher.account

import rx.functions.Action1

internal class RegisterForgetPwdSamAction1(private val function: (Any?) -> Unit) : Action1<Any?> {
    override fun call(value: Any?) {
        function(value)
    }
}
