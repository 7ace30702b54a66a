/*
 * Turns one menu model into a sidebar entry by matching the name of its navigation against a fixed
 * set of known destinations. Most matches build the entry through the shared buildMenuItem
 * extension, giving it a localized label, an icon, a test tag and the click_sidebar_option
 * tracking event. The products case is different: it maps the sub menu list through SubMenuMapper
 * and builds an entry that opens that sub menu. Any name that is not matched produces no entry.
 * The class also exposes NavigationTrackMapper by delegating to the injected instance.
 */
package tellanex.sidebar

import accessibility.toAnnotatedString
import app.menu.MenuAction
import app.menu.MenuEntry
import app.menu.TellaNexSidebarNavigationItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.tracking.label.AnalyticsParams
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.model.ItemSectionMenuModel
import com.calnono.one.kids.accounts.common.navigation.KidsAccountsNavigation
import com.calnono.one.kids.cards.common.navigation.KidsBrilaTo
import com.calnono.one.kids.globalposition.common.navigation.KidsGPNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.tellanex.track.NavigationTrackMapper
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import javax.inject.Inject
import tellanex.icons.SidebarIcons

/**
 * Maps the private menu items into sidebar navigation entries; the tracking label of each entry
 * comes from the delegated [NavigationTrackMapper].
 */
class SidebarItemMapper @Inject constructor(
    private val stringLoader: LocalizedStrings,
    private val subMenuMapper: SubMenuMapper,
    private val tellaNexTrackerDelegate: NavigationTrackMapper
) : NavigationTrackMapper by tellaNexTrackerDelegate {

    /**
     * The whole body runs inside `item.run`, so each `return@run null` returns null from this
     * function. The cases compare navigation names as strings, so any navigation whose name equals
     * one of these constants takes that branch. A null result means the item is left out of the
     * sidebar.
     */
    fun toSidebarItem(item: ItemSectionMenuModel): MenuEntry? = item.run {
        val navigation = item.menuNavigation.navigation
        when (navigation.navigationName) {
            // This is the only entry copied with selected = true. Every other entry keeps the
            // default selection that buildMenuItem gives it.
            CoreNavigation.GLOBAL_POSITION.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.globalPosition).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.global_position),
                testTag = "sidebarNavigationListItem_globalPositon",
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )
                .copy(selected = true)

            SendMoneyNavigation.SHORTCUT_SENDMONEY.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.sendMoney).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.send_money),
                testTag = "sidebarNavigationListItem_sendMoney",
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            ReceiptNavigation.SHORTCUT_BILLS.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.billsTaxes).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.bills_taxes),
                testTag = "sidebarNavigationListItem_billTaxes",
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            // A products entry is only produced when there is something to open. For example, a
            // null or empty subMenuList gives null here, and so does a list that the mapper turns
            // into zero items.
            CoreNavigation.PRODUCTS.navigationName -> {
                val subMenuList = item.subMenuList
                // This check runs before calling the mapper, so the mapper is never handed a null
                // or empty list.
                if (subMenuList.isNullOrEmpty()) return@run null
                val subMenu = subMenuMapper.mapSubMenu(subMenuList)
                // This is checked a second time after mapping, because the mapper's output can
                // contain no items even when its input list was non-empty.
                if (subMenu.privateSubMenu.items.isEmpty()) return@run null

                buildMyProductItem(subMenu, navigation, item)
            }

            MyBusinessNavigation.MY_BUSINESS.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.myBusiness).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.my_business),
                testTag = "sidebarNavigationListItem_myBusiness",
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.torlaDex).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.financial_health),
                testTag = "sidebarNavigationListItem_torlaDex",
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            // This entry reuses the same globalPosition string as the standard global position
            // entry and differs only in its icon.
            KidsGPNavigation.KIDS_GLOBAL_POSITION.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.globalPosition).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.kids_gp),
                testTag = "sidebarNavigationListItem_torlaDex",
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            // This case and the kids cards case are the only ones that set hasDivider to true.
            KidsAccountsNavigation.KIDS_ACCOUNTS.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.account).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.account_kids),
                testTag = "sidebarNavigationListItem_account",
                hasDivider = true,
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            KidsBrilaTo.KIDS_CARDS.navigationName -> item.menuNavigation.buildMenuItem(
                text = stringLoader.getString(ResourceIds2.cards).toAnnotatedString(),
                icon = FlameImage.Resource(SidebarIcons.card_kids),
                testTag = "sidebarNavigationListItem_cards",
                hasDivider = true,
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            )

            else -> null
        }
    }

    /**
     * Builds the "my products" entry, which opens the products sub menu
     */
    private fun buildMyProductItem(
        subMenuAction: MenuAction.SubMenuAction,
        navigation: Navigation,
        item: ItemSectionMenuModel
    ) = TellaNexSidebarNavigationItem(
        text = stringLoader.getString(ResourceIds2.productsKey).toAnnotatedString(),
        icon = FlameImage.Resource(SidebarIcons.my_products),
        showChevron = true,
        testTag = "sidebarNavigationListItem_myProduct",
    ).let {
        // The sub menu produced by the mapper is kept as it is. The copy only replaces the two
        // tracking fields, so a click on the entry reports the same event as the plain entries.
        MenuEntry.ActionableEntry.SideBarNavigationItem(
            itemConfig = it,
            action = subMenuAction.copy(
                trackEventName = "click_sidebar_option",
                trackEventLabelValue = AnalyticsParams.SidebarParams::sidebarCommand.invoke(navigation.toEventValue())
            ),
            navigation = item.menuNavigation.navigation,
        )
    }
}
