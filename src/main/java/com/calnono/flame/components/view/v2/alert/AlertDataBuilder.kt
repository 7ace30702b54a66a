package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

/**
 * A simple Builder that creates a new [AlertData] with default values
 * (or copies from a provided [AlertData]).
 *
 * Builder settings:
 * - [AlertData.extraInfo] - Hidden word from linkText. Text will be hidden from talkback
 * - [AlertData.linkIcon] - Indicates if the link should be displayed along with an icon.
 * - [AlertData.linkText] - When linkText is set, a button with the given text will be displayed. Is mandatory
 * to set the [AlertInteraction.linkAction] with a valid option to work.
 * - [AlertData.text] - Notification text message
 * - [AlertData.title] - Optional title, can be used to show both title and text (must add style)
 */
class AlertDataBuilder(source: AlertData? = null) {

    /**
     * Fields start from source, or all null from EmptyAlertData when no source is given.
     */
    private var extraInfo: AnnotatedString? = (source ?: EmptyAlertData).extraInfo

    private var linkIcon: ActionLinkIcon? = (source ?: EmptyAlertData).linkIcon

    private var linkText: AnnotatedString? = (source ?: EmptyAlertData).linkText

    private var text: AnnotatedString? = (source ?: EmptyAlertData).text

    /**
     * build() passes these fields by position, and four share the type AnnotatedString?, so a
     * swapped order still compiles; keep the AlertDataImpl constructor order.
     */
    private var title: AnnotatedString? = (source ?: EmptyAlertData).title

    /**
     * Builds a new [AlertData] instance.
     */
    fun build(): AlertData = AlertDataImpl(
        extraInfo,
        linkIcon,
        linkText,
        text,
        title
    )

    /**
     * Sets the [AlertData.extraInfo] property.
     *
     * Hidden word from linkText. Text will be hidden from talkback
     */
    fun setExtraInfo(extraInfo: AnnotatedString?) {
        // Null clears the field; setters never merge with the earlier value.
        this.extraInfo = extraInfo
    }

    /**
     * Sets the [AlertData.linkIcon] property.
     *
     * Indicates if the link should be displayed along with an icon.
     */
    fun setLinkIcon(linkIcon: ActionLinkIcon?) {
        this.linkIcon = linkIcon
    }

    /**
     * Sets the [AlertData.linkText] property.
     *
     * When linkText is set, a button with the given text will be displayed. Is
     * mandatory to set the [AlertInteractionBuilder.setLinkAction] with a valid option to work.
     */
    fun setLinkText(linkText: AnnotatedString?) {
        // Setting text alone wires no click; the action comes from AlertInteraction.
        this.linkText = linkText
    }

    /**
     * Sets the [AlertData.text] property.
     *
     * Notification text message
     */
    fun setText(text: AnnotatedString?) {
        this.text = text
    }

    /**
     * Sets the [AlertData.title] property.
     *
     * Optional title, can be used to show both title and text (must add style)
     */
    fun setTitle(title: AnnotatedString?) {
        this.title = title
    }

}
