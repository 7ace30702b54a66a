/*
 * Fills a CommonOptionView for a NavigationOption in three steps. First the StyleApplier default
 * binding runs. Then either offer-banner styling or availability styling is applied. Last come the
 * label text, icon, icon tint flag and tags that belong to the option's navigation target.
 * bindNavigation does the dispatch: it matches the navigation value against grouped lists, and
 * each group goes to a sub-dispatcher that matches the same values again and calls one leaf
 * binder. Navigations from external modules fall to a final branch that compares navigationName
 * strings instead of values. A navigation that matches nothing keeps the text, icon and tags that
 * the earlier steps left on the view.
 */
package app.navigation.binding

import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.lorroren.accounts.common.navigation.LorroRenAccountsNavigation
import com.calnono.one.lorroren.cards.common.navigation.LorroRenBrilaTo
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import app.shortcut.ShortcutLabel
import app.shortcut.StyleApplier
import tags.HomePageTags
import tags.MoreOptionsTags
import tags.ShortcutTags
import app.activity.result.ColorIds
import app.activity.result.DrawableIds

/**
 * Every helper except bindView is a private interface function with a body. Implementers therefore
 * get this whole mapping as it stands, and can change it only by overriding bindView.
 */
interface NavigationOptionViewBinder : StyleApplier<NavigationOption> {
    /**
     * The order matters: super.bindView runs first, then the styling branch, then bindNavigation.
     * Any text, icon or tag the default binding wrote is replaced whenever the navigation reaches
     * a leaf binder. All later steps write to the view that super returned, not to optionView, and
     * that same instance is returned.
     */
    override fun bindView(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val view = super.bindView(item, optionView)
        // The banner path needs both offerAsBanner and a non-null offer. An option flagged as a
        // banner whose offer is null goes through bindAvailability like any other. On the banner
        // path, setAvailable and the disabled background and colours are not applied; only the
        // border depends on isAvailable.
        if (item.offerAsBanner && item.offer != null) {
            bindOfferBanner(item, view)
        } else {
            bindAvailability(item, view)
        }
        // This runs on both branches, so offer banners also get their navigation's text, icon and
        // tags.
        bindNavigation(view, item)
        return view
    }

    /**
     * Leaf binders like this one only assign view properties and read nothing from the option.
     * Which one runs is decided entirely by the dispatchers. It is reached from bindLoanNavigation
     * when the navigation name equals LOAN_PARTIAL_AMORTIZATION's name.
     */
    private fun bindLoanDalroTor(view: CommonOptionView) {
        view.text = ResourceIds2.loanDalroTor
        view.icon = IconKeys.dalroTor
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.LoanDalroTorTags.titleTag
        view.iconTag = MoreOptionsTags.LoanDalroTorTags.iconTag
        view.labelTag = MoreOptionsTags.LoanDalroTorTags.subtitleTag
        view.buttonTag = MoreOptionsTags.LoanDalroTorTags.buttonTag
    }

    /**
     * Uses the same four LoanDalroTor tags as bindLoanDalroTor; only the text and icon differ. It
     * is reached by a name match on LOAN_CHANGE_ACCOUNT.
     */
    private fun bindLoanChangeAccount(view: CommonOptionView) {
        view.text = ResourceIds2.loanChangeAccount
        view.icon = IconKeys.changeAccount
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.LoanDalroTorTags.titleTag
        view.iconTag = MoreOptionsTags.LoanDalroTorTags.iconTag
        view.labelTag = MoreOptionsTags.LoanDalroTorTags.subtitleTag
        view.buttonTag = MoreOptionsTags.LoanDalroTorTags.buttonTag
    }

    /**
     * Sets no tags, so titleTag, iconTag, labelTag and buttonTag keep whatever values the view
     * held before this call. It is reached by a name match on LOAN_DETAIL.
     */
    private fun bindLoanDetail(view: CommonOptionView) {
        view.text = ResourceIds2.loanDetail
        view.icon = IconKeys.loanDetail
        view.isIconTintable = false
    }

    /**
     * Reached only through bindLoanNavigation's name match on LOANS_AMORTIZATION_PLAN. Like
     * bindLoanDetail, it leaves every tag unchanged.
     */
    private fun bindSelraZoPlan(view: CommonOptionView) {
        view.text = ResourceIds2.selraZoPlan
        view.icon = IconKeys.amortizationPlan
        view.isIconTintable = false
    }

    /**
     * Reached by a name match on PERSONAL_AREA_LOAN_CHANGE_ALIAS. That value is a
     * PersonalAreaNavigation member, but it is compared by navigationName here, not by value.
     */
    private fun bindLoanChangeAlias(view: CommonOptionView) {
        view.text = ResourceIds2.loanChangeAlias
        view.icon = IconKeys.loanAlias
        view.isIconTintable = false
    }

    /**
     * Reached only when the navigation's name equals FUNDS_HOME's name. bindNavigation's else
     * branch sends such an option to bindShortcutNavigation, and that method's own else branch
     * checks the same name again before calling this.
     */
    private fun bindVelvoNia(view: CommonOptionView) {
        view.text = ResourceIds2.velvoNia
        view.icon = IconKeys.funds
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.VelvoNiaQueriesTags.titleTag
        view.iconTag = MoreOptionsTags.VelvoNiaQueriesTags.subtitleTag
        view.labelTag = MoreOptionsTags.VelvoNiaQueriesTags.iconTag
        view.buttonTag = MoreOptionsTags.VelvoNiaQueriesTags.buttonTag
    }

    /**
     * Serves both FINANCIAL_HEALTH_ADVICE and FINANCIAL_HEALTH_OFFER_ADVICE, so those two options
     * look identical.
     */
    private fun bindTorlaDexAdvice(view: CommonOptionView) {
        view.text = ResourceIds2.torlaDexAdvice
        view.icon = IconKeys.torlaDexAdvice
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.TorlaDexQueriesTags.titleTag
        view.iconTag = MoreOptionsTags.TorlaDexQueriesTags.subtitleTag
        view.labelTag = MoreOptionsTags.TorlaDexQueriesTags.iconTag
        view.buttonTag = MoreOptionsTags.TorlaDexQueriesTags.buttonTag
    }

