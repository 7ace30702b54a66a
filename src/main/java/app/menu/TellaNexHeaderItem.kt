/*
 * Holds a menu header's avatar and user name; actionLink may be null.
 */
package app.menu

import androidx.compose.ui.text.AnnotatedString

data class TellaNexHeaderItem(
    val avatar: ProfileAvatarItem,
    val userName: AnnotatedString,
    val actionLink: TellaNexMarker? = null
)
