/*
 * Describes what selecting a menu entry triggers. A toggle carries a marker and a ToggleState, a
 * simple action carries only a marker, a submenu action carries the submenu's content, and a
 * navigation action carries a Navigation target with optional input. Every variant also carries
 * the same optional tracking fields and a fraud context, all null by default and declared on
 * MenuAction. Because the interface is sealed, a when over it covers all variants without an else
 * branch.
 */
package app.menu

import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationInputData
import com.calnono.one.domain.type.fraudtracker.FraudContext

sealed interface MenuAction {
    /**
     * Being sealed, any implementor must live in this package and module.
     */
    sealed interface TrackableMenuAction : MenuAction

    /**
     * Each variant overrides these in its constructor, so tracking data can be read from any
     * MenuAction without checking its type.
     */
    val trackScreenId: String?
    val trackEventName: String?
    val trackEventLabelValue: String?
    val trackExtraParameters: Map<String, Any>?
    val fraudContext: FraudContext?

    data class ToggleAction(
        val id: MenuMarker,
        val toggleState: ToggleState,
        override val trackScreenId: String? = null,
        override val trackEventName: String? = null,
        override val trackEventLabelValue: String? = null,
        override val trackExtraParameters: Map<String, Any>? = null,
        override val fraudContext: FraudContext? = null,
    ) : MenuAction

    data class SimpleAction(
        val id: MenuMarker,
        override val trackScreenId: String? = null,
        override val trackEventName: String? = null,
        override val trackEventLabelValue: String? = null,
        override val trackExtraParameters: Map<String, Any>? = null,
        override val fraudContext: FraudContext? = null,
    ) : MenuAction

    /**
     * Holds the whole submenu value, unlike the marker-based variants.
     */
    data class SubMenuAction(
        val privateSubMenu: SubMenuComposeVo,
        override val trackScreenId: String? = null,
        override val trackEventName: String? = null,
        override val trackEventLabelValue: String? = null,
        override val trackExtraParameters: Map<String, Any>? = null,
        override val fraudContext: FraudContext? = null,
    ) : MenuAction

    /**
     * The target is required; navigationInputData may be left null.
     */
    data class NavigationAction(
        val navigation: Navigation,
        val navigationInputData: NavigationInputData? = null,
        override val trackScreenId: String? = null,
        override val trackEventName: String? = null,
        override val trackEventLabelValue: String? = null,
        override val trackExtraParameters: Map<String, Any>? = null,
        override val fraudContext: FraudContext? = null,
    ) : MenuAction
}
