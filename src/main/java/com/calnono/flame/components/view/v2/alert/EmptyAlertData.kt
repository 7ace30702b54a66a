/*
 * Starting values for AlertDataBuilder when no source is given. All five fields are null, so a
 * fresh builder yields empty AlertData until its setters are called.
 */
package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

/**
 * Singleton object for empty AlertData
 */
object EmptyAlertData : AlertData {
    override val extraInfo: AnnotatedString? = null
    override val linkIcon: ActionLinkIcon? = null
    override val linkText: AnnotatedString? = null
    override val text: AnnotatedString? = null
    override val title: AnnotatedString? = null
}
