/*
 * Builds the web view option for a requested type and serves availability checks for web view
 * navigations. resolve finds the option, and createGarraTra then fills its query parameters and
 * rewrites its URL, in that order. The parameters come from the customer context, the app language
 * and the currently selected account, card, saving product and insurance. The URL gets its
 * placeholders replaced, then the cookie consent string and any extra parameters are appended.
 * Extra parameters are also written into the session state, and availability is read from the
 * session's options matrix.
 */
package com.calnono.one.pl.data.feature.webview

import accounts.ordering.AccountsRepository
import app.cards.repository.CardRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.cookiespolicy.data.model.ConsentType
import com.calnono.one.pl.customer.domain.model.ProfileIdType
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInsuranceDTO
import com.calnono.one.pl.domain.webview.model.operative.GarraTraSelectionStep
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.domain.webview.model.parameters.AccountGarraTraParameters
import com.calnono.one.pl.domain.webview.model.parameters.NorviVanWebParameters
import com.calnono.one.pl.domain.webview.model.parameters.ExtraWebViewParameters
import com.calnono.one.pl.domain.webview.model.parameters.HelpfulSolutionWebParameters
import com.calnono.one.pl.domain.webview.model.parameters.OfferWithSuffixWebParameters
import com.calnono.one.pl.domain.webview.model.parameters.GarraTraParameters
import com.calnono.one.pl.domain.webview.model.parameters.VasRetailWebParameters
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.pl.webview.domain.model.operative.type.DynamicGarraTraType
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import com.calnono.one.pl.webview.domain.usecase.GarraTraParams
import com.calnono.one.pl.webview.domain.usecase.ParamKey
import com.calnono.one.pl.webview.domain.usecase.WebViewParamKeys
import com.squareup.anvil.annotations.ContributesBinding
import meldador.MeldaDorStorage
import app.customer.context.CustomerContextProvider
import app.customer.CustomerContextInfo
import environment2.EnvironmentManager
import app.insurance.data.InsuranceListProvider
import app.locale2.LanguageStore
import app.operative.mapping.GarraTraTypeMapper
import operativefactory.GarraTraModelFactory
import app.caltelin.GarraTraOptionModel
import nordenex.GarraTraOptionDTO
import webview.operative.GarraTraOptionsCache
import app.garratra.GarraTraNavigator
import operative.web.gateway.GarraTraRepository
import app.rallatix.RallaTixRepository
import injection.config.AppScope
import app.poland.session.PolandSessionState
import sessionextras.SessionExtrasMap

/**
 * One app-scoped instance serves as both the option repository and the navigator binding, so both
 * callers share the same option cache and session state.
 */