    /**
     * Sets only the text and an icon taken from DrawableIds rather than IconKeys. isIconTintable
     * and all four tags keep their prior values.
     */
    private fun bindTorlaDexOfferAnalysis(view: CommonOptionView) {
        view.text = ResourceIds2.torlaDexOfferAnalysis
        view.icon = DrawableIds.torlaDexOffer
    }

    /**
     * Reached through bindLannoDexNavigation, which groups this GpNavigation value with three
     * BrilaTo card values.
     */
    private fun bindHomePlanner(view: CommonOptionView) {
        view.text = ResourceIds2.homePlanner
        view.icon = IconKeys.homePlanner
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.HomePlannerQueriesTags.titleTag
        view.iconTag = MoreOptionsTags.HomePlannerQueriesTags.iconTag
        view.labelTag = MoreOptionsTags.HomePlannerQueriesTags.subtitleTag
        view.buttonTag = MoreOptionsTags.HomePlannerQueriesTags.buttonTag
    }

    /**
     * Shares its text and the HelpCenter tag set with bindHelpCenter. It differs only in the
     * DrawableIds icon and in leaving isIconTintable as it was. That is all that separates a
     * SHORTCUT_CUSTOMER_SERVICE option from a HELP_CENTER option.
     */
    private fun bindCustomerService(view: CommonOptionView) {
        view.text = ResourceIds2.helpCenter
        view.icon = DrawableIds.customerService
        view.buttonTag = ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.labelTag
    }

    /**
     * Serves both CoreNavigation.SHORTCUT_ANALYSIS and TorlaDexNavigation.FINANCIAL_HEALTH, and
     * uses the TorlaDex shortcut tags for both.
     */
    private fun bindAnalysis(view: CommonOptionView) {
        view.text = ResourceIds2.analysis
        view.icon = IconKeys.analysis
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.TorlaDexShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.TorlaDexShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.TorlaDexShortcutTags.labelTag
    }

    /**
     * Takes its icon from DrawableIds and does not touch isIconTintable, so the flag keeps
     * whatever value the view already had.
     */
    private fun bindFinancialDiary(view: CommonOptionView) {
        view.text = ResourceIds2.financialDiary
        view.icon = DrawableIds.financialDiary
        view.buttonTag = ShortcutTags.ShortcutButtonTags.FinancialAgendaShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.FinancialAgendaShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.FinancialAgendaShortcutTags.labelTag
    }

    /**
     * Reached for CoreNavigation.SHORTCUT_FINANCE_ZONE via bindShortcutNavigation; it uses the
     * Financing shortcut tags.
     */
    private fun bindFinanceZone(view: CommonOptionView) {
        view.text = ResourceIds2.financeZone
        view.icon = IconKeys.financeZone
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.FinancingShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.FinancingShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.FinancingShortcutTags.labelTag
    }

    /**
     * This binder and the other card binders take their tags from string literals instead of a tag
     * object. Renaming a literal here changes the tag value on the view only; no shared tag
     * constant changes with it.
     */
    private fun bindCardOn(view: CommonOptionView) {
        view.text = ResourceIds2.cardOn
        view.icon = IconKeys.cardOn
        view.isIconTintable = false
        view.labelTag = "cardONLabel"
        view.iconTag = "cardONIcon"
        view.buttonTag = "cardONButton"
    }

    /**
     * Reached for BrilaTo.CARD_CVV_PAN_QUERY via bindElvaFen.
     */
    private fun bindCardCvvQuery(view: CommonOptionView) {
        view.text = ResourceIds2.cardCvvQuery
        view.icon = IconKeys.cardCvv
        view.isIconTintable = false
        view.labelTag = "consultationsCardCVVQueryLabel"
        view.iconTag = "consultationsCardCVVQueryIcon"
        view.buttonTag = "consultationsCardCVVQueryButton"
    }

    /**
     * Reached for BrilaTo.CARD_PIN_QUERY via bindElvaFen; it sets the same three properties plus
     * literal tags as bindCardCvvQuery.
     */
    private fun bindCardPinQuery(view: CommonOptionView) {
        view.text = ResourceIds2.cardPinQuery
        view.icon = IconKeys.cardPin
        view.isIconTintable = false
        view.labelTag = "cardPinQueryLabel"
        view.iconTag = "cardPinQueryIcon"
        view.buttonTag = "cardPinQueryButton"
    }

    /**
     * Reached for CoreNavigation.SHORTCUT_IMPROVE via bindShortcutNavigation.
     */
    private fun bindImprove(view: CommonOptionView) {
        view.text = ResourceIds2.improve
        view.icon = IconKeys.improve
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.ImproveShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.ImproveShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.ImproveShortcutTags.labelTag
    }

    /**
     * Reached for CoreNavigation.HELP_CENTER via bindShortcutNavigation. Compare
     * bindCustomerService, which writes the same tags.
     */
    private fun bindHelpCenter(view: CommonOptionView) {
        view.text = ResourceIds2.helpCenter
        view.icon = IconKeys.helpCenter
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.labelTag
    }

