/*
 * Turns the savings screen's state into analytics calls and UI models. Every tracking method
 * reports on the SAVINGS_ZONE screen. All of them except the screen view send a parameter map from
 * buildEventParams, which pairs an event label with fixed page, category and interface values and
 * the selected code from infoWrapper. createSituationModel maps a savings situation to an alert
 * with localized title and subtitle. createCardModel derives bank logos, a dots flag and a product
 * count from a filter state. analyticsTracker, infoWrapper and resourceProvider are not declared
 * in this class and are read on each call.
 */
package com.calnono.one.torladex.ui.feature.savings

import alert.AlertBuilder
import alert.AlertData
import app.torladex.datecomparison.bankLogoPath
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import currency.format.CurrencyFormatOptions
import torladex.talvador.TalvadorConfig
import torladex.state.TorlaDexFilterState

class TorlaDexSavingsPresenter : TorlaDexFeature() {

    /**
     * Resource id of the screen title string; turning it into text is left to the caller.
     */
    val screenTitleRes: Int
        get() = app.resources5.R.string.financial_health_savings_screen_title

    fun trackScreenView() {
        // The screen view carries the same fixed parameters as the events but no event_label;
        // gp_type is null whenever infoWrapper is null.
        analyticsTracker.trackScreen(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            params = mapOf(
                KEY_PAGE_TYPE to VALUE_PAGE_TYPE,
                KEY_PAGE_CATEGORY to VALUE_PAGE_CATEGORY,
                KEY_PRODUCT_CATEGORY to VALUE_PRODUCT_CATEGORY,
                KEY_GP_TYPE to infoWrapper?.selectedCode,
                KEY_APP_INTERFACE to VALUE_APP_INTERFACE
            )
        )
    }