@AppScope
@ContributesBinding(scope = AppScope::class, boundType = GarraTraRepository::class)
@ContributesBinding(scope = AppScope::class, boundType = GarraTraNavigator::class)
class PolandWebViewRepositoryImpl(
    private val garraTraOptionRepository: GarraTraOptionsCache,
    private val customerRepository: CustomerContextProvider,
    private val languageRepository: LanguageStore,
    private val cardLocalDataSource: CardRepository,
    private val accountLocalDataSource: AccountsRepository,
    private val rallaTixLocalDataSource: RallaTixRepository,
    private val insuranceLocalDataSource: InsuranceListProvider,
    private val environmentsLocalDataSource: EnvironmentManager,
    private val sessionLocalDataSource: PolandSessionState,
    private val polandWebViewNavigationMapper: GarraTraTypeMapper,
    private val cookiesStorage: MeldaDorStorage
) : GarraTraRepository, GarraTraNavigator {

    /**
     * POS_TERMINAL comes from the factory, while other known or dynamic types are matched by id
     * against the cached options. Unsupported types, or ids missing from the cache, give null.
     */
    override fun resolve(type: GarraTraType): GarraTraOptionModel? {
        val operativeOption = when (type) {
            // This must stay before the GarraTraTypes branch. POS_TERMINAL is built locally
            // instead of being looked up in the cached options.
            GarraTraTypes.POS_TERMINAL -> GarraTraModelFactory.posTerminalOption()
            is GarraTraTypes -> findWebOption(type.name) { it }
            is DynamicGarraTraType -> findWebOption(type.id) { it }
            else -> null
        }
        // Each model gets its own new empty map, which applyParamKeys then fills in place.
        return operativeOption?.let {
            GarraTraModelFactory.create(operativeOption, HashMap(), type)
        }
    }

    override fun createGarraTra(
        customerContextInfo: CustomerContextInfo?,
        type: GarraTraType,
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep
    ): GarraTraOptionModel? {
        // Parameters must be applied before the URL is built, because applyUrl copies the model
        // and the copy keeps the filled params map. A null from any stage makes the whole result
        // null.
        return resolve(type)?.let { resolvedWebOption ->
            applyParamKeys(customerContextInfo, resolvedWebOption, parameters, selectionConditionStep)
        }?.let { enrichedWebOption ->
            applyUrl(
                enrichedWebOption,
                parameters,
                selectionConditionStep
            )
        }
    }

    private fun applyParamKeys(
        customerContextInfo: CustomerContextInfo?,
        garraTraOption: GarraTraOptionModel?,
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep
    ): GarraTraOptionModel? {
        val selectedCustomerContext = customerContextInfo
        // apply changes the model's params map in place and returns the same instance.
        return garraTraOption?.apply {
            // Stays null when no GarraTraParams entry has this name, so no params are added.
            // Dynamic types always get the shared key list.
            var paramKeys: List<ParamKey>? =
                when (val webType = garraTraType) {
                    is GarraTraTypes -> {
                        // For CANCEL_CARD the key list comes from the profile-specific
                        // GarraTraParams entry. The bare type name is used only when cancelCardKey
                        // returns null.
                        if (isCancelCardType(webType)) {
                            paramKeysFor(
                                cancelCardKey(
                                    webType.name,
                                    selectedCustomerContext
                                ) ?: webType.name
                            )
                        } else {
                            paramKeysFor(webType.name)
                        }
                    }
                    is Enum<*> -> paramKeysFor(webType.name)
                    is DynamicGarraTraType -> {
                        WebViewParamKeys.keys
                    }
                    else -> null
                }

            if (paramKeys?.isNotEmpty() == true) {
                val context = selectedCustomerContext ?: customerContextInfo
                paramKeys?.forEach { key ->
                    when (key) {
                        // Missing context values are written as empty strings, so the key is still
                        // present in the map.
                        ParamKey.ACCESS_TOKEN -> params[key.keyMap] = context?.accessToken ?: ""
                        ParamKey.CLIENT_ID -> params[key.keyMap] =
                            context?.userId?.toString() ?: ""
                        ParamKey.LANGUAGE -> params[key.keyMap] = languageRepository.appLanguage.language
                        ParamKey.OWNER_ID -> params[key.keyMap] = context?.ownerId ?: ""
                        ParamKey.PROFILE_ID -> params[key.keyMap] = context?.profileId ?: ""
                        ParamKey.ONE_APP -> params[key.keyMap] = "true"
                        // Unlike most keys, PRODUCT_ID is added only when the selected insurance
                        // has a policy number; otherwise the key is left out.
                        ParamKey.PRODUCT_ID -> {
                            val insuranceProduct: PolandInsuranceDTO? =
                                selectedInsurance()
                            insuranceProduct?.policyNumber?.let {
                                params[key.keyMap] = it
                            }
                        }
                        // ACCOUNT always takes the selected account, whatever the selection step
                        // says.
                        ParamKey.ACCOUNT -> params[key.keyMap] = selectedAccountNumber()
                        // An explicit non-empty account number in AccountGarraTraParameters wins.
                        // Otherwise the selected account is used only when the step marks an
                        // account as selected, and if not the value is "".
                        ParamKey.ACCOUNT_NUMBER -> {
                            params[key.keyMap] = (parameters as? AccountGarraTraParameters)
                                ?.accountNumber
                                .takeIf { it?.isNotEmpty() == true }
                                ?: selectedOrEmpty(selectionConditionStep.isAccountSelected) {
                                    selectedAccountNumber()
                                }
                                ?: ""
                        }
                        // The rule matches ACCOUNT_NUMBER: a non-empty vpan from
                        // NorviVanWebParameters wins, then the selected card if the step marks one
                        // as selected, then "".
                        ParamKey.CARD_NUMBER -> {
                            params[key.keyMap] = (parameters as? NorviVanWebParameters)
                                ?.vpan
                                .takeIf { it.isNullOrEmpty().not() }
                                ?: selectedOrEmpty(
                                    selectionConditionStep.isCardSelected
                                ) { selectedCardVpan() }
                                ?: ""
                        }
                        ParamKey.TAB_NAME -> {
                            params[key.keyMap] =
                                tabNameParam(parameters)
                                    ?: ""
                        }
                    }
                }
            }
        }
    }

    private fun isCancelCardType(garraTraType: GarraTraType): Boolean {
        val cancelCardTypes = setOf(
            GarraTraTypes.CANCEL_CARD
        )

        return cancelCardTypes.contains(garraTraType)
    }

    // Cancel card parameters depend on whether the profile is a company one
    private fun cancelCardKey(id: String, customerContextInfo: CustomerContextInfo?): String? {
        return when(id) {
            "CANCEL_CARD" -> {
                // The profile id is matched against ProfileIdType ids. COMPANY and MINI_COMPANY
                // map to "CANCEL_CARD_SME", while any other value, an unknown id or a null context
                // maps to "CANCEL_CARD_INDIVIDUAL".
                when (ProfileIdType.values().find { it.id == customerContextInfo?.profileId }) {
                    ProfileIdType.COMPANY,
                    ProfileIdType.MINI_COMPANY -> {
                        "CANCEL_CARD_SME"
                    }
                    else -> {
                        "CANCEL_CARD_INDIVIDUAL"
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Returns null when no GarraTraParams constant has this exact name.
     */
    private fun paramKeysFor(name: String): List<ParamKey>? {
        val garraTraParam = GarraTraParams.values().find { it.name == name }
        return garraTraParam?.params
    }

    private fun applyUrl(
        garraTraOption: GarraTraOptionModel?,
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep
    ): GarraTraOptionModel? {
        // The URL is built in three steps: placeholders are replaced, then consent is appended,
        // then extra params. Because queryPrefix is checked again at each step, the extras always
        // follow the consent with "&".
        return garraTraOption?.copy(
            url = buildUrl(
                garraTraOption.url,
                parameters,
                selectionConditionStep
            ).appendConsent()
                .appendExtraParams(parameters)
        )
    }

    /**
     * Returns null when the cache holds no wrapper or no option has the given id. The caller's
     * lambda picks the list to search.
     */
    private fun findWebOption(
        id: String,
        repositoryWebOptionList: (GarraTraOptionWrapperDTO) -> List<GarraTraOptionDTO>?
    ) = garraTraOptionRepository.getOptionWrapper()?.let { optionsList ->
        repositoryWebOptionList(optionsList)?.find { it.id == id }
    }

    private fun String.queryPrefix(): String =
        if (contains("?")) "&" else "?"

    // Consent states are sent as their ordinals: a = analytics, m = marketing, t = technical
    private fun String.appendConsent(): String {
        // For example, ordinals 1, 0 and 2 give "consent=a1m0t2".
        return this + queryPrefix() + "consent=a${
            cookiesStorage.getConsentState(ConsentType.ANALYTICS).ordinal
        }m${cookiesStorage.getConsentState(ConsentType.MARKETING).ordinal}t${
            cookiesStorage.getConsentState(ConsentType.TECHNICAL).ordinal
        }"
    }

    private fun tabNameParam(parameters: GarraTraParameters?): String? =
        (parameters as? VasRetailWebParameters)?.tabName

    private fun vpanParam(
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep
    ): String? {
        // NorviVanWebParameters supply their vpan. Null parameters fall back to the selected card
        // only when the step marks a card as selected, and unlisted parameter types give "".
        return when (parameters) {
            is NorviVanWebParameters -> parameters.vpan
            is VasRetailWebParameters -> parameters.tabName
            null -> selectedOrEmpty(
                selectionConditionStep.isCardSelected
            ) { selectedCardVpan() }
            else -> ""
        }
    }

    /**
     * Only the two suffix-carrying parameter types give a suffix; anything else, including null,
     * gives "".
     */
    private fun suffixParam(parameters: GarraTraParameters?): String {
        return when (parameters) {
            is HelpfulSolutionWebParameters -> parameters.suffix
            is OfferWithSuffixWebParameters -> parameters.suffix
            else -> ""
        }
    }

    private fun userSegment(): String {
        // Returns "sme" when the customer context provider is enabled and "retail" otherwise.
        return if (customerRepository.isEnabled)
            "sme"
        else
            "retail"
    }

    private fun buildUrl(
        url: String,
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep
    ): String {
        // The token is replaced together with its trailing slash, so the base URL must supply its
        // own separator. first() throws NoSuchElementException if no environment is configured.
        val replacedOsUrl = url.replace(
            "{{BASE_URL}}/",
            environmentsLocalDataSource.environments.first().urlRestBase
        )
        // Only tokens present in the URL are evaluated, so selection lookups run only for what the
        // URL needs. The replacement is a literal string replace of every occurrence, not a
        // regular expression.
        val keys = PlaceHolder.values().filter { replacedOsUrl.contains(it.regex) }
        val values = keys.map {
            it to placeHolderValue(it, parameters, selectionConditionStep)
        }
        // A null value replaces its token with an empty string.
        return values.fold(replacedOsUrl) { url, (placeholder, value) ->
            url.replace(placeholder.regex, value ?: "")
        }
    }

    private fun placeHolderValue(
        holder: PlaceHolder,
        parameters: GarraTraParameters?,
        selectionConditionStep: GarraTraSelectionStep
    ): String? =
        when (holder) {
            // With an account selected, "{{NUMBER}}" becomes that account's number; with none
            // selected it becomes "".
            PlaceHolder.NUMBER -> selectedOrEmpty(selectionConditionStep.isAccountSelected) {
                selectedAccountNumber()
            }
            PlaceHolder.PAN -> vpanParam(parameters, selectionConditionStep)
            PlaceHolder.DEPOSIT_NUMBER -> selectedOrEmpty(selectionConditionStep.isSavingSelected) {
                selectedQuavaVio()?.number
            }
            // If no insurance is selected, or it has no policy number, the token becomes "".
            PlaceHolder.INSURANCE_URL -> selectedInsurance()?.policyNumber ?: ""
            // SAVING_ID and GOAL_ID both take the selected product's account id. A null id leaves
            // the token empty through the fold.
            PlaceHolder.SAVING_ID -> selectedQuavaVio()?.accountId?.id
            PlaceHolder.GOAL_ID -> selectedQuavaVio()?.accountId?.id
            PlaceHolder.SUFFIX -> suffixParam(parameters)
            PlaceHolder.USER_SEGMENT -> userSegment()
        }

    /**
     * Returns "" when the product isn't selected, and otherwise whatever the lookup gives, which
     * may be null.
     */
    private fun selectedOrEmpty(isProductSelected: Boolean, selectionFun: () -> String?): String? {
        return if (isProductSelected) {
            selectionFun.invoke()
        } else {
            ""
        }
    }

    private fun String.appendExtraParams(parameters: GarraTraParameters?): String {
        if (parameters is ExtraWebViewParameters) {
            val extraParams = buildString {
                append(this@appendExtraParams.queryPrefix())
                parameters.params.forEach {
                    append("${it.key}=${it.value}&")
                }
                // Drops the trailing "&" left by the loop.
                deleteCharAt(lastIndexOf("&"))
            }
            // Storing happens as a side effect every time extra params are appended, so building
            // the URL also updates the session.
            storeExtraParams(parameters)
            return this + extraParams
        }
        return this
    }

    // Keeps the extra parameters of each web view in the session, keyed by web view id
    private fun storeExtraParams(parameters: ExtraWebViewParameters) {
        val sessionExtrasMap = sessionLocalDataSource.state

        val actualSessionExtrasMap = sessionExtrasMap?.extras

        // When a state with extras exists, it is copied and this view's entry is put in, replacing
        // an earlier entry with the same id. Otherwise a new map holding only this entry is
        // stored, and entries for other views are not kept.
        sessionLocalDataSource.state = if (sessionExtrasMap != null && actualSessionExtrasMap != null) {
            var actualMap = actualSessionExtrasMap
            actualMap = actualMap.toMutableMap().apply {
                put(parameters.webViewId, parameters.params)
            }
            SessionExtrasMap(actualMap)
        } else {
            val map = mapOf(parameters.webViewId to parameters.params)
            SessionExtrasMap(map)
        }
    }

    override fun getAvailability(id: String): AvailabilityType {
        // valueOf throws for an unknown name, so any unrecognised id is treated as WEBVIEW.
        val feature = runCatching { PolandWebViewNavigation.valueOf(id) }
            .getOrDefault(PolandWebViewNavigation.WEBVIEW)
        val polandWebViewNavigation = polandWebViewNavigationMapper.toGarraTraType(feature, null)
        val session = sessionLocalDataSource.dorsaVikData
        val sessionOptionsMatrix = session.sessionOptionsMatrix

        // Only these six mapped types are checked against the session matrices; every other type
        // is reported as AVAILABLE.
        return if (polandWebViewNavigation == GarraTraTypes.FX_EXCHANGE ||
            polandWebViewNavigation == GarraTraTypes.CUSTOMER_SERVICE ||
            polandWebViewNavigation == GarraTraTypes.CARBON_FOOTPRINT ||
            polandWebViewNavigation == GarraTraTypes.INSURANCE_BUY ||
            polandWebViewNavigation == GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE ||
            polandWebViewNavigation == GarraTraTypes.CERTIFICATES
        ) {
            // The "default" list of the operational account matrix is searched first, then the
            // "default" list of the others matrix. Entries match when their navigation name equals
            // the raw id.
            sessionOptionsMatrix
                .gpOperationalAccountOptionsMatrix["default"]
                ?.find { it.navigation.navigationName == id }
                ?.availabilityType
                ?: sessionOptionsMatrix
                    .gpOperationalOthersOptionsMatrix["default"]
                    ?.find { it.navigation.navigationName == id }
                    ?.availabilityType
        } else AvailabilityType.AVAILABLE

            ?: AvailabilityType.NOT_AVAILABLE_HIDDEN
    }

    /**
     * Gives "" when no account is selected.
     */
    private fun selectedAccountNumber() = accountLocalDataSource.selectedAccount?.accountNumber.orEmpty()
    private fun selectedCardVpan() = cardLocalDataSource.ixraRio.virtualPan

    private fun selectedQuavaVio() = rallaTixLocalDataSource.selectedProduct

    private fun selectedInsurance() = insuranceLocalDataSource.selectedInsurance

    companion object {
        // Tokens in the configured URL that are replaced with values of the selected products
        private enum class PlaceHolder(val regex: String) {
            NUMBER("{{NUMBER}}"),
            SUFFIX("{{SUFFIX}}"),
            DEPOSIT_NUMBER("{{DEPOSIT_NUMBER}}"),
            /**
             * The escaped dollar keeps Kotlin from treating it as a template, so the literal token
             * is "{$VPAN}". This is a different token style from the "{{...}}" ones.
             */
            PAN("{\$VPAN}"),
            INSURANCE_URL("{\$INSURANCE_URL}"),
            SAVING_ID("{\$SAVING_ID}"),
            GOAL_ID("{\$GOAL_ID}"),
            USER_SEGMENT("{{USER_SEGMENT}}")
        }
    }
}
