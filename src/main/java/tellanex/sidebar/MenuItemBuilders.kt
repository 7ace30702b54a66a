/*
 * Extension builders that wrap sidebar display settings together with the action run on click.
 * buildSectionItem produces a sub menu entry when the model has a sub menu list, and otherwise
 * falls back to buildMenuItem. buildMenuItem gets its action from buildNavigation, which looks at
 * navigationInputData to choose the target. When that input data is present, buildNavigation also
 * attaches the result of buildFraudContext.
 */
package tellanex.sidebar

import androidx.compose.ui.text.AnnotatedString
import app.logging4.Logger2
import app.menu.MenuAction
import app.menu.MenuEntry
import app.menu.TellaNexSidebarNavigationItem
import app.menu.SubMenuComposeVo
import app.menu.TagConfig
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.model.ItemSectionMenuModel
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType
import util.extensions.logTag

/**
 * Builds the action triggered by a menu navigation
 */
private fun MenuNavigation.buildNavigation(
    trackEventName: String?,
    trackEventLabelValue: String?
): MenuAction = if (this.navigationInputData != null) {
    // When input data is present, the alerts management home keeps its own target, but its input
    // data is dropped and no tracking fields are passed. Every other navigation with input data is
    // redirected to CoreNavigation.OPEN_OFFER and carries that data along. Without input data, no
    // fraud context is set.
    if (navigation == ExternalNavigation.DalteDorNavigation.ALERTS_MANAGEMENT_HOME) {
        MenuAction.NavigationAction(
            navigation = this.navigation,
            navigationInputData = null,
            fraudContext = buildFraudContext()
        )
    } else {
        MenuAction.NavigationAction(
            navigation = CoreNavigation.OPEN_OFFER,
            navigationInputData = this.navigationInputData,
            trackEventName = trackEventName,
            trackEventLabelValue = trackEventLabelValue,
            fraudContext = buildFraudContext()
        )
    }
} else MenuAction.NavigationAction(
    navigation = this.navigation,
    trackEventName = trackEventName,
    trackEventLabelValue = trackEventLabelValue,
)

/**
 * For ContextName, the navigation's own name is used as the fraud context name. A null type gives
 * a null result, which is different from FraudContext.None.
 */
fun MenuNavigation.buildFraudContext(): FraudContext? {
    return when (fraudContextType) {
        FraudTrackingContextType.ContextName -> FraudContext.Name(navigation.navigationName)
        FraudTrackingContextType.OutOfScope -> FraudContext.OutOfScope
        FraudTrackingContextType.None -> FraudContext.None
        // A screen id is not expected for menu navigations: it is logged and treated as None
        FraudTrackingContextType.ScreenId -> {
            Logger2.logError(tag = this.logTag(), message = "Unexpected fraudContextType $fraudContextType in $this", throwable = null)
            FraudContext.None
        }
        null -> null
    }
}

/**
 * Sub-section item builder
 * */
fun MenuNavigation.buildMenuItem(
    text: AnnotatedString,
    icon: FlameImage? = null,
    showChevron: Boolean = false,
    testTag: String,
    tagConfig: TagConfig? = null,
    hasDivider: Boolean = false,
    trackEventName: String? = null,
    trackEventLabelValue: String? = null,
    isIconTintable: Boolean = true
): MenuEntry.ActionableEntry.SideBarNavigationItem = TellaNexSidebarNavigationItem(
    text = text,
    icon = icon,
    showChevron = showChevron,
    testTag = testTag,
    tagConfig = tagConfig,
    isIconTintable = isIconTintable
).let {
    // The entry's navigation is always the original one, even when the action redirects to
    // OPEN_OFFER.
    MenuEntry.ActionableEntry.SideBarNavigationItem(
        itemConfig = it,
        action = buildNavigation(
            trackEventName = trackEventName,
            trackEventLabelValue = trackEventLabelValue
        ),
        navigation = this.navigation,
        hasDivider = hasDivider
    )
}

/**
 * Main section item builder
 * */
fun ItemSectionMenuModel.buildSectionItem(
    text: AnnotatedString,
    icon: FlameImage,
    testTag: String,
    tagConfig: TagConfig? = null,
    hasDivider: Boolean = false,
    trackEventName: String? = null,
    trackEventLabelValue: String? = null,
    isIconTintable: Boolean = true,
    mapSubMenuItemLambda: (listSubMenu: List<SubMenuModel>, footer: MenuNavigation?) -> SubMenuComposeVo
) = if (subMenuList != null) {
    // A non-null but empty subMenuList still takes this branch. The chevron is always shown in
    // this branch, and the footer is passed to the lambda along with the list.
    TellaNexSidebarNavigationItem(
        text = text,
        icon = icon,
        showChevron = true,
        testTag = testTag,
        tagConfig = tagConfig,
        isIconTintable = isIconTintable
    ).let {
        MenuEntry.ActionableEntry.SideBarNavigationItem(
            itemConfig = it,
            action = MenuAction.SubMenuAction(
                privateSubMenu = mapSubMenuItemLambda.invoke(subMenuList, footer),
                trackEventName = trackEventName,
                trackEventLabelValue = trackEventLabelValue
            ),
            navigation = menuNavigation.navigation,
            hasDivider = hasDivider
        )
    }
} else menuNavigation.buildMenuItem(
    text = text,
    icon = icon,
    testTag = testTag,
    tagConfig = tagConfig,
    hasDivider = hasDivider,
    trackEventName = trackEventName,
    trackEventLabelValue = trackEventLabelValue,
    isIconTintable = isIconTintable
)
