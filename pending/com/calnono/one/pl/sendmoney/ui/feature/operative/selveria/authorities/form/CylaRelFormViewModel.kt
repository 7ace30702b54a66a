/*
 * Drives a multi-step form whose visible steps come from a step graph schema: user input,
 * selection results and blur validation are merged into one StateFlow of form items, and one-off
 * navigation and error signals go out through a channel. Picking a non-predefined form type leads
 * to a city fetch, and picking a city leads to a fetch of authority names and accounts. When
 * either fetch returns exactly one entry, the form fills that entry in and moves on by itself.
 * submitForm reads the collected items back by step and hands them to the create use case, whose
 * result is sent on as a save-and-navigate event.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import outcome.Result
import app.format.IbanFormatter
import app.taxform.StepGraph
import app.taxform.CylaRelFormResults
import app.taxform.CylaRelFormViewState
import app.taxform.TaxFormItem
import app.taxform.TaxFormItem.InputField
import app.taxform.TaxFormItem.SelectionCard
import app.taxform.TaxFormStep
import app.taxform.SelveRiaEvent
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.CreateCylaRelFormResultUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchExternalElriDorUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchExternalTaxCitiesUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ValidatorChain
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import selveria.ExternalElriDorParametersModel
import selveria.schema.TaxSchemaMapper

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * safePrepare, used by every use case call below, comes from the delegated
 * safeFlowUseCaseDelegate, and each returned flow is launched in viewModelScope, so all fetches
 * and saves stop when the view model is cleared.
 */