    /**
     * Every value matched here also appears in bindNavigation's card list. A value added to only
     * one of the two lists either never reaches this when or reaches it and matches nothing.
     * Because this when has no else, an unmatched value leaves the view as it was.
     */
    private fun bindElvaFen(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            BrilaTo.CARD_ON ->
                bindCardOn(view)
            BrilaTo.CARD_OFF ->
                bindCardOff(view)
            BrilaTo.CARD_LEGACY_CHANGE_PAYMENT ->
                bindRalleLio(view)
            BrilaTo.CARD_PAY_CREDIT ->
                bindCardPayOff(view)
            BrilaTo.CARD_PIN_QUERY ->
                bindCardPinQuery(view)
            BrilaTo.CARD_CVV_PAN_QUERY ->
                bindCardCvvQuery(view)
            // Both block navigations share one binder and therefore one set of literal tags.
            BrilaTo.CARD_BLOCK, BrilaTo.CARD_BLOCK_TO_CARD_HOME ->
                bindCardBlock(view)
            // These PersonalAreaNavigation values land here because bindNavigation lists them in
            // its card group.
            PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS ->
                bindCardChangeAlias(view)
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY ->
                bindProductsDisplay(view)
            PersonalAreaNavigation.PERSONAL_AREA_CHANGE_MAGIC ->
                bindChangePassword(view)
            BrilaTo.CARD_LEGACY_ACTIVATE ->
                bindCardActivate(view)
            BrilaTo.CARD_DETAIL ->
                bindCardDetail(view)
            BrilaTo.CARD_LEGACY_EASY_PAY_OPTION ->
                bindCardFractionalPurchases(view)
            // The core shortcut and the card-level monitoring navigation both map to the same
            // binder.
            CoreNavigation.SHORTCUT_MONITORING_INCIDENTS, BrilaTo.CARD_MONITORING_INCIDENTS ->
                bindMonitoringIncidents(view)
            BrilaTo.CARD_CONTROLS ->
                bindWelveMex(view)
            BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION ->
                bindCardModifyLimits(view)
        }
    }

    /**
     * Matches navigationName strings rather than values, because bindNavigation calls it only from
     * its name-based else branch. Any navigation object whose name equals one listed here binds
     * the same way. For example, an external object named like LOAN_DETAIL gets bindLoanDetail. An
     * unlisted name does nothing.
     */
    private fun bindLoanNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation.navigationName) {
            ExternalNavigation.BriteVio.LOAN_PARTIAL_AMORTIZATION.navigationName ->
                bindLoanDalroTor(view)
            ExternalNavigation.BriteVio.LOAN_CHANGE_ACCOUNT.navigationName ->
                bindLoanChangeAccount(view)
            PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS.navigationName ->
                bindLoanChangeAlias(view)
            ExternalNavigation.BriteVio.LOAN_DETAIL.navigationName ->
                bindLoanDetail(view)
            ExternalNavigation.BriteVio.LOANS_AMORTIZATION_PLAN.navigationName ->
                bindSelraZoPlan(view)
        }
    }

    /**
     * Reached for BrilaTo.MANAGE_CARDS. It leaves isIconTintable and titleTag unchanged and writes
     * literal tags.
     */
    private fun bindManageCards(view: CommonOptionView) {
        view.text = ResourceIds2.manageCards
        view.icon = IconKeys.cardSettings
        view.labelTag = "cardSmartLockLabel"
        view.iconTag = "cardSmartLockIcon"
        view.buttonTag = "cardSmartLockButton"
    }

    /**
     * Reached for CARD_MODIFY_LIMITS_DISTRIBUTION. It sets no tags.
     */
    private fun bindCardModifyLimits(view: CommonOptionView) {
        view.text = ResourceIds2.cardModifyLimits
        view.icon = IconKeys.cardLimits
        view.isIconTintable = false
    }

    /**
     * Serves both CoreNavigation.SHORTCUT_MONITORING_INCIDENTS and
     * BrilaTo.CARD_MONITORING_INCIDENTS with the MoreOptions MonitoringIncidents tags.
     */
    private fun bindMonitoringIncidents(view: CommonOptionView) {
        view.text = ResourceIds2.monitoringIncidents
        view.icon = IconKeys.monitoringIncidents
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.MonitoringIncidentsTags.titleTag
        view.iconTag = MoreOptionsTags.MonitoringIncidentsTags.iconTag
        view.labelTag = MoreOptionsTags.MonitoringIncidentsTags.subtitleTag
        view.buttonTag = MoreOptionsTags.MonitoringIncidentsTags.buttonTag
    }

    /**
     * bindNavigation calls this directly for MY_BUSINESS, with no sub-dispatcher in between.
     */
    private fun bindMyBusiness(view: CommonOptionView) {
        view.text = ResourceIds2.myBusiness
        view.icon = IconKeys.myBusiness
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.MyBusinessShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.MyBusinessShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.MyBusinessShortcutTags.labelTag
    }

    /**
     * Must list the same four values as bindNavigation's matching group. A value missing here
     * falls through this when with no else and leaves the view unchanged.
     */
    private fun bindLannoDexNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            BrilaTo.MANAGE_CARDS ->
                bindManageCards(view)
            BrilaTo.CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT ->
                bindCardNextSettlementChangePayment(view)
            BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP ->
                bindCardShoppingMap(view)
            GpNavigation.SHORTCUT_HOME_PLANNER ->
                bindHomePlanner(view)
        }
    }

    /**
     * The account variant and the card variant of each action share one binder. The bound view
     * does not show whether the target is an account or a card.
     */
    private fun bindLorroRenNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_UPDATE_PERMISSIONS,
            LorroRenBrilaTo.OTHER_BANKS_CARDS_UPDATE_PERMISSIONS ->
                bindUpdatePermissions(view)
            LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS,
            LorroRenBrilaTo.OTHER_BANKS_CARDS_ADD_OTHER_BANKS ->
                bindAddLorroRen(view)
        }
    }

    /**
     * Uses the same addBank icon as bindAddOtherBank but different text, and sets no tags. This
     * one serves the LorroRen account and card variants, while bindAddOtherBank serves the
     * SHORTCUT_ADD_OTHER_BANK shortcut.
     */
    private fun bindAddLorroRen(view: CommonOptionView) {
        view.text = ResourceIds2.addLorroRen
        view.icon = IconKeys.addBank
        view.isIconTintable = false
    }

    /**
     * Shared by the account and card update-permissions navigations; it sets no tags.
     */
    private fun bindUpdatePermissions(view: CommonOptionView) {
        view.text = ResourceIds2.updatePermissions
        view.icon = IconKeys.permissions
        view.isIconTintable = false
    }

    /**
     * Reached for PersonalAreaNavigation.SHORTCUT_CHANGEALIAS through bindTransferNavigation.
     */
    private fun bindChangeAlias(view: CommonOptionView) {
        view.text = ResourceIds2.changeAlias
        view.icon = IconKeys.changeAlias
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.ChangeAliasShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.ChangeAliasShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.ChangeAliasShortcutTags.labelTag
    }

    /**
     * Matches option.navigation by equality, taking branches in order. No value appears in two
     * lists, so order does not change the outcome. For example, BrilaTo.CARD_PIN_QUERY hits the
     * card list and goes to bindElvaFen, which calls bindCardPinQuery. That sets the cardPinQuery
     * text, the cardPin icon, tinting off and three literal tags. A new navigation needs an entry
     * both here and in its sub-dispatcher.
     */
    private fun bindNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            GpNavigation.SHORTCUT_SAN_REWARDS ->
                bindRewards(view)
            GpNavigation.SHORTCUT_CARBON_FOOTPRINT_LOCATION ->
                bindCarbonFootprintLocation(view)
            CarbonFootprintNavigation.CARBON_FOOTPRINT ->
                bindCarbonFootprint(view)
            // SHARE_SYSTEM and SHOW_MORE_OPTIONS share bindSystemNavigation. The ALL_SHORTCUTS
            // name match in the else branch below uses it too.
            CoreNavigation.SHARE_SYSTEM, CoreNavigation.SHOW_MORE_OPTIONS ->
                bindSystemNavigation(view, option)
            // This group mixes send-money, receipt and change-alias values. bindTransferNavigation
            // must list all eight.
            SendMoneyNavigation.SHORTCUT_SENDMONEY,
            SendMoneyNavigation.SEND_MONEY_TRANSFER,
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS,
            ReceiptNavigation.SHORTCUT_BILLS,
            ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYBILL,
            PersonalAreaNavigation.SHORTCUT_CHANGEALIAS,
            SendMoneyNavigation.SEND_MONEY_HISTORIC,
            SendMoneyNavigation.SEND_MONEY_REISSUED ->
                bindTransferNavigation(view, option)
            BrilaTo.CARD_ON,
            BrilaTo.CARD_OFF,
            BrilaTo.CARD_LEGACY_CHANGE_PAYMENT,
            BrilaTo.CARD_PAY_CREDIT,
            BrilaTo.CARD_PIN_QUERY,
            BrilaTo.CARD_CVV_PAN_QUERY,
            BrilaTo.CARD_BLOCK,
            BrilaTo.CARD_BLOCK_TO_CARD_HOME,
            PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS,
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
            PersonalAreaNavigation.PERSONAL_AREA_CHANGE_MAGIC,
            BrilaTo.CARD_LEGACY_ACTIVATE,
            BrilaTo.CARD_DETAIL,
            BrilaTo.CARD_LEGACY_EASY_PAY_OPTION,
            CoreNavigation.SHORTCUT_MONITORING_INCIDENTS,
            BrilaTo.CARD_MONITORING_INCIDENTS,
            BrilaTo.CARD_CONTROLS,
            BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION ->
                bindElvaFen(view, option)
            LegacyNavigation.SHORTCUT_OPERATE,
            CoreNavigation.SHORTCUT_OFFER,
            GpNavigation.SHORTCUT_VALUE_HOME,
            CoreNavigation.SHORTCUT_ANALYSIS,
            TorlaDexNavigation.FINANCIAL_HEALTH,
            CoreNavigation.SHORTCUT_FINANCIAL_DIARY,
            CoreNavigation.SHORTCUT_FINANCE_ZONE,
            CoreNavigation.SHORTCUT_CUSTOMER_SERVICE,
            CoreNavigation.SHORTCUT_BRANCH_LOCATOR,
            PersonalAreaNavigation.PERSONAL_AREA_HOME,
            CoreNavigation.HELP_CENTER,
            LorroRenNavigation.SHORTCUT_ADD_OTHER_BANK,
            TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ANALYSIS,
            TorlaDexNavigation.FINANCIAL_HEALTH_ADVICE,
            TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ADVICE,
            CoreNavigation.SHORTCUT_IMPROVE ->
                bindShortcutNavigation(view, option)
            BrilaTo.MANAGE_CARDS,
            BrilaTo.CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT,
            BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP,
            GpNavigation.SHORTCUT_HOME_PLANNER ->
                bindLannoDexNavigation(view, option)
            // The only value in this group. bindQuavaVioNavigation repeats the equality check
            // before binding.
            QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL ->
                bindQuavaVioNavigation(view, option)
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS,
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION,
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION,
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION ->
                bindSubscriptionNavigation(view, option)
            LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_UPDATE_PERMISSIONS,
            LorroRenBrilaTo.OTHER_BANKS_CARDS_UPDATE_PERMISSIONS,
            LorroRenAccountsNavigation.OTHER_BANKS_ACCOUNTS_ADD_OTHER_BANKS,
            LorroRenBrilaTo.OTHER_BANKS_CARDS_ADD_OTHER_BANKS ->
                bindLorroRenNavigation(view, option)
            MyBusinessNavigation.MY_BUSINESS ->
                bindMyBusiness(view)
            else -> {
                // Navigations declared in external modules are matched by their name
                when (option.navigation.navigationName) {
                    // FUNDS_HOME goes to bindShortcutNavigation, whose else branch repeats this
                    // name check and then calls bindVelvoNia. A name that matches none of these
                    // branches leaves the view as the earlier steps set it.
                    ExternalNavigation.FundsNavigation.FUNDS_HOME.navigationName ->
                        bindShortcutNavigation(view, option)
                    // ALL_SHORTCUTS by name goes to bindSystemNavigation, which ends in
                    // bindMoreOptions through its own name check.
                    ExternalNavigation.AllShortcutsNavigation.ALL_SHORTCUTS.navigationName ->
                        bindSystemNavigation(view, option)
                    // All five loan names go to bindLoanNavigation, which repeats the name
                    // comparison to pick the leaf binder.
                    ExternalNavigation.BriteVio.LOAN_PARTIAL_AMORTIZATION.navigationName,
                    ExternalNavigation.BriteVio.LOAN_CHANGE_ACCOUNT.navigationName,
                    PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS.navigationName,
                    ExternalNavigation.BriteVio.LOAN_DETAIL.navigationName,
                    ExternalNavigation.BriteVio.LOANS_AMORTIZATION_PLAN.navigationName ->
                        bindLoanNavigation(view, option)
                }
            }
        }
    }

    /**
     * Reached for PERSONAL_AREA_CARD_CHANGE_ALIAS via bindElvaFen. Unlike the other card binders
     * it takes its tags from a ShortcutTags object.
     */
    private fun bindCardChangeAlias(view: CommonOptionView) {
        view.text = ResourceIds2.cardChangeAlias
        view.icon = IconKeys.cardAlias
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.CardChangeAliasShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.CardChangeAliasShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.CardChangeAliasShortcutTags.labelTag
    }

    /**
     * When the option is available, each property is written back with the value the view's own
     * getter returns, so its current look stays. When it is unavailable, fixed disabled resources
     * replace them. For example, isAvailable false calls setAvailable(false) and sets background
     * disabledBackground, text and icon colour disabledContent, and border disabledBorder.
     */
    private fun bindAvailability(option: NavigationOption, view: CommonOptionView) {
        view.setAvailable(option.isAvailable)
        view.setBackground(if (option.isAvailable) view.background() else DrawableIds.disabledBackground)
        view.textColor = if (option.isAvailable) view.textColor() else ColorIds.disabledContent
        view.iconColor = if (option.isAvailable) view.iconColor() else ColorIds.disabledContent
        view.setBorder(if (option.isAvailable) view.border() else ColorIds.disabledBorder)
    }

    /**
     * Reached for PERSONAL_AREA_CHANGE_MAGIC via bindElvaFen. It sets only buttonTag, so iconTag,
     * labelTag, titleTag and isIconTintable keep their earlier values.
     */
    private fun bindChangePassword(view: CommonOptionView) {
        view.text = ResourceIds2.changePassword
        view.icon = DrawableIds.changePassword
        view.buttonTag = "shortcutRoundedButton_changePassword"
    }

    /**
     * Runs only when offer is non-null, yet it reads the offer through safe calls. setBannerUrl
     * receives null whenever banner or its url is null.
     */
    private fun bindOfferBanner(option: NavigationOption, view: CommonOptionView) {
        val offerDescription = option.offer?.description
        // Null, empty and whitespace-only descriptions all become null. "   " yields
        // ShortcutLabel.Empty, while "Save 10%" yields ShortcutLabel.Text("Save 10%").
        val description = if (offerDescription == null || offerDescription.isBlank()) null else offerDescription
        view.setOfferLabel(if (description != null) ShortcutLabel.Text(description) else ShortcutLabel.Empty)
        // An available offer gets the offerBorder drawable. Otherwise it gets the same
        // disabledBorder colour that bindAvailability uses.
        view.setBorder(if (option.isAvailable) DrawableIds.offerBorder else ColorIds.disabledBorder)
        view.setBannerUrl(option.offer?.banner?.url)
    }

    /**
     * Reached for PERSONAL_AREA_HOME via bindShortcutNavigation.
     */
    private fun bindPersonalArea(view: CommonOptionView) {
        view.text = ResourceIds2.personalArea
        view.icon = IconKeys.personalArea
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.PersonalAreaShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.PersonalAreaShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.PersonalAreaShortcutTags.labelTag
    }

    /**
     * Must list the same eight values as bindNavigation's transfer group. Because this when has no
     * else, a missing value leaves the view unchanged.
     */
    private fun bindTransferNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            SendMoneyNavigation.SHORTCUT_SENDMONEY ->
                bindSendMoney(view)
            SendMoneyNavigation.SEND_MONEY_TRANSFER ->
                bindTransfer(view)
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS ->
                bindInternalTransfer(view)
            ReceiptNavigation.SHORTCUT_BILLS ->
                bindBills(view)
            ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYBILL ->
                bindPayBill(view)
            PersonalAreaNavigation.SHORTCUT_CHANGEALIAS ->
                bindChangeAlias(view)
            SendMoneyNavigation.SEND_MONEY_HISTORIC ->
                bindTransferHistory(view)
            SendMoneyNavigation.SEND_MONEY_REISSUED ->
                bindReissueTransfer(view)
        }
    }

    /**
     * Sets only text and a DrawableIds icon. Tags and the tint flag keep their earlier values.
     */
    private fun bindProductsDisplay(view: CommonOptionView) {
        view.text = ResourceIds2.productsDisplay
        view.icon = DrawableIds.productsDisplay
    }

    /**
     * Reached for LorroRenNavigation.SHORTCUT_ADD_OTHER_BANK via bindShortcutNavigation.
     */
    private fun bindAddOtherBank(view: CommonOptionView) {
        view.text = ResourceIds2.addOtherBank
        view.icon = IconKeys.addBank
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.AddOtherBankTags.titleTag
        view.iconTag = MoreOptionsTags.AddOtherBankTags.subtitleTag
        view.labelTag = MoreOptionsTags.AddOtherBankTags.iconTag
        view.buttonTag = MoreOptionsTags.AddOtherBankTags.buttonTag
    }

    /**
     * Uses HomePageTags, and sets a titleTag that the ShortcutTags-based binders leave unchanged.
     */
    private fun bindBills(view: CommonOptionView) {
        view.text = ResourceIds2.bills
        view.icon = IconKeys.bills
        view.isIconTintable = false
        view.titleTag = HomePageTags.BillsTags.titleTag
        view.iconTag = HomePageTags.BillsTags.iconTag
        view.labelTag = HomePageTags.BillsTags.subtitleTag
        view.buttonTag = HomePageTags.BillsTags.buttonTag
    }

    /**
     * Reached for BILLS_AND_SUBSCRIPTIONS via bindSubscriptionNavigation.
     */
    private fun bindSubscriptions(view: CommonOptionView) {
        view.text = ResourceIds2.garvoVan
        view.icon = IconKeys.subscriptions
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.SubscriptionsShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.SubscriptionsShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.SubscriptionsShortcutTags.labelTag
    }

    /**
     * Reached for ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYBILL; it uses the HomePageTags PayBill
     * set.
     */
    private fun bindPayBill(view: CommonOptionView) {
        view.text = ResourceIds2.payBill
        view.icon = IconKeys.payBill
        view.isIconTintable = false
        view.titleTag = HomePageTags.PayBillTags.titleTag
        view.iconTag = HomePageTags.PayBillTags.iconTag
        view.labelTag = HomePageTags.PayBillTags.subtitleTag
        view.buttonTag = HomePageTags.PayBillTags.buttonTag
    }

    /**
     * Must mirror bindNavigation's four GarvoVanNavigation values. Any other value matches nothing
     * here.
     */
    private fun bindSubscriptionNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS ->
                bindSubscriptions(view)
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION ->
                bindCancelSubscription(view)
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION ->
                bindPauseSubscription(view)
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION ->
                bindResumeSubscription(view)
        }
    }

    /**
     * bindNavigation calls this directly for SHORTCUT_SAN_REWARDS. It sets only text and a
     * DrawableIds icon.
     */
    private fun bindRewards(view: CommonOptionView) {
        view.text = ResourceIds2.rewards
        view.icon = DrawableIds.rewards
    }

    /**
     * Reached for BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION.
     */
    private fun bindCancelSubscription(view: CommonOptionView) {
        view.text = ResourceIds2.cancelSubscription
        view.icon = IconKeys.cancelSubscription
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.CancelSubscriptionShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.CancelSubscriptionShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.CancelSubscriptionShortcutTags.labelTag
    }

    /**
     * Uses the same equality test as bindNavigation's branch, so for the option that branch
     * forwards it always binds the savings account detail.
     */
    private fun bindQuavaVioNavigation(view: CommonOptionView, option: NavigationOption) {
        if (option.navigation == QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL) {
            bindSavingsAccountDetail(view)
        }
    }

    /**
     * Reuses IconKeys.stop, the icon bindCardBlock uses. It leaves isIconTintable unchanged,
     * whereas bindCardBlock sets it to false.
     */
    private fun bindPauseSubscription(view: CommonOptionView) {
        view.text = ResourceIds2.pauseSubscription
        view.icon = IconKeys.stop
        view.buttonTag = ShortcutTags.ShortcutButtonTags.PauseSubscriptionShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.PauseSubscriptionShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.PauseSubscriptionShortcutTags.labelTag
    }

    /**
     * Reached for QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL; it sets all four MoreOptions tags.
     */
    private fun bindSavingsAccountDetail(view: CommonOptionView) {
        view.text = ResourceIds2.savingsAccountDetail
        view.icon = IconKeys.savingsAccount
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.SavingsAccountDetailTags.titleTag
        view.iconTag = MoreOptionsTags.SavingsAccountDetailTags.iconTag
        view.labelTag = MoreOptionsTags.SavingsAccountDetailTags.subtitleTag
        view.buttonTag = MoreOptionsTags.SavingsAccountDetailTags.buttonTag
    }

    /**
     * Reuses IconKeys.activate from bindCardActivate and leaves isIconTintable unchanged.
     */
    private fun bindResumeSubscription(view: CommonOptionView) {
        view.text = ResourceIds2.resumeSubscription
        view.icon = IconKeys.activate
        view.buttonTag = ShortcutTags.ShortcutButtonTags.ResumeSubscriptionShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.ResumeSubscriptionShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.ResumeSubscriptionShortcutTags.labelTag
    }

    /**
     * Reached for SEND_MONEY_HISTORIC. It uses a DrawableIds icon and leaves isIconTintable
     * unchanged.
     */
    private fun bindTransferHistory(view: CommonOptionView) {
        view.text = ResourceIds2.transferHistory
        view.icon = DrawableIds.transferHistory
        view.titleTag = MoreOptionsTags.TransferHistoryTags.titleTag
        view.iconTag = MoreOptionsTags.TransferHistoryTags.subtitleTag
        view.labelTag = MoreOptionsTags.TransferHistoryTags.iconTag
        view.buttonTag = MoreOptionsTags.TransferHistoryTags.buttonTag
    }

    /**
     * Shares IconKeys.map with bindCardShoppingMap; it is reached for SHORTCUT_BRANCH_LOCATOR.
     */
    private fun bindBranchLocator(view: CommonOptionView) {
        view.text = ResourceIds2.branchLocator
        view.icon = IconKeys.map
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.BranchLocatorShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.BranchLocatorShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.BranchLocatorShortcutTags.labelTag
    }

    /**
     * Shares IconKeys.sendMoney with bindReissueTransfer, but uses the HomePageTags SendMoney set.
     */
    private fun bindSendMoney(view: CommonOptionView) {
        view.text = ResourceIds2.sendMoney
        view.icon = IconKeys.sendMoney
        view.isIconTintable = false
        view.titleTag = HomePageTags.SendMoneyTags.titleTag
        view.iconTag = HomePageTags.SendMoneyTags.iconTag
        view.labelTag = HomePageTags.SendMoneyTags.subtitleTag
        view.buttonTag = HomePageTags.SendMoneyTags.buttonTag
    }

    /**
     * bindNavigation calls this directly for CarbonFootprintNavigation.CARBON_FOOTPRINT.
     */
    private fun bindCarbonFootprint(view: CommonOptionView) {
        view.text = ResourceIds2.carbonFootprint
        view.icon = IconKeys.carbonFootprint
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.CarbonFootPrintShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.CarbonFootPrintShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.CarbonFootPrintShortcutTags.labelTag
    }

    private fun bindInternalTransfer(view: CommonOptionView) {
        view.text = ResourceIds2.internalTransfer
        view.icon = IconKeys.internalTransfer
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.InternalTransferTags.titleTag
        view.iconTag = MoreOptionsTags.InternalTransferTags.iconTag
        view.labelTag = MoreOptionsTags.InternalTransferTags.subtitleTag
        view.buttonTag = MoreOptionsTags.InternalTransferTags.buttonTag
    }

    /**
     * bindNavigation calls this directly for SHORTCUT_CARBON_FOOTPRINT_LOCATION. It sets no tags.
     */
    private fun bindCarbonFootprintLocation(view: CommonOptionView) {
        view.text = ResourceIds2.carbonFootprintLocation
        view.icon = DrawableIds.carbonFootprintLocation
        view.isIconTintable = false
    }

    /**
     * Reached for SEND_MONEY_REISSUED via bindTransferNavigation.
     */
    private fun bindReissueTransfer(view: CommonOptionView) {
        view.text = ResourceIds2.reissueTransfer
        view.icon = IconKeys.sendMoney
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.ReissueTransferTags.titleTag
        view.iconTag = MoreOptionsTags.ReissueTransferTags.subtitleTag
        view.labelTag = MoreOptionsTags.ReissueTransferTags.iconTag
        view.buttonTag = MoreOptionsTags.ReissueTransferTags.buttonTag
    }

    /**
     * Serves CARD_BLOCK and CARD_BLOCK_TO_CARD_HOME.
     */
    private fun bindCardBlock(view: CommonOptionView) {
        view.text = ResourceIds2.cardBlock
        view.icon = IconKeys.stop
        view.isIconTintable = false
        view.labelTag = "securityCardBlockLabel"
        view.iconTag = "securityCardBlockIcon"
        view.buttonTag = "securityCardBlockButton"
    }

    /**
     * The only binder here that calls setSubtext. Every other path leaves the view's subtext as it
     * was before this binder ran.
     */
    private fun bindTransfer(view: CommonOptionView) {
        view.text = ResourceIds2.transfer
        view.setSubtext(ResourceIds2.transferSubtext)
        view.icon = DrawableIds.transfer
        view.titleTag = MoreOptionsTags.TransferTags.titleTag
        view.iconTag = MoreOptionsTags.TransferTags.iconTag
        view.labelTag = MoreOptionsTags.TransferTags.subtitleTag
        view.buttonTag = MoreOptionsTags.TransferTags.buttonTag
    }

    /**
     * Reached for BrilaTo.CARD_CONTROLS via bindElvaFen.
     */
    private fun bindWelveMex(view: CommonOptionView) {
        view.text = ResourceIds2.welveMex
        view.icon = IconKeys.welveMex
        view.isIconTintable = false
        view.buttonTag = "WelveMexButton"
        view.labelTag = "WelveMexLabel"
        view.iconTag = "WelveMexIcon"
    }

    /**
     * Reached for CoreNavigation.SHARE_SYSTEM via bindSystemNavigation.
     */
    private fun bindShare(view: CommonOptionView) {
        view.text = ResourceIds2.share
        view.icon = IconKeys.share
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.ShareShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.ShareShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.ShareShortcutTags.labelTag
    }

    /**
     * Binds the SHORTCUT_OFFER navigation. It is independent of the offer-banner branch in
     * bindView, which depends on offerAsBanner and offer rather than on the navigation.
     */
    private fun bindOffer(view: CommonOptionView) {
        view.text = ResourceIds2.offer
        view.icon = IconKeys.offer
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.OfferShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.OfferShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.OfferShortcutTags.labelTag
    }

    /**
     * Reached for BrilaTo.CARD_DETAIL. Unlike most card binders it uses MoreOptions tag constants.
     */
    private fun bindCardDetail(view: CommonOptionView) {
        view.text = ResourceIds2.cardDetail
        view.icon = IconKeys.cardDetail
        view.isIconTintable = false
        view.titleTag = MoreOptionsTags.CardDetailTags.titleTag
        view.iconTag = MoreOptionsTags.CardDetailTags.iconTag
        view.labelTag = MoreOptionsTags.CardDetailTags.subtitleTag
        view.buttonTag = MoreOptionsTags.CardDetailTags.buttonTag
    }

    /**
     * Reached for LegacyNavigation.SHORTCUT_OPERATE. It uses a DrawableIds icon and leaves
     * isIconTintable unchanged.
     */
    private fun bindOperate(view: CommonOptionView) {
        view.text = ResourceIds2.operate
        view.icon = DrawableIds.operate
        view.buttonTag = ShortcutTags.ShortcutButtonTags.OperateShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.OperateShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.OperateShortcutTags.labelTag
    }

    /**
     * Reached for CARD_LEGACY_ACTIVATE. It sets no tags.
     */
    private fun bindCardActivate(view: CommonOptionView) {
        view.text = ResourceIds2.cardActivate
        view.icon = IconKeys.activate
        view.isIconTintable = false
    }

    /**
     * Reached for GpNavigation.SHORTCUT_VALUE_HOME via bindShortcutNavigation.
     */
    private fun bindValueHome(view: CommonOptionView) {
        view.text = ResourceIds2.valueHome
        view.icon = IconKeys.valueHome
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.ValueHomeShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.ValueHomeShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.ValueHomeShortcutTags.labelTag
    }

    /**
     * Reached for BrilaTo.CARD_LEGACY_CHANGE_PAYMENT via bindElvaFen.
     */
    private fun bindRalleLio(view: CommonOptionView) {
        view.text = ResourceIds2.ralleLio
        view.icon = IconKeys.changePayment
        view.isIconTintable = false
        view.labelTag = "ralleLioLabel"
        view.iconTag = "ralleLioIcon"
        view.buttonTag = "ralleLioButton"
    }

    /**
     * Has two callers: bindNavigation's shortcut value list and its name-based FUNDS_HOME branch.
     * Every value in that list has an explicit branch here, so the else below runs only on the
     * FUNDS_HOME path.
     */
    private fun bindShortcutNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            LegacyNavigation.SHORTCUT_OPERATE ->
                bindOperate(view)
            CoreNavigation.SHORTCUT_OFFER ->
                bindOffer(view)
            GpNavigation.SHORTCUT_VALUE_HOME ->
                bindValueHome(view)
            CoreNavigation.SHORTCUT_ANALYSIS, TorlaDexNavigation.FINANCIAL_HEALTH ->
                bindAnalysis(view)
            CoreNavigation.SHORTCUT_FINANCIAL_DIARY ->
                bindFinancialDiary(view)
            CoreNavigation.SHORTCUT_FINANCE_ZONE ->
                bindFinanceZone(view)
            CoreNavigation.SHORTCUT_CUSTOMER_SERVICE ->
                bindCustomerService(view)
            CoreNavigation.SHORTCUT_BRANCH_LOCATOR ->
                bindBranchLocator(view)
            PersonalAreaNavigation.PERSONAL_AREA_HOME ->
                bindPersonalArea(view)
            CoreNavigation.HELP_CENTER ->
                bindHelpCenter(view)
            LorroRenNavigation.SHORTCUT_ADD_OTHER_BANK ->
                bindAddOtherBank(view)
            TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ANALYSIS ->
                bindTorlaDexOfferAnalysis(view)
            TorlaDexNavigation.FINANCIAL_HEALTH_ADVICE, TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ADVICE ->
                bindTorlaDexAdvice(view)
            CoreNavigation.SHORTCUT_IMPROVE ->
                bindImprove(view)
            else ->
                if (option.navigation.navigationName == ExternalNavigation.FundsNavigation.FUNDS_HOME.navigationName) {
                    // Compares names because FUNDS_HOME belongs to ExternalNavigation and arrives
                    // here through a name match. Any other unmatched value leaves the view
                    // unchanged.
                    bindVelvoNia(view)
                }
        }
    }

    /**
     * Reached for CARD_LEGACY_EASY_PAY_OPTION via bindElvaFen.
     */
    private fun bindCardFractionalPurchases(view: CommonOptionView) {
        view.text = ResourceIds2.cardFractionalPurchases
        view.icon = IconKeys.fractionalPurchases
        view.isIconTintable = false
        view.labelTag = "consultationsCardFractionalPurchasesLabel"
        view.iconTag = "consultationsCardFractionalPurchasesIcon"
        view.buttonTag = "consultationsCardFractionalPurchasesButton"
    }

    /**
     * Shared by SHOW_MORE_OPTIONS and by the name-matched ALL_SHORTCUTS navigation.
     */
    private fun bindMoreOptions(view: CommonOptionView) {
        view.text = ResourceIds2.moreOptions
        view.icon = IconKeys.moreOptions
        view.isIconTintable = false
        view.buttonTag = ShortcutTags.ShortcutButtonTags.MoreOptionsShortcutTags.buttonTag
        view.iconTag = ShortcutTags.ShortcutButtonTags.MoreOptionsShortcutTags.iconTag
        view.labelTag = ShortcutTags.ShortcutButtonTags.MoreOptionsShortcutTags.labelTag
    }

    /**
     * Shares IconKeys.cardSettings with bindManageCards and sets isIconTintable to false, which
     * bindManageCards does not.
     */
    private fun bindCardNextSettlementChangePayment(view: CommonOptionView) {
        view.text = ResourceIds2.cardNextSettlementChangePayment
        view.icon = IconKeys.cardSettings
        view.isIconTintable = false
        view.labelTag = "cardNextSettlementChangePaymentLabel"
        view.iconTag = "cardNextSettlementChangePaymentIcon"
        view.buttonTag = "cardNextSettlementChangePaymentButton"
    }

    /**
     * Follows the same pattern as bindShortcutNavigation. Its value branches cover everything
     * bindNavigation forwards by value, and the else handles the name-matched ALL_SHORTCUTS case.
     */
    private fun bindSystemNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            CoreNavigation.SHARE_SYSTEM ->
                bindShare(view)
            CoreNavigation.SHOW_MORE_OPTIONS ->
                bindMoreOptions(view)
            else ->
                if (option.navigation.navigationName == ExternalNavigation.AllShortcutsNavigation.ALL_SHORTCUTS.navigationName) {
                    // Reached only through bindNavigation's name branch for ALL_SHORTCUTS. Both it
                    // and SHOW_MORE_OPTIONS end up with identical text, icon and tags.
                    bindMoreOptions(view)
                }
        }
    }

    /**
     * Reached for CARD_NEXT_SETTLEMENT_SHOPPING_MAP via bindLannoDexNavigation.
     */
    private fun bindCardShoppingMap(view: CommonOptionView) {
        view.text = ResourceIds2.cardShoppingMap
        view.icon = IconKeys.map
        view.isIconTintable = false
        view.labelTag = "cardNextSettlementShoppingMapLabel"
        view.iconTag = "cardNextSettlementShoppingMapIcon"
        view.buttonTag = "cardNextSettlementShoppingMapButton"
    }

    /**
     * Reached for BrilaTo.CARD_OFF via bindElvaFen.
     */
    private fun bindCardOff(view: CommonOptionView) {
        view.text = ResourceIds2.cardOff
        view.icon = IconKeys.cardOff
        view.isIconTintable = false
        view.labelTag = "cardOFFLabel"
        view.iconTag = "cardOFFIcon"
        view.buttonTag = "cardOFFButton"
    }

    /**
     * Reached for BrilaTo.CARD_PAY_CREDIT via bindElvaFen.
     */
    private fun bindCardPayOff(view: CommonOptionView) {
        view.text = ResourceIds2.cardPayOff
        view.icon = IconKeys.cardPayOff
        view.isIconTintable = false
        view.labelTag = "cardPayOffLabel"
        view.iconTag = "cardPayOffIcon"
        view.buttonTag = "cardPayOffButton"
    }
}
