/*
 * Describes one header button: text, icon, navigation target and accessibility text. Only
 * navigation is required; both resource ids default to 0 and isButton to false.
 */
package product.header

import com.calnono.one.domain.common.navigation.InternalNavigation

data class OneProductHeaderButtonConfiguration(
    val textResId: Int = 0,
    val iconResId: Int = 0,
    val navigation: InternalNavigation,
    val tag: CharSequence? = null,
    val contentDescription: Int? = null,
    val isButton: Boolean = false
)
