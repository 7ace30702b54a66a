package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

/**
 * Defines  alert data related properties.
 *
 * Inmutable.
 * @property extraInfo Hidden word from linkText. Text will be hidden from talkback
 * @property linkIcon Indicates if the link should be displayed along with an icon.
 * @property linkText When linkText is set, a button with the given text will be displayed. Is
 * mandatory to set the [AlertInteraction.linkAction] with a valid option to work.
 * @property text Notification text message.
 * @property title Optional title, can be used to show both title and text (must add style).
 */
interface AlertData {
    /**
     * Every property is nullable and EmptyAlertData sets all to null. FlameAlertView passes title,
     * linkText and extraInfo only while it has child views.
     */
    val extraInfo: AnnotatedString?

    val linkIcon: ActionLinkIcon?

    val linkText: AnnotatedString?

    val text: AnnotatedString?

    val title: AnnotatedString?
}
