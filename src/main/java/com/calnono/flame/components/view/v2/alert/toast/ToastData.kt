package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import kotlin.Function0

/**
 * Toast data containing all information to be presented.
 *
 * - viewPosition: FlameToastViewPosition
 * - label: AnnotatedString
 * - title: AnnotatedString?
 * - toastIcon: ToastIcon?
 * - actionLinkText: AnnotatedString?
 * - enableSwipeClose: Boolean
 * - closeIcon: FlameImage
 */
interface ToastData {

    /** Defines the position of the toast that will be shown on view. Bottom by default. */
    val viewPosition: FlameToastViewPosition
        get() = FlameToastViewPosition.Bottom

    /** Required text that will be displayed on toast.
     It can contain a link that will be clicked by a user and produce some action or moving */
    val label: AnnotatedString

    /** Optional title for toast. */
    val title: AnnotatedString?

    /** Optional icon to be presented before toast message. */
    val toastIcon: ToastIcon?

    /** Optional text to be presented when toast will have action link to do some action like navigate */
    val actionLinkText: AnnotatedString?

    /** Flag to enable swipe dismiss for toast view. Enabled by default. */
    val enableSwipeClose: Boolean
        get() = true

    /** Icon of toast close button. */
    val closeIcon: FlameImage
        get() = FlameImage.Resource(ToastConstants.defaultResId)

    /** Callback to be invoked when toast is shown. */
    val onShowToast: Function0<Unit>?

    /** Callback to be executed when app is backgrounded i.e. user navigated outside app.*/
    val onBackStackEvent: Function0<Unit>?
}
