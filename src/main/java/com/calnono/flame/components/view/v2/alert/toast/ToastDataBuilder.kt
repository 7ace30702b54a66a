package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import kotlin.Function0

/**
 * Builds an instance of [ToastData] following a builder pattern.
 * @param source - Optional instance of [ToastData] from which the default value for [ToastData] will be extracted from.
 */
class ToastDataBuilder(source: ToastData? = null) {

    /** Defines the position of the toast that will be shown on view. */
    var viewPosition: FlameToastViewPosition =
        source?.viewPosition ?: DefaultToastData.viewPosition

    /** Required text that will be displayed on toast.
    It can contain a link that will be clicked by a user and produce some action or moving */
    var label: AnnotatedString =
        source?.label ?: DefaultToastData.label

    /** Optional title for toast. */
    var title: AnnotatedString? =
        source?.title ?: DefaultToastData.title

    /** Optional icon to be presented before toast message. */
    var toastIcon: ToastIcon? =
        source?.toastIcon ?: DefaultToastData.toastIcon

    /** Optional text to be presented when toast will have action link to do some action like navigate */
    var actionLinkText: AnnotatedString? =
        source?.actionLinkText ?: DefaultToastData.actionLinkText

    /** Flag to enable swipe dismiss for toast view. */
    var enableSwipeClose: Boolean =
        source?.enableSwipeClose ?: DefaultToastData.enableSwipeClose

    /** Icon of toast close button. */
    var closeIcon: FlameImage =
        source?.closeIcon ?: DefaultToastData.closeIcon

    /** Callback to be invoked when toast is shown. */
    var onShowToast: Function0<Unit>? =
        source?.onShowToast ?: DefaultToastData.onShowToast

    /** Callback to be executed when app is backgrounded i.e. user navigated outside app.*/
    var onBackStackEvent: Function0<Unit>? =
        source?.onBackStackEvent ?: DefaultToastData.onBackStackEvent

    /** Sets the value and returns this builder, so the setters chain. */
    fun setViewPosition(viewPosition: FlameToastViewPosition): ToastDataBuilder = apply { this.viewPosition = viewPosition }

    fun setLabel(label: AnnotatedString): ToastDataBuilder = apply { this.label = label }

    fun setTitle(title: AnnotatedString?): ToastDataBuilder = apply { this.title = title }

    fun setToastIcon(toastIcon: ToastIcon?): ToastDataBuilder = apply { this.toastIcon = toastIcon }

    fun setActionLinkText(actionLinkText: AnnotatedString?): ToastDataBuilder = apply { this.actionLinkText = actionLinkText }

    fun setEnableSwipeClose(enableSwipeClose: Boolean): ToastDataBuilder = apply { this.enableSwipeClose = enableSwipeClose }

    fun setCloseIcon(closeIcon: FlameImage): ToastDataBuilder = apply { this.closeIcon = closeIcon }

    fun setOnShowToast(onShowToast: Function0<Unit>?): ToastDataBuilder = apply { this.onShowToast = onShowToast }

    fun setOnBackStackEvent(onBackStackEvent: Function0<Unit>?): ToastDataBuilder = apply { this.onBackStackEvent = onBackStackEvent }

    /**
     * Build [ToastData] instance with parameters set on this builder
     * @return [ToastData] builder object
     */
    fun build(): ToastData = FlameToastData(
        actionLinkText = actionLinkText,
        closeIcon = closeIcon,
        enableSwipeClose = enableSwipeClose,
        label = label,
        onBackStackEvent = onBackStackEvent,
        onShowToast = onShowToast,
        title = title,
        toastIcon = toastIcon,
        viewPosition = viewPosition,
    )
}
