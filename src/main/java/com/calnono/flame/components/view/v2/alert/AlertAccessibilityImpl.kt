/*
 * Holds one fixed set of alert accessibility values, as returned by
 * AlertAccessibilityBuilder.build. Two instances with the same six fields compare and hash alike.
 */
package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

/**
 * Implementation of [AlertAccessibility].
 */
internal class AlertAccessibilityImpl(
    override val contentDescriptionCloseAction: String?,
    override val contentDescriptionExtraInfo: String?,
    override val contentDescriptionLinkAction: String?,
    override val contentDescriptionText: String?,
    override val linkFontScaling: Boolean,
    override val textFocusRequester: FocusRequester?,
) : AlertAccessibility {

    /**
     * Only another AlertAccessibilityImpl can be equal, because of the javaClass check.
     * EmptyAlertAccessibility, or any other AlertAccessibility implementation, never equals this
     * one, even with identical values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlertAccessibilityImpl
        return contentDescriptionCloseAction == other.contentDescriptionCloseAction &&
            contentDescriptionExtraInfo == other.contentDescriptionExtraInfo &&
            contentDescriptionLinkAction == other.contentDescriptionLinkAction &&
            contentDescriptionText == other.contentDescriptionText &&
            linkFontScaling == other.linkFontScaling &&
            textFocusRequester == other.textFocusRequester
    }

    /**
     * Hashes the same six fields that equals compares, so equal instances get equal hashes. Null
     * fields count as zero.
     */
    override fun hashCode(): Int = Objects.hash(
        contentDescriptionCloseAction,
        contentDescriptionExtraInfo,
        contentDescriptionLinkAction,
        contentDescriptionText,
        linkFontScaling,
        textFocusRequester,
    )

    /**
     * The output starts with the interface name, not the class name.
     */
    override fun toString(): String =
        "AlertAccessibility(" +
            "contentDescriptionCloseAction=$contentDescriptionCloseAction, " +
            "contentDescriptionExtraInfo=$contentDescriptionExtraInfo, " +
            "contentDescriptionLinkAction=$contentDescriptionLinkAction, " +
            "contentDescriptionText=$contentDescriptionText, " +
            "linkFontScaling=$linkFontScaling, " +
            "textFocusRequester=$textFocusRequester" +
            ")"
}
