@file:JvmName("ConstraintLayoutExtensionsKt")

package com.dorrebex.android.toolkit.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * block runs on a new ConstraintSet after p has been called with this layout; i is then called
 * with the layout.
 */
fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    ConstraintSet().apply {
        p(this@applyConstraints)
        block()
    }.i(this)
}
