/*
 * Drives the kids onboarding welcome step: it shows the user's display name, offers a language
 * picker, and checks and updates an alias. Construction starts collecting user data into the
 * state's alias. loadLanguages fills the language list and the current selection from the stored
 * app language. selectLanguage applies a picked language through the set-language use case and
 * fires a LanguageUpdated event once that use case emits. loadLanguages must have delivered a
 * non-null language before selectLanguage or applySelectedLanguage runs, because both read
 * lateinit properties that only it assigns.
 */
package com.calnono.one.kids.onboarding.ui.feature.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import com.calnono.one.presentation.delegate.LanguageLabelProvider
import com.calnono.one.storage.userprefs.GetAppLanguageUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import com.dorrebex.android.actions.SharedDataInterface
import app.user.displayname.DisplayNameSource
import config.feature.FeatureConfig
import app.language.selector.LanguageSelectorItem
import locale.mapping.LanguageStringMapper
import injection.config.AppScope
import app.resources5.LocalizedStrings as StringLoader
import textformat.capitalizeFirst
import app.common.view.filterChars
import user.UserDataModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class KidsOnboardingWelcomeStepViewModel(
    private val stringLoader: StringLoader,
    private val coreConfig: SharedDataInterface,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val decorator: DisplayNameSource,
    private val kidsGetAppLanguageUseCase: GetAppLanguageUseCase,
    private val kidSetAppLanguageUseCase: SetAppLanguageUseCase,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val kidsOnboardingConfig: FeatureConfig
) : ViewModel(), LanguageLabelProvider, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    val aliasValidFlow: SharedFlow<Boolean>
        get() = aliasValidChannel.asSharedFlow()
    /**
     * With no replay or buffer, validity results emitted while nothing collects aliasValidFlow are
     * dropped.
     */
    private val aliasValidChannel = MutableSharedFlow<Boolean>()
    /**
     * Last alias passed to updateAlias, and the value enableOrDisableUpdateAlias compares against.
     * It stays null until then, because getAlias writes only to the state.
     */
    private var alias: String? = null

    val stateFlow: StateFlow<State>
        get() = mutableState.asStateFlow()
    private val mutableState = MutableStateFlow(State())

    override val languageLabelsSource: SharedDataInterface
        get() = coreConfig

    override val resources: StringLoader
        get() = stringLoader

    val events: Flow<Event>
        get() = eventChannel.asSharedFlow()

    private val eventChannel = MutableSharedFlow<Event>()

    sealed interface Event {
        @JvmInline
        value class LanguageUpdated(val language: Language) : Event
    }

    data class State(
        val alias: String? = null,
        val items: List<LanguageSelectorItem> = emptyList(),
        val currentLanguage: Language? = null
    )

    /**
     * These three are assigned only in loadLanguages; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var languages: List<Language>
    private lateinit var selectedLanguage: Language
    private lateinit var pendingLanguage: Language

    // Valid when filtering the input by the pattern keeps all of its characters.
    private fun isValidPattern(pattern: CharSequence, input: String): Boolean {
        val filtered = input.filterChars(pattern)
        // A null filter result also rejects the input.
        return filtered != null && input.length == filtered.length
    }

    private fun getAlias() =
        getUserDataUseCase.safePrepare()
            .onEach { userData: UserDataModel ->
                mutableState.update {
                    it.copy(
                        alias = decorator.getDisplayName(userData)
                    )
                }
            }
            .launchIn(viewModelScope)

    init {
        // The collection lives as long as viewModelScope, so every user-data emission rewrites
        // state.alias, including after updateAlias has run.
        getAlias()
    }

    private fun updateAlias(newAlias: String) {
        alias = newAlias
        // The field and the state are written together so later comparisons see the alias on
        // screen.
        mutableState.update { currentState -> currentState.copy(alias = newAlias) }
    }

    private fun createLanguageItems(selectedLanguage: Language): List<LanguageSelectorItem> =
        languages.map { language ->
            LanguageSelectorItem(
                titleValue = formatLanguage(language).toString().capitalizeFirst(),
                isVisible = true,
                checked = language == selectedLanguage,
                languageCode = describeLanguage(language),
                id = LanguageStringMapper.getLanguageStringResId(language)
            )
        }

    fun loadLanguages() {
        kidsGetAppLanguageUseCase.safePrepare()
            .mapNotNull { it }
            .onEach {
                // Each emission rebuilds the list and resets both selected and pending to the
                // stored language.
                languages = Language.createAll(languageLabelsSource.availableLanguages)
                selectedLanguage = it
                pendingLanguage = it
                mutableState.update { currentState ->
                    currentState.copy(items = createLanguageItems(it), currentLanguage = selectedLanguage)
                }
            }
            .launchIn(viewModelScope)
    }

    fun selectLanguage(position: Int) {
        // position must lie within languages, or this throws IndexOutOfBoundsException.
        pendingLanguage = languages[position]
        // Picking the already selected language does nothing: no use case call and no state
        // change.
        if (pendingLanguage != selectedLanguage) {
            setAppLanguage()
            selectedLanguage = pendingLanguage
            // Only the checked item changes here; currentLanguage waits for applySelectedLanguage.
            mutableState.update { currentState ->
                currentState.copy(items = createLanguageItems(pendingLanguage))
            }
        }
    }

    fun checkAndUpdateAlias(aliasPattern: CharSequence, alias: String) {
        if (isValidPattern(aliasPattern, alias)) {
            // An empty but valid input restores the alias stored in global prefs. Null prefs or a
            // null stored alias leave the state as it is, and the collection keeps applying later
            // pref changes.
            if (alias.isEmpty()) {
                viewModelScope.launch(viewModelScope.coroutineContext) {
                    getGlobalUserPrefsFlowUseCase.safePrepare()
                        .collect { userPrefs ->
                            userPrefs?.alias?.let { storedAlias ->
                                updateAlias(storedAlias)
                            }
                        }
                }
            } else {
                updateAlias(alias)
            }
        }
    }

    fun enableOrDisableUpdateAlias(newAlias: String): Job =
        viewModelScope.launch {
            // Both sides are trimmed, so whitespace-only differences do not count. For example,
            // with alias "Sam" and input " Sam ", isAliasDifferent is false and false is emitted.
            // With alias null and input "Ana", all three checks pass if maxRetries is at least 3,
            // and true is emitted.
            val currentAlias = alias?.trim()
            val inputText = newAlias.trim()
            val isAliasDifferent: Boolean = currentAlias != inputText
            val isAliasNotEmpty: Boolean = newAlias.isNotEmpty()
            // The trimmed length is capped by kidsOnboardingConfig.maxRetries.
            val isInputValid: Boolean = inputText.length <= kidsOnboardingConfig.maxRetries
            val isAliasValid = isAliasDifferent && isAliasNotEmpty && isInputValid
            aliasValidChannel.emit(isAliasValid)
        }

    fun applySelectedLanguage() {
        // Commits the language last chosen in selectLanguage, or loaded by loadLanguages, to the
        // state.
        mutableState.update { currentState -> currentState.copy(currentLanguage = selectedLanguage) }
    }

    private fun setAppLanguage() {
        kidSetAppLanguageUseCase.safePrepare(pendingLanguage.appLanguage)
            .onEach {
                // pendingLanguage is read when the use case emits, not when the call was made.
                eventChannel.emit(Event.LanguageUpdated(pendingLanguage))
            }
            .launchIn(viewModelScope)
    }
}
