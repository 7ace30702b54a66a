package sidebar.header

import androidx.compose.ui.text.AnnotatedString
import avatar.AvatarDataSource
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabels

/**
 * Default values of [HeaderState] properties.
 */
object EmptyHeaderData : HeaderState {
    override val actionLinkText: AnnotatedString? = null
    override val avatar: AvatarDataSource? = null
    /**
     * Throws on every read; the builder never reads it, so navigationBar has no default.
     */
    override val navigationBar: NavigationBarLabels
        get() = throw IllegalStateException("Hidden.")
    override val userName: AnnotatedString? = null
}
