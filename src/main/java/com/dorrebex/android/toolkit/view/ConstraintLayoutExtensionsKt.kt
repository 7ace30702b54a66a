@file:JvmName("ConstraintLayoutExtensionsKt")

package com.dorrebex.android.toolkit.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * block runs on a new ConstraintSet cloned from this layout; the set is then applied to the
 * layout.
 */
fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    ConstraintSet().apply {
        clone(this@applyConstraints)
        block()
    }.applyTo(this)
}
