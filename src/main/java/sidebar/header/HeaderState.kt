/*
 * Content shown by the sidebar header. The navigation bar labels are required, while the action
 * link text, user name and avatar may each be absent.
 */
package sidebar.header

import androidx.compose.ui.text.AnnotatedString
import avatar.AvatarDataSource
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabels

interface HeaderState {
    val actionLinkText: AnnotatedString?
    val userName: AnnotatedString?
    val avatar: AvatarDataSource?
    val navigationBar: NavigationBarLabels

}
