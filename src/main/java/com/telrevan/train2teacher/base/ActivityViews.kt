package com.telrevan.train2teacher.base

import android.app.Activity
import android.view.View

/**
 * The typed findViewById that the screens call; AppCompatActivity 25.3.1 declares it untyped.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.findViewById(id: Int): T = findViewById(id) as T
