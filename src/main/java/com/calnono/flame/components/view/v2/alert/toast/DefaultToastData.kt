/*
 * Supplies fallback toast values: an empty label, and null for the title, icon, action link text
 * and both callbacks. Any property it does not override, such as viewPosition, enableSwipeClose or
 * closeIcon, falls back to the ToastData interface defaults.
 */
package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.text.AnnotatedString
import kotlin.Function0

/**
 * Default implementation of [ToastData].
 */
object DefaultToastData : ToastData {

    private val defaultLabel: AnnotatedString = AnnotatedString("")

    private val defaultTitle: AnnotatedString? = null

    private val defaultToastIcon: ToastIcon? = null

    private val defaultActionLinkText: AnnotatedString? = null

    /**
     * A null callback means nothing is invoked, since FlameToastManager calls onShowToast through
     * a safe call.
     */
    private val defaultOnShowToast: Function0<Unit>? = null

    private val defaultOnBackStackEvent: Function0<Unit>? = null

    override val actionLinkText: AnnotatedString?
        get() = defaultActionLinkText

    override val toastIcon: ToastIcon?
        get() = defaultToastIcon

    override val onShowToast: Function0<Unit>?
        get() = defaultOnShowToast

    override val onBackStackEvent: Function0<Unit>?
        get() = defaultOnBackStackEvent

    override val label: AnnotatedString
        get() = defaultLabel

    override val title: AnnotatedString?
        get() = defaultTitle
}