    fun trackInfoLayerView(financialSituation: TorlaDexSavingsSituationModel?) {
        // Null falls into the else branch together with IMPROVE, so a missing situation is
        // reported with the to-improve label, e.g. null gives "view popup tooltip to improve".
        val eventLabel = when (financialSituation) {
            TorlaDexSavingsSituationModel.GOOD -> {
                EVENT_LABEL_VIEW_INFO_LAYER_GOOD
            }
            TorlaDexSavingsSituationModel.STANDARD -> {
                EVENT_LABEL_VIEW_INFO_LAYER_STANDARD
            }
            else -> {
                EVENT_LABEL_VIEW_INFO_LAYER_IMPROVE
            }
        }
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.VIEW_INFO_LAYER.eventName,
            params = buildEventParams(eventLabel)
        )
    }

    //region analytics helpers

    fun trackYouHaveClick() {
        // Each click tracker below differs only in its fixed label; all send CLICK_ELEMENT for the
        // savings screen with the shared parameters from buildEventParams.
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
            params = buildEventParams(EVENT_LABEL_CLICK_YOU_HAVE_BUTTON)
        )
    }

    fun trackYouOweClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
            params = buildEventParams(EVENT_LABEL_CLICK_OWE_BUTTON)
        )
    }

    fun trackTooltipFinancialStatusClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
            params = buildEventParams(EVENT_LABEL_CLICK_TOOLTIP_FINANCIAL_STATUS)
        )
    }

    fun trackBackClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
            params = buildEventParams(EVENT_LABEL_CLICK_BACK)
        )
    }

    fun trackSeeWhatYouOweClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
            params = buildEventParams(EVENT_LABEL_CLICK_SEE_WHAT_YOU_OWE_BUTTON)
        )
    }

    fun trackSearchClick() {
        analyticsTracker.trackEvent(
            screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
            eventName = TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
            params = buildEventParams(EVENT_LABEL_CLICK_SEARCH)
        )
    }

    /**
     * Generic click tracker for labels chosen by the caller. A null eventLabel sends nothing,
     * while a null eventName falls back to CLICK_ELEMENT, e.g. (null, "x") sends CLICK_ELEMENT
     * with event_label "x".
     */
    fun trackClickElement(eventName: String?, eventLabel: String?) {
        eventLabel?.let {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.SavingsZone.SAVINGS_ZONE.screenName,
                eventName = eventName ?: TorlaDexTrackerTag.SavingsZone.Event.CLICK_ELEMENT.eventName,
                params = buildEventParams(it)
            )
        }
    }

    //endregion

    //region private helpers

    private fun buildEventParams(eventLabel: String?) = mapOf(
        KEY_PARAM_EVENT_LABEL to eventLabel,
        KEY_PAGE_TYPE to VALUE_PAGE_TYPE,
        KEY_PAGE_CATEGORY to VALUE_PAGE_CATEGORY,
        KEY_PRODUCT_CATEGORY to VALUE_PRODUCT_CATEGORY,
        KEY_GP_TYPE to infoWrapper?.selectedCode,
        KEY_APP_INTERFACE to VALUE_APP_INTERFACE
    )

    /**
     * Lets a nullable callback be invoked directly; a null receiver is skipped by the safe call
     * instead of throwing.
     */
    private fun (() -> Unit)?.invokeOptional() {
        this?.invoke()
    }

    //endregion

    companion object {
        /**
         * Label strings are sent to analytics exactly as written here, so editing one changes the
         * reported value.
         */
        private const val EVENT_LABEL_VIEW_INFO_LAYER_GOOD = "view popup tooltip good"
        private const val EVENT_LABEL_VIEW_INFO_LAYER_STANDARD = "view popoup tooltip estándar"
        private const val EVENT_LABEL_VIEW_INFO_LAYER_IMPROVE = "view popup tooltip to improve"
        private const val EVENT_LABEL_CLICK_YOU_HAVE_BUTTON = "click YOU HAVE button"
        private const val EVENT_LABEL_CLICK_OWE_BUTTON = "click YOU OWE button"
        private const val EVENT_LABEL_CLICK_TOOLTIP_FINANCIAL_STATUS =
            "click tooltip financial status"
        private const val EVENT_LABEL_CLICK_SEE_WHAT_YOU_OWE_BUTTON =
            "click SEE WHAT YOU OWE button"
        private const val EVENT_LABEL_CLICK_BACK = "click back"
        private const val EVENT_LABEL_CLICK_SEARCH = "click search"
        /**
         * Parameter keys and their fixed values, shared by every event and by the screen view.
         */
        private const val KEY_PARAM_EVENT_LABEL = "event_label"
        private const val KEY_PAGE_TYPE = "page_type"
        private const val VALUE_PAGE_TYPE = "distributor"
        private const val KEY_PAGE_CATEGORY = "page_category"
        private const val VALUE_PAGE_CATEGORY = "consultive"
        private const val KEY_PRODUCT_CATEGORY = "product_category"
        private const val VALUE_PRODUCT_CATEGORY = "financial health"
        private const val KEY_APP_INTERFACE = "app_interface"
        private const val VALUE_APP_INTERFACE = "personal"
        /**
         * gp_type has no fixed value constant; its value is read from infoWrapper?.selectedCode on
         * each call.
         */
        private const val KEY_GP_TYPE = "gp_type"
    }

    //region models

    fun createSituationModel(financialSituation: TorlaDexSavingsSituationModel?): AlertData {
        // Title and subtitle are resolved through resourceProvider, and each content description
        // is the same text converted with toString(). A null situation gets the default subtitle.
        return AlertBuilder().apply {
            title = resourceProvider.getString(app.resources5.R.string.financial_health_savings_situation_title)
            titleContentDescription = title.toString()
            subtitle = when (financialSituation) {
                TorlaDexSavingsSituationModel.GOOD -> {
                    resourceProvider.getString(app.resources5.R.string.financial_health_savings_situation_good)
                }
                TorlaDexSavingsSituationModel.STANDARD -> {
                    resourceProvider.getString(app.resources5.R.string.financial_health_savings_situation_standard)
                }
                TorlaDexSavingsSituationModel.IMPROVE -> {
                    resourceProvider.getString(app.resources5.R.string.financial_health_savings_situation_improve)
                }
                else -> resourceProvider.getString(app.resources5.R.string.financial_health_savings_situation_default)
            }
            subtitleContentDescription = subtitle.toString()
            fontScaling = true
        }.build()
    }

    /**
     * With a null infoWrapper, the model is returned exactly as
     * ProductsSelectedConfigComposeModel() creates it, with none of the fields below set.
     */
    fun createCardModel(
        infoWrapper: TorlaDexFilterState?,
        torlaDexConfig: TalvadorConfig,
        coreConfig: CurrencyFormatOptions,
        goToConfiguration: () -> Unit
    ): ProductsSelectedConfigComposeModel {
        val model = ProductsSelectedConfigComposeModel()
        // Companies are split by torlaDexConfig.categoryLabel into those matching it and all
        // others, and each list is then narrowed to its active entries. A null lookup becomes an
        // empty list through orEmpty().
        infoWrapper?.let { wrapper ->
            val ownBankCompanies =
                wrapper.getCompaniesByCode(torlaDexConfig.categoryLabel).orEmpty()
            val ownBankAvailableCompanies = wrapper.filterActiveCompanies(ownBankCompanies)

            val otherCompanies =
                wrapper.getCompaniesExcluding(torlaDexConfig.categoryLabel).orEmpty()
            val otherAvailableCompanies = wrapper.filterActiveCompanies(otherCompanies)

            model.apply {
                // The own-bank logo is set only when at least one matching company is active. It
                // is built from the first entry of the full matching list and coreConfig.baseUrl;
                // otherwise it is null.
                ownBankIconUrl = when {
                    ownBankCompanies.isNotEmpty() && ownBankAvailableCompanies.isNotEmpty() -> {
                        ownBankCompanies[0].company.bankLogoPath(baseUrl = coreConfig.baseUrl)
                            .toString()
                    }
                    else -> null
                }

                // The other-company logo uses the first active non-matching company, or null when
                // none is active.
                otherCompanyIconUrl = when {
                    otherCompanies.isNotEmpty() && otherAvailableCompanies.isNotEmpty() -> {
                        otherAvailableCompanies[0].company
                            .bankLogoPath(baseUrl = coreConfig.baseUrl).toString()
                    }
                    else -> null
                }
                // Dots show only when more than two active companies exist in total, e.g. 1 own +
                // 2 others = 3 shows them, while 1 + 1 = 2 does not.
                icnDotsVisible =
                    ownBankAvailableCompanies.size + otherAvailableCompanies.size > 2
                // The product count adds active accounts and active cards from the filter state
                // and does not depend on the company lists above.
                productsNumber = wrapper.countActiveAccounts() + wrapper.countActiveCards()
                // Wraps goToConfiguration so it runs only when the model's onClick is invoked, not
                // while the model is built.
                onClick = { goToConfiguration.invokeOptional() }
            }
        }
        return model
    }

    // The request params are only read; the result is always empty.
    fun dismissInfo(infoWrapper: TorlaDexFilterState?): String {
        val requestParams = infoWrapper?.requestParams
        return requestParams?.run {
            savingsCurrentMonth
            ""
        }.orEmpty()
    }
    //endregion
}
