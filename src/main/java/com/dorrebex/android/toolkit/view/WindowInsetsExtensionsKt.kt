/*
 * Thin helpers over androidx WindowInsetsCompat. They read a View's root insets and whether the
 * IME shows, pull status-bar top and navigation-bar bottom sizes in pixels, give system-bar or
 * IME-plus-system-bar insets, show the IME, and expose an Activity's window as a
 * WindowInsetsExtensions receiver.
 */
package com.dorrebex.android.toolkit.view

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.annotation.Px
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

val View.rootWindowInsetsCompat: WindowInsetsCompat?
    get() {
        return ViewCompat.getRootWindowInsets(this)
    }

val View.isImeVisible: Boolean
    get() {
        // Falls back to false when the view has no root insets, as before it is attached.
        return rootWindowInsetsCompat?.isImeVisible ?: false
    }

@Px
inline fun WindowInsetsCompat.statusBarsTop(): Int {
    return getInsets(WindowInsetsCompat.Type.statusBars()).top
}

@Px
inline fun WindowInsetsCompat.navigationBarsBottom(): Int {
    return getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
}

inline val WindowInsetsCompat.isImeVisible: Boolean
    get() {
        return isVisible(WindowInsetsCompat.Type.ime())
    }

val WindowInsetsCompat.systemBarsInsets: Insets
    @Px get() {
        return getInsets(WindowInsetsCompat.Type.systemBars())
    }


val WindowInsetsCompat.imeAndSystemBarsInsets: Insets
    @Px get() {
        // The type masks are OR-ed, so the result is the union of IME and system-bar insets.
        return getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars())
    }

fun WindowInsetsControllerCompat.showIme() {
    show(WindowInsetsCompat.Type.ime())
}

inline fun Activity.onWindowInsetsExtensions(
    crossinline function: WindowInsetsExtensions.() -> Unit
) {
    // The anonymous object reads the activity's window on each access, so the block works with the
    // window current at that time.
    function(
        object : WindowInsetsExtensions {

            override val window: Window get() = this@onWindowInsetsExtensions.window
        }
    )
}
