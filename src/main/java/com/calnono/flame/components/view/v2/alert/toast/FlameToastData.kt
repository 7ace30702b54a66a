/*
 * Holds every ToastData property in an immutable instance, created by ToastDataBuilder.build. It
 * compares by value. equals, hashCode and toString all cover the same nine properties, so a new
 * property must be added to all three, or two equal instances could produce different hashes.
 */
package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import java.util.Objects
import kotlin.Function0

/**
 * Class containing all information to be presented.
 */
internal class FlameToastData(
    override val actionLinkText: AnnotatedString?,
    override val closeIcon: FlameImage,
    override val enableSwipeClose: Boolean,
    override val label: AnnotatedString,
    override val onBackStackEvent: Function0<Unit>?,
    override val onShowToast: Function0<Unit>?,
    override val title: AnnotatedString?,
    override val toastIcon: ToastIcon?,
    override val viewPosition: FlameToastViewPosition,
) : ToastData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so another ToastData implementation with the same
        // values, such as DefaultToastData, is never equal to this one.
        if (FlameToastData::class.java != other?.javaClass) return false
        other as FlameToastData
        // The callbacks are compared with their own equals, which for lambdas is identity, so two
        // toasts built from separately created identical lambdas are not equal.
        return actionLinkText == other.actionLinkText &&
            closeIcon == other.closeIcon &&
            enableSwipeClose == other.enableSwipeClose &&
            label == other.label &&
            onBackStackEvent == other.onBackStackEvent &&
            onShowToast == other.onShowToast &&
            title == other.title &&
            toastIcon == other.toastIcon &&
            viewPosition == other.viewPosition
    }

    /**
     * Objects.hash accepts the nullable fields and boxes the Boolean, keeping the hash consistent
     * with equals.
     */
    override fun hashCode(): Int = Objects.hash(
        actionLinkText,
        closeIcon,
        enableSwipeClose,
        label,
        onBackStackEvent,
        onShowToast,
        title,
        toastIcon,
        viewPosition,
    )

    override fun toString(): String =
        "FlameToastData(" +
            "actionLinkText=$actionLinkText, " +
            "closeIcon=$closeIcon, " +
            "enableSwipeClose=$enableSwipeClose, " +
            "label=$label, " +
            "onBackStackEvent=$onBackStackEvent, " +
            "onShowToast=$onShowToast, " +
            "title=$title, " +
            "toastIcon=$toastIcon, " +
            "viewPosition=$viewPosition" +
            ")"
}
