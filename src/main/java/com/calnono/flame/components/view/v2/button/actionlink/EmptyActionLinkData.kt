/*
 * Builder defaults: no icon, empty text, and the interface's test tag "actionLink".
 */
package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.text.AnnotatedString

public object EmptyActionLinkData : ActionLinkData {

    override val icon: ActionLinkIcon? = null
    override val text: AnnotatedString = AnnotatedString("")
}
