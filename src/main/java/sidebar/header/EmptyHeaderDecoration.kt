/*
 * Fallback decoration values that HeaderDecorationBuilder reads when it has no source; background
 * is not overridden, so the interface's theme-color default applies.
 */
package sidebar.header

import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration.DecorationType as NavigationBarType

/**
 * Singleton object as default values of [NavigationHeaderDecoration] properties.
 */
object EmptyHeaderDecoration : NavigationHeaderDecoration {
    override val avatarProgressBar: Int? = null
    override val isInfoVisible: Boolean = false
    override val isLabelVisible: Boolean = false
    /**
     * Reading this throws, so builders keep their navigationBarType null until it is set.
     */
    override val navigationBarType: NavigationBarType
        get() = throw IllegalStateException("Hidden.")
}
