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
 * Mixes navigation binding into the StyleApplier for NavigationOption. Every helper is private, so
 * bindView is the only entry point, and each call rebinds one view from one option.
 */
interface NavigationOptionViewBinder : StyleApplier<NavigationOption> {
    /**
     * Binds in three steps: the style from StyleApplier, then either the offer banner or the
     * availability look, then the text, icon and tags picked by the option's navigation. An
     * unrecognised navigation never throws; the view keeps only the style and the banner or
     * availability look.
     */
    override fun bindView(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // This must run first. bindAvailability reads the background, text color, icon color and
        // border back from the view, and those values come from this styled result.
        val view = super.bindView(item, optionView)
        // The banner needs both conditions. An option marked offerAsBanner whose offer is null
        // falls through to the availability branch. The banner path never calls setAvailable, so
        // there availability shows only in the border.
        if (item.offerAsBanner && item.offer != null) {
            bindOfferBanner(item, view)
        } else {
            bindAvailability(item, view)
        }
        // Runs last, so the per-item text, icon and tags sit on top of the style and availability
        // look. Neither of those steps touches them.
        bindNavigation(view, item)
        return view
    }

    /**
     * Each bind helper below sets the label text and icon, and usually tags for the title, icon,
     * label and button. A helper that skips a setter leaves that part of the view as it already
     * was.
     */
    private fun bindLoanDalroTor(view: CommonOptionView) {
        view.setText(ResourceIds2.loanDalroTor)
        view.setIcon(IconKeys.dalroTor)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.LoanDalroTorTags.titleTag)
        view.setIconTag(MoreOptionsTags.LoanDalroTorTags.iconTag)
        view.setLabelTag(MoreOptionsTags.LoanDalroTorTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.LoanDalroTorTags.buttonTag)
    }

    private fun bindLoanChangeAccount(view: CommonOptionView) {
        view.setText(ResourceIds2.loanChangeAccount)
        view.setIcon(IconKeys.changeAccount)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.LoanDalroTorTags.titleTag)
        view.setIconTag(MoreOptionsTags.LoanDalroTorTags.iconTag)
        view.setLabelTag(MoreOptionsTags.LoanDalroTorTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.LoanDalroTorTags.buttonTag)
    }

    private fun bindLoanDetail(view: CommonOptionView) {
        view.setText(ResourceIds2.loanDetail)
        view.setIcon(IconKeys.loanDetail)
        view.setIconTintable(false)
    }

    private fun bindSelraZoPlan(view: CommonOptionView) {
        view.setText(ResourceIds2.selraZoPlan)
        view.setIcon(IconKeys.amortizationPlan)
        view.setIconTintable(false)
    }

    private fun bindLoanChangeAlias(view: CommonOptionView) {
        view.setText(ResourceIds2.loanChangeAlias)
        view.setIcon(IconKeys.loanAlias)
        view.setIconTintable(false)
    }

    private fun bindVelvoNia(view: CommonOptionView) {
        view.setText(ResourceIds2.velvoNia)
        view.setIcon(IconKeys.funds)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.VelvoNiaQueriesTags.titleTag)
        view.setIconTag(MoreOptionsTags.VelvoNiaQueriesTags.subtitleTag)
        view.setLabelTag(MoreOptionsTags.VelvoNiaQueriesTags.iconTag)
        view.setButtonTag(MoreOptionsTags.VelvoNiaQueriesTags.buttonTag)
    }

    private fun bindTorlaDexAdvice(view: CommonOptionView) {
        view.setText(ResourceIds2.torlaDexAdvice)
        view.setIcon(IconKeys.torlaDexAdvice)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.TorlaDexQueriesTags.titleTag)
        view.setIconTag(MoreOptionsTags.TorlaDexQueriesTags.subtitleTag)
        view.setLabelTag(MoreOptionsTags.TorlaDexQueriesTags.iconTag)
        view.setButtonTag(MoreOptionsTags.TorlaDexQueriesTags.buttonTag)
    }

    /**
     * Sets no tint flag and no tags, so tintability and tags stay as the view already had them.
     */
    private fun bindTorlaDexOfferAnalysis(view: CommonOptionView) {
        view.setText(ResourceIds2.torlaDexOfferAnalysis)
        view.setIcon(DrawableIds.torlaDexOffer)
    }

    private fun bindHomePlanner(view: CommonOptionView) {
        view.setText(ResourceIds2.homePlanner)
        view.setIcon(IconKeys.homePlanner)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.HomePlannerQueriesTags.titleTag)
        view.setIconTag(MoreOptionsTags.HomePlannerQueriesTags.iconTag)
        view.setLabelTag(MoreOptionsTags.HomePlannerQueriesTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.HomePlannerQueriesTags.buttonTag)
    }

    private fun bindCustomerService(view: CommonOptionView) {
        view.setText(ResourceIds2.helpCenter)
        view.setIcon(DrawableIds.customerService)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.labelTag)
    }

    private fun bindAnalysis(view: CommonOptionView) {
        view.setText(ResourceIds2.analysis)
        view.setIcon(IconKeys.analysis)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.TorlaDexShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.TorlaDexShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.TorlaDexShortcutTags.labelTag)
    }

    private fun bindFinancialDiary(view: CommonOptionView) {
        view.setText(ResourceIds2.financialDiary)
        view.setIcon(DrawableIds.financialDiary)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.FinancialAgendaShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.FinancialAgendaShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.FinancialAgendaShortcutTags.labelTag)
    }

    private fun bindFinanceZone(view: CommonOptionView) {
        view.setText(ResourceIds2.financeZone)
        view.setIcon(IconKeys.financeZone)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.FinancingShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.FinancingShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.FinancingShortcutTags.labelTag)
    }

    private fun bindCardOn(view: CommonOptionView) {
        view.setText(ResourceIds2.cardOn)
        view.setIcon(IconKeys.cardOn)
        view.setIconTintable(false)
        // Card items use literal tag strings instead of tag constants. The Label, Icon and Button
        // suffixes share one stem per item; keep that pattern when adding items.
        view.setLabelTag("cardONLabel")
        view.setIconTag("cardONIcon")
        view.setButtonTag("cardONButton")
    }

    private fun bindCardCvvQuery(view: CommonOptionView) {
        view.setText(ResourceIds2.cardCvvQuery)
        view.setIcon(IconKeys.cardCvv)
        view.setIconTintable(false)
        view.setLabelTag("consultationsCardCVVQueryLabel")
        view.setIconTag("consultationsCardCVVQueryIcon")
        view.setButtonTag("consultationsCardCVVQueryButton")
    }

    private fun bindCardPinQuery(view: CommonOptionView) {
        view.setText(ResourceIds2.cardPinQuery)
        view.setIcon(IconKeys.cardPin)
        view.setIconTintable(false)
        view.setLabelTag("cardPinQueryLabel")
        view.setIconTag("cardPinQueryIcon")
        view.setButtonTag("cardPinQueryButton")
    }

    private fun bindImprove(view: CommonOptionView) {
        view.setText(ResourceIds2.improve)
        view.setIcon(IconKeys.improve)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.ImproveShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.ImproveShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.ImproveShortcutTags.labelTag)
    }

    private fun bindHelpCenter(view: CommonOptionView) {
        view.setText(ResourceIds2.helpCenter)
        view.setIcon(IconKeys.helpCenter)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.HelpCenterShortcutTags.labelTag)
    }

    /**
     * Handles the constants of the card group in bindNavigation. Several pairs map to one item, so
     * adding a constant to that group needs a branch here too.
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
            // Both block navigations share one look and the same literal tags.
            BrilaTo.CARD_BLOCK, BrilaTo.CARD_BLOCK_TO_CARD_HOME ->
                bindCardBlock(view)
            // These personal-area constants arrive through the card group in bindNavigation, not
            // through a personal-area group.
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
            // The core incidents shortcut and the card incidents navigation bind the same item.
            CoreNavigation.SHORTCUT_MONITORING_INCIDENTS, BrilaTo.CARD_MONITORING_INCIDENTS ->
                bindMonitoringIncidents(view)
            BrilaTo.CARD_CONTROLS ->
                bindWelveMex(view)
            BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION ->
                bindCardModifyLimits(view)
        }
    }

    /**
     * Compares navigationName strings, not the navigation objects, because bindNavigation reaches
     * this method only through its name-based else branch. A name that matches none of these five
     * binds nothing.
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

    private fun bindManageCards(view: CommonOptionView) {
        view.setText(ResourceIds2.manageCards)
        view.setIcon(IconKeys.cardSettings)
        view.setLabelTag("cardSmartLockLabel")
        view.setIconTag("cardSmartLockIcon")
        view.setButtonTag("cardSmartLockButton")
    }

    private fun bindCardModifyLimits(view: CommonOptionView) {
        view.setText(ResourceIds2.cardModifyLimits)
        view.setIcon(IconKeys.cardLimits)
        view.setIconTintable(false)
    }

    private fun bindMonitoringIncidents(view: CommonOptionView) {
        view.setText(ResourceIds2.monitoringIncidents)
        view.setIcon(IconKeys.monitoringIncidents)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.MonitoringIncidentsTags.titleTag)
        view.setIconTag(MoreOptionsTags.MonitoringIncidentsTags.iconTag)
        view.setLabelTag(MoreOptionsTags.MonitoringIncidentsTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.MonitoringIncidentsTags.buttonTag)
    }

    private fun bindMyBusiness(view: CommonOptionView) {
        view.setText(ResourceIds2.myBusiness)
        view.setIcon(IconKeys.myBusiness)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.MyBusinessShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.MyBusinessShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.MyBusinessShortcutTags.labelTag)
    }

    /**
     * Handles the four constants of the settlement group in bindNavigation, including the home
     * planner shortcut. Moving that shortcut to another group needs a matching branch in that
     * group's helper.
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
     * The accounts and cards variants of each action bind the same item, so the item does not show
     * which source the option came from.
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

    private fun bindAddLorroRen(view: CommonOptionView) {
        view.setText(ResourceIds2.addLorroRen)
        view.setIcon(IconKeys.addBank)
        view.setIconTintable(false)
    }

    private fun bindUpdatePermissions(view: CommonOptionView) {
        view.setText(ResourceIds2.updatePermissions)
        view.setIcon(IconKeys.permissions)
        view.setIconTintable(false)
    }

    private fun bindChangeAlias(view: CommonOptionView) {
        view.setText(ResourceIds2.changeAlias)
        view.setIcon(IconKeys.changeAlias)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.ChangeAliasShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.ChangeAliasShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.ChangeAliasShortcutTags.labelTag)
    }

    /**
     * Dispatches by equality against navigation constants. Kotlin's when takes the first matching
     * branch, so a constant listed in two groups only ever reaches the first one. Each group must
     * list exactly the constants its helper's own when handles. A constant listed here but missing
     * from the helper binds no text or icon, and one missing here never reaches the helper.
     */
    private fun bindNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            GpNavigation.SHORTCUT_SAN_REWARDS ->
                bindRewards(view)
            GpNavigation.SHORTCUT_CARBON_FOOTPRINT_LOCATION ->
                bindCarbonFootprintLocation(view)
            CarbonFootprintNavigation.CARBON_FOOTPRINT ->
                bindCarbonFootprint(view)
            CoreNavigation.SHARE_SYSTEM, CoreNavigation.SHOW_MORE_OPTIONS ->
                bindSystemNavigation(view, option)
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
                    // FUNDS_HOME and ALL_SHORTCUTS go to helpers whose own when tries equality
                    // first. Each helper repeats this name check in its else branch, which is the
                    // only place these two get bound, so the checks here and there must stay in
                    // step.
                    ExternalNavigation.FundsNavigation.FUNDS_HOME.navigationName ->
                        bindShortcutNavigation(view, option)
                    ExternalNavigation.AllShortcutsNavigation.ALL_SHORTCUTS.navigationName ->
                        bindSystemNavigation(view, option)
                    // The personal-area loan alias constant is also matched by name here. Any
                    // navigation that shares one of these five names binds as that loan item.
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

    private fun bindCardChangeAlias(view: CommonOptionView) {
        view.setText(ResourceIds2.cardChangeAlias)
        view.setIcon(IconKeys.cardAlias)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.CardChangeAliasShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.CardChangeAliasShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.CardChangeAliasShortcutTags.labelTag)
    }

    /**
     * Applies the availability look. When the option is available, each setter gets back the value
     * the view reports for itself, so the styled look stays. When it is unavailable, the fixed
     * disabled drawable and colors replace it. All four parts follow the single isAvailable flag.
     */
    private fun bindAvailability(option: NavigationOption, view: CommonOptionView) {
        // Sets the view's availability before the visual parts; the four looks below follow the
        // same flag.
        view.setAvailable(option.isAvailable)
        view.setBackground(if (option.isAvailable) view.background() else DrawableIds.disabledBackground)
        view.setTextColor(if (option.isAvailable) view.textColor() else ColorIds.disabledContent)
        view.setIconColor(if (option.isAvailable) view.iconColor() else ColorIds.disabledContent)
        view.setBorder(if (option.isAvailable) view.border() else ColorIds.disabledBorder)
    }

    /**
     * Sets only the button tag; the label and icon tags are left untouched.
     */
    private fun bindChangePassword(view: CommonOptionView) {
        view.setText(ResourceIds2.changePassword)
        view.setIcon(DrawableIds.changePassword)
        view.setButtonTag("shortcutRoundedButton_changePassword")
    }

    /**
     * Fills the offer banner. bindView calls it only when option.offer is non-null, so the
     * description and banner URL both come from that offer.
     */
    private fun bindOfferBanner(option: NavigationOption, view: CommonOptionView) {
        val offerDescription = option.offer?.description
        // A null, empty or whitespace-only description counts as none. For example, "   " gives
        // ShortcutLabel.Empty, while "Save 5%" gives ShortcutLabel.Text("Save 5%").
        val description = if (offerDescription == null || offerDescription.isBlank()) null else offerDescription
        view.setOfferLabel(if (description != null) ShortcutLabel.Text(description) else ShortcutLabel.Empty)
        // An available option gets the offer border. An unavailable one gets the same disabled
        // border color that bindAvailability uses.
        view.setBorder(if (option.isAvailable) DrawableIds.offerBorder else ColorIds.disabledBorder)
        // Passed through unchanged, so an offer without a banner passes null.
        view.setBannerUrl(option.offer?.banner?.url)
    }

    private fun bindPersonalArea(view: CommonOptionView) {
        view.setText(ResourceIds2.personalArea)
        view.setIcon(IconKeys.personalArea)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.PersonalAreaShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.PersonalAreaShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.PersonalAreaShortcutTags.labelTag)
    }

    /**
     * Handles the eight constants of the matching group in bindNavigation, including the bill and
     * change-alias shortcuts. Each maps to its own item.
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

    private fun bindProductsDisplay(view: CommonOptionView) {
        view.setText(ResourceIds2.productsDisplay)
        view.setIcon(DrawableIds.productsDisplay)
    }

    private fun bindAddOtherBank(view: CommonOptionView) {
        view.setText(ResourceIds2.addOtherBank)
        view.setIcon(IconKeys.addBank)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.AddOtherBankTags.titleTag)
        view.setIconTag(MoreOptionsTags.AddOtherBankTags.subtitleTag)
        view.setLabelTag(MoreOptionsTags.AddOtherBankTags.iconTag)
        view.setButtonTag(MoreOptionsTags.AddOtherBankTags.buttonTag)
    }

    private fun bindBills(view: CommonOptionView) {
        view.setText(ResourceIds2.bills)
        view.setIcon(IconKeys.bills)
        view.setIconTintable(false)
        view.setTitleTag(HomePageTags.BillsTags.titleTag)
        view.setIconTag(HomePageTags.BillsTags.iconTag)
        view.setLabelTag(HomePageTags.BillsTags.subtitleTag)
        view.setButtonTag(HomePageTags.BillsTags.buttonTag)
    }

    private fun bindSubscriptions(view: CommonOptionView) {
        view.setText(ResourceIds2.garvoVan)
        view.setIcon(IconKeys.subscriptions)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.SubscriptionsShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.SubscriptionsShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.SubscriptionsShortcutTags.labelTag)
    }

    private fun bindPayBill(view: CommonOptionView) {
        view.setText(ResourceIds2.payBill)
        view.setIcon(IconKeys.payBill)
        view.setIconTintable(false)
        view.setTitleTag(HomePageTags.PayBillTags.titleTag)
        view.setIconTag(HomePageTags.PayBillTags.iconTag)
        view.setLabelTag(HomePageTags.PayBillTags.subtitleTag)
        view.setButtonTag(HomePageTags.PayBillTags.buttonTag)
    }

    /**
     * Each of the four subscription navigations has its own item. Pause and resume set no tint
     * flag, unlike the other two.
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
     * Sets text and icon only, with no tint flag and no tags.
     */
    private fun bindRewards(view: CommonOptionView) {
        view.setText(ResourceIds2.rewards)
        view.setIcon(DrawableIds.rewards)
    }

    private fun bindCancelSubscription(view: CommonOptionView) {
        view.setText(ResourceIds2.cancelSubscription)
        view.setIcon(IconKeys.cancelSubscription)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.CancelSubscriptionShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.CancelSubscriptionShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.CancelSubscriptionShortcutTags.labelTag)
    }

    /**
     * Only one case, so an if replaces the when. Any other navigation routed here binds nothing.
     */
    private fun bindQuavaVioNavigation(view: CommonOptionView, option: NavigationOption) {
        if (option.navigation == QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL) {
            bindSavingsAccountDetail(view)
        }
    }

    private fun bindPauseSubscription(view: CommonOptionView) {
        view.setText(ResourceIds2.pauseSubscription)
        view.setIcon(IconKeys.stop)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.PauseSubscriptionShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.PauseSubscriptionShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.PauseSubscriptionShortcutTags.labelTag)
    }

    private fun bindSavingsAccountDetail(view: CommonOptionView) {
        view.setText(ResourceIds2.savingsAccountDetail)
        view.setIcon(IconKeys.savingsAccount)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.SavingsAccountDetailTags.titleTag)
        view.setIconTag(MoreOptionsTags.SavingsAccountDetailTags.iconTag)
        view.setLabelTag(MoreOptionsTags.SavingsAccountDetailTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.SavingsAccountDetailTags.buttonTag)
    }

    private fun bindResumeSubscription(view: CommonOptionView) {
        view.setText(ResourceIds2.resumeSubscription)
        view.setIcon(IconKeys.activate)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.ResumeSubscriptionShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.ResumeSubscriptionShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.ResumeSubscriptionShortcutTags.labelTag)
    }

    private fun bindTransferHistory(view: CommonOptionView) {
        view.setText(ResourceIds2.transferHistory)
        view.setIcon(DrawableIds.transferHistory)
        view.setTitleTag(MoreOptionsTags.TransferHistoryTags.titleTag)
        view.setIconTag(MoreOptionsTags.TransferHistoryTags.subtitleTag)
        view.setLabelTag(MoreOptionsTags.TransferHistoryTags.iconTag)
        view.setButtonTag(MoreOptionsTags.TransferHistoryTags.buttonTag)
    }

    private fun bindBranchLocator(view: CommonOptionView) {
        view.setText(ResourceIds2.branchLocator)
        view.setIcon(IconKeys.map)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.BranchLocatorShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.BranchLocatorShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.BranchLocatorShortcutTags.labelTag)
    }

    private fun bindSendMoney(view: CommonOptionView) {
        view.setText(ResourceIds2.sendMoney)
        view.setIcon(IconKeys.sendMoney)
        view.setIconTintable(false)
        view.setTitleTag(HomePageTags.SendMoneyTags.titleTag)
        view.setIconTag(HomePageTags.SendMoneyTags.iconTag)
        view.setLabelTag(HomePageTags.SendMoneyTags.subtitleTag)
        view.setButtonTag(HomePageTags.SendMoneyTags.buttonTag)
    }

    private fun bindCarbonFootprint(view: CommonOptionView) {
        view.setText(ResourceIds2.carbonFootprint)
        view.setIcon(IconKeys.carbonFootprint)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.CarbonFootPrintShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.CarbonFootPrintShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.CarbonFootPrintShortcutTags.labelTag)
    }

    private fun bindInternalTransfer(view: CommonOptionView) {
        view.setText(ResourceIds2.internalTransfer)
        view.setIcon(IconKeys.internalTransfer)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.InternalTransferTags.titleTag)
        view.setIconTag(MoreOptionsTags.InternalTransferTags.iconTag)
        view.setLabelTag(MoreOptionsTags.InternalTransferTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.InternalTransferTags.buttonTag)
    }

    /**
     * A drawable icon that is still marked not tintable, unlike the other drawable-based items.
     */
    private fun bindCarbonFootprintLocation(view: CommonOptionView) {
        view.setText(ResourceIds2.carbonFootprintLocation)
        view.setIcon(DrawableIds.carbonFootprintLocation)
        view.setIconTintable(false)
    }

    private fun bindReissueTransfer(view: CommonOptionView) {
        view.setText(ResourceIds2.reissueTransfer)
        // Shares the send-money icon with bindSendMoney; only the text and tags tell the two
        // apart.
        view.setIcon(IconKeys.sendMoney)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.ReissueTransferTags.titleTag)
        view.setIconTag(MoreOptionsTags.ReissueTransferTags.subtitleTag)
        view.setLabelTag(MoreOptionsTags.ReissueTransferTags.iconTag)
        view.setButtonTag(MoreOptionsTags.ReissueTransferTags.buttonTag)
    }

    private fun bindCardBlock(view: CommonOptionView) {
        view.setText(ResourceIds2.cardBlock)
        view.setIcon(IconKeys.stop)
        view.setIconTintable(false)
        view.setLabelTag("securityCardBlockLabel")
        view.setIconTag("securityCardBlockIcon")
        view.setButtonTag("securityCardBlockButton")
    }

    /**
     * The only item here that sets a subtext line under its text.
     */
    private fun bindTransfer(view: CommonOptionView) {
        view.setText(ResourceIds2.transfer)
        view.setSubtext(ResourceIds2.transferSubtext)
        view.setIcon(DrawableIds.transfer)
        view.setTitleTag(MoreOptionsTags.TransferTags.titleTag)
        view.setIconTag(MoreOptionsTags.TransferTags.iconTag)
        view.setLabelTag(MoreOptionsTags.TransferTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.TransferTags.buttonTag)
    }

    private fun bindWelveMex(view: CommonOptionView) {
        view.setText(ResourceIds2.welveMex)
        view.setIcon(IconKeys.welveMex)
        view.setIconTintable(false)
        // Literal tags with a capitalised stem, unlike the other card items.
        view.setButtonTag("WelveMexButton")
        view.setLabelTag("WelveMexLabel")
        view.setIconTag("WelveMexIcon")
    }

    private fun bindShare(view: CommonOptionView) {
        view.setText(ResourceIds2.share)
        view.setIcon(IconKeys.share)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.ShareShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.ShareShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.ShareShortcutTags.labelTag)
    }

    private fun bindOffer(view: CommonOptionView) {
        view.setText(ResourceIds2.offer)
        view.setIcon(IconKeys.offer)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.OfferShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.OfferShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.OfferShortcutTags.labelTag)
    }

    private fun bindCardDetail(view: CommonOptionView) {
        view.setText(ResourceIds2.cardDetail)
        view.setIcon(IconKeys.cardDetail)
        view.setIconTintable(false)
        view.setTitleTag(MoreOptionsTags.CardDetailTags.titleTag)
        view.setIconTag(MoreOptionsTags.CardDetailTags.iconTag)
        view.setLabelTag(MoreOptionsTags.CardDetailTags.subtitleTag)
        view.setButtonTag(MoreOptionsTags.CardDetailTags.buttonTag)
    }

    private fun bindOperate(view: CommonOptionView) {
        view.setText(ResourceIds2.operate)
        view.setIcon(DrawableIds.operate)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.OperateShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.OperateShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.OperateShortcutTags.labelTag)
    }

    private fun bindCardActivate(view: CommonOptionView) {
        view.setText(ResourceIds2.cardActivate)
        view.setIcon(IconKeys.activate)
        view.setIconTintable(false)
    }

    private fun bindValueHome(view: CommonOptionView) {
        view.setText(ResourceIds2.valueHome)
        view.setIcon(IconKeys.valueHome)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.ValueHomeShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.ValueHomeShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.ValueHomeShortcutTags.labelTag)
    }

    private fun bindRalleLio(view: CommonOptionView) {
        view.setText(ResourceIds2.ralleLio)
        view.setIcon(IconKeys.changePayment)
        view.setIconTintable(false)
        view.setLabelTag("ralleLioLabel")
        view.setIconTag("ralleLioIcon")
        view.setButtonTag("ralleLioButton")
    }

    /**
     * Reached two ways: from the shortcut group in bindNavigation by equality, and from its else
     * branch for FUNDS_HOME by name. The final else here serves only the second route.
     */
    private fun bindShortcutNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            LegacyNavigation.SHORTCUT_OPERATE ->
                bindOperate(view)
            CoreNavigation.SHORTCUT_OFFER ->
                bindOffer(view)
            GpNavigation.SHORTCUT_VALUE_HOME ->
                bindValueHome(view)
            // Both navigations bind the same analysis item and its tags.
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
            // Advice and offer advice share one look; offer analysis has its own.
            TorlaDexNavigation.FINANCIAL_HEALTH_ADVICE, TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ADVICE ->
                bindTorlaDexAdvice(view)
            CoreNavigation.SHORTCUT_IMPROVE ->
                bindImprove(view)
            else ->
                if (option.navigation.navigationName == ExternalNavigation.FundsNavigation.FUNDS_HOME.navigationName) {
                    bindVelvoNia(view)
                }
        }
    }

    private fun bindCardFractionalPurchases(view: CommonOptionView) {
        view.setText(ResourceIds2.cardFractionalPurchases)
        view.setIcon(IconKeys.fractionalPurchases)
        view.setIconTintable(false)
        view.setLabelTag("consultationsCardFractionalPurchasesLabel")
        view.setIconTag("consultationsCardFractionalPurchasesIcon")
        view.setButtonTag("consultationsCardFractionalPurchasesButton")
    }

    private fun bindMoreOptions(view: CommonOptionView) {
        view.setText(ResourceIds2.moreOptions)
        view.setIcon(IconKeys.moreOptions)
        view.setIconTintable(false)
        view.setButtonTag(ShortcutTags.ShortcutButtonTags.MoreOptionsShortcutTags.buttonTag)
        view.setIconTag(ShortcutTags.ShortcutButtonTags.MoreOptionsShortcutTags.iconTag)
        view.setLabelTag(ShortcutTags.ShortcutButtonTags.MoreOptionsShortcutTags.labelTag)
    }

    private fun bindCardNextSettlementChangePayment(view: CommonOptionView) {
        view.setText(ResourceIds2.cardNextSettlementChangePayment)
        view.setIcon(IconKeys.cardSettings)
        view.setIconTintable(false)
        view.setLabelTag("cardNextSettlementChangePaymentLabel")
        view.setIconTag("cardNextSettlementChangePaymentIcon")
        view.setButtonTag("cardNextSettlementChangePaymentButton")
    }

    /**
     * Has the same two-route shape as bindShortcutNavigation: SHARE_SYSTEM and SHOW_MORE_OPTIONS
     * by equality, ALL_SHORTCUTS by name. SHOW_MORE_OPTIONS and ALL_SHORTCUTS bind the identical
     * more-options item.
     */
    private fun bindSystemNavigation(view: CommonOptionView, option: NavigationOption) {
        when (option.navigation) {
            CoreNavigation.SHARE_SYSTEM ->
                bindShare(view)
            CoreNavigation.SHOW_MORE_OPTIONS ->
                bindMoreOptions(view)
            else ->
                if (option.navigation.navigationName == ExternalNavigation.AllShortcutsNavigation.ALL_SHORTCUTS.navigationName) {
                    bindMoreOptions(view)
                }
        }
    }

    private fun bindCardShoppingMap(view: CommonOptionView) {
        view.setText(ResourceIds2.cardShoppingMap)
        view.setIcon(IconKeys.map)
        view.setIconTintable(false)
        view.setLabelTag("cardNextSettlementShoppingMapLabel")
        view.setIconTag("cardNextSettlementShoppingMapIcon")
        view.setButtonTag("cardNextSettlementShoppingMapButton")
    }

    private fun bindCardOff(view: CommonOptionView) {
        view.setText(ResourceIds2.cardOff)
        view.setIcon(IconKeys.cardOff)
        view.setIconTintable(false)
        view.setLabelTag("cardOFFLabel")
        view.setIconTag("cardOFFIcon")
        view.setButtonTag("cardOFFButton")
    }

    private fun bindCardPayOff(view: CommonOptionView) {
        view.setText(ResourceIds2.cardPayOff)
        view.setIcon(IconKeys.cardPayOff)
        view.setIconTintable(false)
        view.setLabelTag("cardPayOffLabel")
        view.setIconTag("cardPayOffIcon")
        view.setButtonTag("cardPayOffButton")
    }
}
