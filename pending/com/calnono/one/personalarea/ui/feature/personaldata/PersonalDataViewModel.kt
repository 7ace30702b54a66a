/*
 * Feeds the personal data screen from several use-case flows. It keeps the latest alias, profile
 * data and offers in fields, and rebuilds the whole item list through the decorator whenever any
 * of them changes. Screen status (loading, idle, invalid alias or a mapped global error) goes
 * through uiState, and the list goes through the items LiveData. loadUserAlias sets the alias from
 * user data and then calls loadData, so each user-data emission restarts both loads. Alias edits
 * are checked against a pattern and a length limit before they are stored and announced on the
 * event bus.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.view.filterChars
import app.core.result.Result2
import app.events6.RefreshedEvent
import app.events6.ResetEvent
import app.personalarea.list.PersonalDataItem
import app.personaldata.display.OfferListSource
import app.resources5.LocalizedStrings
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserPersonalDataUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.SaveUserProfileImageUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetPersonalDataOffersUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import personaldata2.PersonalDataProfile

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PersonalDataViewModel(
    private val timeManager: TimeManager,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUserPersonalDataUseCase: GetUserPersonalDataUseCase,
    private val getUserProfileImageUseCase: GetUserProfileImageUseCase,
    private val saveUserProfileImageUseCase: SaveUserProfileImageUseCase,
    private val getPersonalDataOffersUseCase: GetPersonalDataOffersUseCase,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val personalDataDecorator: OfferListSource,
    private val stringLoader: LocalizedStrings,
    private val errorMapper: GlobalErrorMapper,
    private val coreEventBus: CoreEventBus
) : ViewModel() {

    /**
     * The alias, profile and offers stay null until their flows emit, and they are passed to the
     * decorator as they are, so a list can be built from partial data.
     */
    private var userAlias: String? = null

    private var personalData: PersonalDataProfile? = null

    private var offers: GetPersonalDataOffersUseCase.PersonalDataOffers? = null

    private val _uiState = MutableStateFlow<UiState>(value = UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Holds the last list built by publishItems and is replaced as a whole on each publish.
     */
    private var personalDataItems: List<PersonalDataItem> = mutableListOf()

    /**
     * The default MutableSharedFlow has no replay, so a value emitted while nothing collects is
     * dropped.
     */
    private val _canUpdateAlias = MutableSharedFlow<Boolean>()
    val canUpdateAlias = _canUpdateAlias.asSharedFlow()

    private val _items = MutableLiveData<List<PersonalDataItem>>()
    val items: LiveData<List<PersonalDataItem>>
        get() = _items

    /**
     * The upper bound for a savable alias, checked in enableOrDisableUpdateAlias against the
     * untrimmed input.
     */
    val maxAliasLength = 20

    fun loadData() {
        loadOffers()
        loadPersonalData()
    }

    private fun loadOffers() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            getPersonalDataOffersUseCase.prepare()
                .catch {
                    // A failed offers load only ends loading with Idle and shows no error.
                    _uiState.value = UiState.Idle
                }.collect { retrievedOffers ->
                    offers = retrievedOffers
                    publishItems()
                }
        }
    }

    /**
     * Construct Items from fetched data and post to [items]
     */
    private fun publishItems() {
        personalDataItems = buildItems()
        // A LiveData value setter must run on the main thread, so publishItems must only be called
        // from there.
        _items.value = personalDataItems
    }

    private fun buildItems() = personalDataDecorator.loadOffers(
        userAlias = userAlias,
        personalData = personalData,
        retrievedOffers = offers,
        timeManager = timeManager,
        stringLoader = stringLoader
    )

    private fun loadPersonalData() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            getUserPersonalDataUseCase.prepare()
                .catch { _uiState.value = UiState.GlobalError(errorMapper.map(it)) }
                .onCompletion { _uiState.value = UiState.Idle }
                .collect { result ->
                    if (result is Result2.Success) {
                        personalData = result.data
                        publishItems()
                    }
                }
        }
    }

    private fun matchesAliasPattern(pattern: CharSequence?, alias: String): Boolean {
        // Returns true only when filterChars gives a non-null string as long as the alias. A null
        // result compares unequal to the length and gives false.
        return alias.filterChars(charsToFilter = pattern)?.length == alias.length
    }

    fun loadUserAlias() =
        getUserDataUseCase.prepare()
            .onEach { user ->
                updateAlias(personalDataDecorator.getUserName(user))
                // Every user-data emission sets the alias and restarts both the offers load and
                // the personal data load.
                loadData()
            }.launchIn(viewModelScope)

    fun saveUserImage(image: ByteArray?) =
        saveUserProfileImageUseCase.prepare(image)
            .onCompletion {
                // This onCompletion sits before catch, so RefreshedEvent fires after the save
                // finishes or fails. The empty catch then hides the failure.
                coreEventBus.trigger(RefreshedEvent)
            }
            .catch { }
            .asLiveData(viewModelScope.coroutineContext)

    fun updateAlias(alias: String) {
        userAlias = alias
        publishItems()
        // ResetEvent is sent after every alias change, including those from user data and from the
        // global prefs.
        coreEventBus.trigger(ResetEvent)
    }

    fun checkAndUpdateAlias(aliasPattern: CharSequence, alias: String) {
        if (matchesAliasPattern(aliasPattern, alias)) {
            // An empty alias passes the pattern check when filterChars returns an empty string,
            // since 0 equals 0.
            if (alias.isEmpty()) {
                // An empty alias falls back to the one stored in the global user prefs
                viewModelScope.launch(viewModelScope.coroutineContext) {
                    // The collection does not end, so each later prefs emission with a non-null
                    // alias calls updateAlias again.
                    getGlobalUserPrefsFlowUseCase.prepare()
                        .collect { globalUserPrefsModel ->
                            globalUserPrefsModel?.alias?.let { updateAlias(it) }
                        }
                }
            } else {
                updateAlias(alias)
            }
        } else {
            _uiState.value = UiState.InvalidAlias
        }
    }

    fun enableOrDisableUpdateAlias(newAlias: String) = viewModelScope.launch {
        // If the stored alias is "abc " and the input is "abc", the trimmed values match, so
        // saving is disabled. A 21-character input fails the limit of 20.
        val canSaveAlias = userAlias?.trim() != newAlias.trim() &&
                newAlias.isNotEmpty() &&
                newAlias.length <= maxAliasLength
        _canUpdateAlias.emit(canSaveAlias)
    }

    /**
     * Errors are dropped, so the LiveData just emits no image.
     */
    fun getUserImage() =
        getUserProfileImageUseCase.prepare()
            .catch { }
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * Loading is the starting state until one of the loads completes or fails.
     */
    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
        object InvalidAlias : UiState()
        data class GlobalError(val globalErrorType: GlobalErrorType) : UiState()
    }
}
