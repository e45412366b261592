// Stand-in for rxlifecycle-kotlin's extension on rxlifecycle 0.6.1: binds an Observable to an activity's lifecycle.
package com.trello.rxlifecycle.kotlin

import com.trello.rxlifecycle.ActivityLifecycleProvider
import rx.Observable

fun <T> Observable<T>.bindToLifecycle(provider: ActivityLifecycleProvider): Observable<T> =
        this.compose(provider.bindToLifecycle<T>())
