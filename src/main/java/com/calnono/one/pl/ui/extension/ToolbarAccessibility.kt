package com.calnono.one.pl.ui.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.activity.result.Ids

/**
 * Establece un [FirstElementFocusDelegate] en el padre del [Toolbar], dirigido al primer elemento del [Toolbar].
 *
 * Este método localiza dos elementos dentro del [Toolbar]:
 * - [backButtonElementId]: elemento de botón de retroceso si está visible.
 * - [titleElementId]: si el botón de retroceso no está visible, se utiliza el título como elemento alternativo.
 *
 * @param backButtonElementId El identificador del botón de retroceso.
 * @param titleElementId El identificador del título si no hay botón de retroceso.
 */
private fun Toolbar.setAccessibilityFocusTarget(
    @IdRes backButtonElementId: Int,
    @IdRes titleElementId: Int
) {
    // The back button is used only while visible; otherwise focus goes to the title.
    val firstElement = findViewById<View>(backButtonElementId).takeIf {
        it.isVisible
    } ?: findViewById(titleElementId)

    // If the parent is not a ViewGroup, no delegate is set.
    val parent = parent as? ViewGroup

    parent?.accessibilityDelegate = FirstElementFocusDelegate(firstElement)
}

/**
 * Configura el delegado de accesibilidad del padre del [GenericToolbar] con el botón de retroceso
 * si está visible, o con el título.
 */
fun GenericToolbar.setupGenericToolbar() {
    setAccessibilityFocusTarget(Ids.backButton, Ids.titleTextView)
}

fun OneTopBar.setupOneTopBar() {
    setAccessibilityFocusTarget(Ids.topBarBackButton, Ids.titleTextView)
}
