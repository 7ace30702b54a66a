/*
 * Immutable holder for alert content built by AlertDataBuilder. Equality, hashing and printing all
 * cover the same five fields.
 */
package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import java.util.Objects

/**
 * Implementation of [AlertData]. Refer to that interface for documentation.
 */
internal class AlertDataImpl(
    override val extraInfo: AnnotatedString?,
    override val linkIcon: ActionLinkIcon?,
    override val linkText: AnnotatedString?,
    override val text: AnnotatedString?,
    override val title: AnnotatedString?,
) : AlertData {

    /**
     * Compares field by field using each field's own equals. Only an exact AlertDataImpl can
     * match, so EmptyAlertData never equals an AlertDataImpl whose fields are all null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlertDataImpl
        return extraInfo == other.extraInfo &&
            linkIcon == other.linkIcon &&
            linkText == other.linkText &&
            text == other.text &&
            title == other.title
    }

    /**
     * Uses the same five fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = Objects.hash(
        extraInfo,
        linkIcon,
        linkText,
        text,
        title
    )

    override fun toString(): String =
        "AlertData(" +
            "extraInfo=$extraInfo, " +
            "linkIcon=$linkIcon, " +
            "linkText=$linkText, " +
            "text=$text, " +
            "title=$title" +
            ")"
}