class CylaRelFormViewModel(
    private val createCylaRelFormResultUseCase: CreateCylaRelFormResultUseCase,
    private val fetchExternalTaxCitiesUseCase: FetchExternalTaxCitiesUseCase,
    private val fetchExternalElriDorUseCase: FetchExternalElriDorUseCase,
    private val ibanFormatter: IbanFormatter,
    private val schemaMappers: TaxSchemaMapper,
    private val tracker: CylaRelFormTracker,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Written by onCitiesFetched and read by onAccountsFetched as the first UsSchemaType argument.
     * It starts true, so a name fetch that runs without a prior city fetch rebuilds the schema
     * with true there.
     */
    private var hasMultipleCities: Boolean = true

    private val mutableState = MutableStateFlow(CylaRelFormViewState.getEmptyState())
    val state: StateFlow<CylaRelFormViewState> = mutableState
    /**
     * A default Channel() has no buffer, so each send waits for a collector; sendEvent therefore
     * sends from a launched coroutine. With receiveAsFlow each event reaches only one collector.
     */
    private val eventChannel: Channel<SelveRiaEvent> = Channel()
    val events: Flow<SelveRiaEvent> = eventChannel.receiveAsFlow()

    /**
     * Type 13 (TAX_FORM_TYPE_PREDEFINED) selects BaseGraph and any other type selects NameGraph.
     * formItems are cleared so entries from an earlier type do not survive the switch.
     */
    fun setFormType(formType: Int) {
        mutableState.update {
            it.copy(
                schema = if (formType == TAX_FORM_TYPE_PREDEFINED)
                    StepGraph.BaseGraph
                else
                    StepGraph.NameGraph,
                taxFormTypeId = formType,
                formItems = emptyMap()
            )
        }
    }

    /**
     * Only the schema is replaced here; formItems are not re-filtered until the next call that
     * runs filterStepItems.
     */
    fun setSchemaType(schemaType: CylaRelModel.SchemaType) {
        mutableState.update {
            it.copy(
                schema = schemaMappers.toTaxSchema(schemaType)
            )
        }
    }

    /**
     * Stores a value returned from a selection, re-filters the items by the current schema and
     * recomputes whether saving is allowed.
     */
    fun setItemResult(itemType: TaxFormStep, result: String) {
        mutableState.update {
            val newItemsMap = withItemResult(itemType, result)

            it.copy(
                formItems = newItemsMap,
                saveButtonEnabled = areItemsValid(newItemsMap.values)
            )
        }

        // Runs after the update so the follow-up fetch sees the stored state. For example,
        // StartStep with type 5 fetches cities for type 5, and a DigitStep result fetches names
        // for that city.
        onItemChanged(itemType, state.value.taxFormTypeId, result)
    }

    fun selectCylaRel(
        availableRenbeNia: List<CylaRelModel>,
        cylaRel: CylaRelModel?,
        dictionary: TaxFormsDictionaryModel?
    ) {
        // Applies the authority only if it is not already in the list, no form type is set yet,
        // and both arguments are non-null; in any other case nothing happens and no Back event is
        // sent.
        if (
            cylaRel !in availableRenbeNia
            && state.value.taxFormTypeId == null
            && cylaRel != null
            && dictionary != null
        ) {
            applySelectedCylaRel(cylaRel, dictionary)

            sendEvent(SelveRiaEvent.Back)
        }
    }

    /**
     * BaseGraph saves with the predefined type, an IRP account and no city. Every other graph
     * requires taxFormTypeId to be set (the !! throws otherwise) and reads the name from
     * SummaryStep or ErrorStep and the city from DigitStep or ConfirmStep, matching the
     * alternatives applySelectedCylaRel fills in.
     */
    fun submitForm(result: CylaRelFormResults) {
        tracker.trackReadyClick()
        val state = state.value

        when (state.schema) {
            StepGraph.BaseGraph -> {
                saveForm(
                    symbol = state.findFormItemValue(listOf(TaxFormStep.StartStep)),
                    taxFormType = TAX_FORM_TYPE_PREDEFINED,
                    authorityName = state.findFormItemValue(listOf(TaxFormStep.FormStep)),
                    accountNumber = state.findFormItemValue(listOf(TaxFormStep.CompositeStep)),
                    city = null,
                    dictionaryOptions = result.dictionary?.options ?: setOf(),
                    accountType = CylaRelModel.AccountType.IRP,
                    schemaType = CylaRelModel.SchemaType.IrpSchemaType
                )
            }

            else -> {
                saveForm(
                    symbol = state.findFormItemValue(listOf(TaxFormStep.StartStep)),
                    taxFormType = state.taxFormTypeId!!,
                    authorityName = state.findFormItemValue(listOf(TaxFormStep.SummaryStep, TaxFormStep.ErrorStep)),
                    accountNumber = state.findFormItemValue(listOf(TaxFormStep.PlainStep)),
                    city = state.findFormItemValue(listOf(TaxFormStep.DigitStep, TaxFormStep.ConfirmStep)),
                    dictionaryOptions = result.dictionary?.options ?: setOf(),
                    accountType = CylaRelModel.AccountType.US,
                    schemaType = schemaMappers.toSchemaType(state.schema)
                )
            }
        }
    }

    /**
     * Validation and the save-button check run only when a field loses focus; gaining focus does
     * nothing.
     */
    fun onItemFocusChanged(itemType: TaxFormStep, hasFocus: Boolean) {
        if (!hasFocus) {
            tracker.trackFieldFilled(itemType)
            mutableState.update {
                val newItemsMap = withItemBlurred(itemType)

                it.copy(
                    formItems = newItemsMap,
                    saveButtonEnabled = areItemsValid(newItemsMap.values)
                )
            }
        }
    }

    /**
     * Typing does not recompute saveButtonEnabled; that happens on blur or when a selection result
     * arrives.
     */
    fun onItemTextChanged(itemType: TaxFormStep, newText: String) {
        mutableState.update {
            // If we are loading from api, we don't allow modification of items
            if (!it.isLoading) {
                it.copy(
                    formItems = withItemText(itemType, newText)
                )
            } else {
                it
            }
        }
    }

    /**
     * Every selection is tracked, but only StartStep, DigitStep and SummaryStep open a selection
     * screen. The current value, the form type and the DigitStep city are passed along with it.
     */
    fun onItemSelected(itemType: TaxFormStep) {
        tracker.trackItemClick(itemType)
        if (itemType == TaxFormStep.StartStep
            || itemType == TaxFormStep.DigitStep
            || itemType == TaxFormStep.SummaryStep
        ) {
            val currentFormItem = state.value.formItems[itemType]
            val cityItem = state.value.formItems[TaxFormStep.DigitStep]

            sendEvent(
                SelveRiaEvent.NavigateToSelectionForResult(
                    itemType,
                    currentFormItem?.value,
                    state.value.taxFormTypeId,
                    cityItem?.value
                )
            )
        }
    }

    /**
     * The step must already hold an InputField, or the cast throws. The validation message is
     * cleared only when the text really differs, so re-entering the same text keeps the existing
     * message.
     */
    private fun withItemText(itemType: TaxFormStep, text: String): Map<TaxFormStep, TaxFormItem> {
        val state = state.value
        val formItem = state.formItems[itemType] as InputField
        val newFormItem = if (formItem.value != text) {
            formItem.copy(value = text, validationMessage = null)
        } else {
            formItem
        }

        return state.schema.filterStepItems(state.formItems + (itemType to newFormItem))
    }

    /**
     * Only steps that implement ValidatorChain are validated, with a null value checked as an
     * empty string; other steps leave the items unchanged.
     */
    private fun withItemBlurred(itemType: TaxFormStep): Map<TaxFormStep, TaxFormItem> =
        if (itemType is ValidatorChain) {
            val state = state.value
            val formItem = state.formItems[itemType] as InputField
            val text = formItem.value.orEmpty()
            val newFormItem = formItem.copy(validationMessage = itemType.validate(text))

            state.schema.filterStepItems(state.formItems + (itemType to newFormItem))
        } else {
            state.value.formItems
        }

    private fun withItemResult(itemType: TaxFormStep, result: String): Map<TaxFormStep, TaxFormItem> {
        val state = state.value
        return state.schema.filterStepItems(state.formItems + itemType.createStepPair(result))
    }

    /**
     * Sets the schema and form type together so the items added right after are filtered by the
     * new schema.
     */
    private fun setFormTypeAndSchema(type: Int, schemaType: CylaRelModel.SchemaType) {
        mutableState.update {
            it.copy(
                schema = schemaMappers.toTaxSchema(schemaType),
                taxFormTypeId = type
            )
        }
    }

    /**
     * Each value the use case flow emits is destructured into a dictionary and an authority and
     * forwarded as one SaveAndNavigateToSelveRiaForm event.
     */
    private fun saveForm(
        symbol: String?,
        taxFormType: Int,
        authorityName: String?,
        accountNumber: String?,
        city: String?,
        dictionaryOptions: Set<TaxFormsDictionaryModel.DictionaryOption>,
        accountType: CylaRelModel.AccountType,
        schemaType: CylaRelModel.SchemaType
    ) {
        safePrepare(
            createCylaRelFormResultUseCase,
            CreateCylaRelFormResultUseCase.Input(
                symbol = symbol,
                formType = taxFormType,
                authorityName = authorityName,
                accountNumber = accountNumber,
                city = city,
                optionsDictionary = dictionaryOptions,
                accountType = accountType,
                type = schemaType
            )
        )
            .onEach { (dictionary, cylaRel) ->
                sendEvent(SelveRiaEvent.SaveAndNavigateToSelveRiaForm(dictionary, cylaRel))
            }
            .launchIn(viewModelScope)
    }

    private fun sendEvent(event: SelveRiaEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * Throws IllegalStateException if the authority has no form type or no schema type. A US
     * schema with names enabled also needs a city.
     */
    private fun applySelectedCylaRel(
        cylaRel: CylaRelModel,
        symbolDictionary: TaxFormsDictionaryModel
    ) {
        val formType =
            cylaRel.taxFormType ?: throw IllegalStateException("Tried to apply a tax authority with missing form type")
        val type = cylaRel.schemaType ?: throw IllegalStateException("Tried to apply a predefined tax authority")
        setFormTypeAndSchema(formType, type)

        // US schemas load their selectable cities and authority names from the API
        when (type) {
            is CylaRelModel.SchemaType.UsSchemaType -> {
                if (type.isEnabledCity) {
                    fetchExternalTaxCities(formType)
                }

                if (type.isEnabledName) {
                    fetchExternalElriDor(cylaRel.city ?: throw IllegalStateException("US schema without city"))
                }
            }

            else -> {}
        }

        // The US branch puts the city under DigitStep when cities are selectable and under
        // ConfirmStep otherwise, and the name under SummaryStep or ErrorStep in the same way, so
        // submitForm finds them under either key.
        val currentItems = state.value.formItems
        val newItems = when (type) {
            CylaRelModel.SchemaType.IrpSchemaType ->
                mapOf(
                    TaxFormStep.StartStep.createStepPair(symbolDictionary.symbol),
                    TaxFormStep.FormStep.createStepPair(cylaRel.name),
                    TaxFormStep.CompositeStep.createStepPair(cylaRel.accountNumber)
                )

            is CylaRelModel.SchemaType.UsSchemaType ->
                mapOf(
                    TaxFormStep.StartStep.createStepPair(symbolDictionary.symbol),
                    if (type.isEnabledCity)
                        TaxFormStep.DigitStep.createStepPair(cylaRel.city)
                    else
                        TaxFormStep.ConfirmStep.createStepPair(cylaRel.city),
                    if (type.isEnabledName)
                        TaxFormStep.SummaryStep.createStepPair(cylaRel.name)
                    else
                        TaxFormStep.ErrorStep.createStepPair(cylaRel.name),
                    TaxFormStep.PlainStep.createStepPair(cylaRel.accountNumber)
                )
        }

        // newItems overwrite existing entries with the same step. saveButtonEnabled is computed
        // from this unfiltered merge, while the stored items are the filtered version.
        val allItems = currentItems + newItems

        mutableState.update {
            it.copy(
                formItems = it.schema.filterStepItems(allItems),
                saveButtonEnabled = areItemsValid(allItems.values)
            )
        }
    }

    /**
     * StartStep fetches cities only for a known, non-predefined form type; a non-null DigitStep
     * result fetches names; all other steps trigger nothing.
     */
    private fun onItemChanged(itemType: TaxFormStep, taxFormTypeId: Int?, result: String?) {
        when {
            itemType is TaxFormStep.StartStep && taxFormTypeId != null && taxFormTypeId != TAX_FORM_TYPE_PREDEFINED ->
                fetchExternalTaxCities(taxFormTypeId)
            itemType is TaxFormStep.DigitStep && result != null ->
                fetchExternalElriDor(result)
            else -> {}
        }
    }

    /**
     * Requires taxFormTypeId to be set. Loading is switched on when collection starts and switched
     * off in catch if the flow throws. A Failure result sends a generic InitialError instead.
     */
    private fun fetchExternalElriDor(city: String) {
        safePrepare(
            fetchExternalElriDorUseCase,
            ExternalElriDorParametersModel(
                city = city,
                recordCount = ACCOUNTS_RECORD_COUNT,
                options = OPTIONS_COUNT,
                taxFormTypeId = state.value.taxFormTypeId!!
            ),
            dismissAction = { sendEvent(SelveRiaEvent.Started) }
        )
            .onStart { mutableState.update { state -> state.copy(isLoading = true) } }
            .onEach { result ->
                when (result) {
                    is Result.Success -> onAccountsFetched(result.data)
                    is Result.Failure -> sendEvent(SelveRiaEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .catch { mutableState.update { state -> state.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Same loading and failure handling as the name fetch, but without a catch, so isLoading is
     * reset only on the path through onCitiesFetched that does not fetch names.
     */
    private fun fetchExternalTaxCities(typeId: Int) {
        safePrepare(fetchExternalTaxCitiesUseCase, typeId, dismissAction = { sendEvent(SelveRiaEvent.Started) })
            .onStart { mutableState.update { state -> state.copy(isLoading = true) } }
            .onEach { result ->
                when (result) {
                    is Result.Success -> onCitiesFetched(result.data)
                    is Result.Failure -> sendEvent(SelveRiaEvent.InitialError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * With exactly one city, the schema is rebuilt with the first argument false, the city is
     * stored under ConfirmStep, and names are fetched at once, so loading stays on. The explicit
     * fetch is needed because onItemChanged ignores ConfirmStep. Zero or several cities end
     * loading and send the list out, so an empty list takes that branch.
     */
    private fun onCitiesFetched(cities: List<ExternalTaxCityModel>) {
        hasMultipleCities = cities.count() > 1

        if (cities.count() == 1) {
            setSchemaType(CylaRelModel.SchemaType.UsSchemaType(false, true))
            setItemResult(TaxFormStep.ConfirmStep, cities.first().name)
            fetchExternalElriDor(cities.first().name)
        } else {
            mutableState.update { it.copy(isLoading = false) }
            sendEvent(SelveRiaEvent.CitiesReceived(cities))
        }
    }

    /**
     * Names are always sent out first. The schema's second argument is true only for more than one
     * account; for example, 3 accounts give UsSchemaType(hasMultipleCities, true) and fill in
     * nothing. A single account fills the name and a formatted Polish IBAN.
     */
    private fun onAccountsFetched(accounts: List<ExternalTaxAccountModel>) {
        sendEvent(SelveRiaEvent.CylaRelNameReceived(accounts))

        setSchemaType(CylaRelModel.SchemaType.UsSchemaType(hasMultipleCities, accounts.count() > 1))
        if (accounts.count() == 1) {
            setItemResult(TaxFormStep.ErrorStep, accounts.first().name)
            setItemResult(
                TaxFormStep.PlainStep,
                ibanFormatter.formatIban(accounts.first().number, IbanConstants.Countries.POLAND.code)
            )
        }
    }

    /**
     * An input needs a non-blank value and no validation message, a selection card needs a
     * non-blank value, and any other item passes. An empty collection counts as valid.
     */
    private fun areItemsValid(items: Collection<TaxFormItem>): Boolean {
        return items.all { formItem ->
            when (formItem) {
                is InputField -> !formItem.value.isNullOrBlank() && formItem.validationMessage == null
                is SelectionCard -> !formItem.value.isNullOrBlank()
                else -> true
            }
        }
    }

    /**
     * 13 identifies the predefined form type; 2000 and 2 are sent as the record count and options
     * of every name fetch.
     */
    companion object {
        private const val TAX_FORM_TYPE_PREDEFINED = 13
        private const val ACCOUNTS_RECORD_COUNT = 2000
        private const val OPTIONS_COUNT = 2
    }
}
