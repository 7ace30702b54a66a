/*
 * Runs the onboarding welcome step: on construction it puts the user's label into the state,
 * loadLanguages builds the language rows once the current app language arrives, and picking a
 * different row applies that language. Screen data is exposed as a StateFlow of State, while
 * one-off results go out through two shared flows: LanguageUpdated events and booleans telling
 * whether an alias edit may be submitted. loadLanguages must emit before selectLanguage or
 * refreshCurrentLanguage run, since they read lateinit fields that only loadLanguages sets.
 */
package com.calnono.one.onboarding.ui.feature.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import com.calnono.one.onboarding.domain.usecase.GetAppLanguageUseCase
import com.calnono.one.presentation.delegate.LanguageLabelProvider
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import config.CoreConfig
import injection.config.AppScope
import feature.config.FeatureConfig
import kotlin.jvm.JvmInline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.mapping.getLanguageStringResId
import app.language.selector.LanguageSelectorItem
import app.resources5.LocalizedStrings
import textformat.filterByRegex
import textformat.normalizeText
import user.info.UserInfoSource

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class OnboardingWelcomeStepViewModel(
    private val stringLoader: LocalizedStrings,
    private val coreConfig: CoreConfig,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val decorator: UserInfoSource,
    private val getAppLanguageUseCase: GetAppLanguageUseCase,
    private val setAppLanguageUseCase: SetAppLanguageUseCase,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val onboardingConfig: FeatureConfig,
) : ViewModel(), LanguageLabelProvider, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * These three are assigned together on each loadLanguages emission; reading any of them before
     * the first one throws UninitializedPropertyAccessException.
     */
    private lateinit var languages: List<Language>
    private lateinit var currentLanguage: Language
    private lateinit var selectedLanguage: Language

    data class State(
        val alias: CharSequence? = null,
        val items: List<LanguageSelectorItem> = emptyList(),
        val currentLanguage: Language? = null,
    )

    sealed interface UiEvent {
        @JvmInline
        value class LanguageUpdated(val language: Language) : UiEvent
    }

    /**
     * Holds only what updateAlias stored, so it stays null after getAlias fills the state alias;
     * enableOrDisableUpdateAlias compares edits against this value.
     */
    private var alias: String? = null
    /**
     * Default MutableSharedFlow has no replay, so a value emitted while nothing collects is lost.
     */
    private val aliasChannel = MutableSharedFlow<Boolean>()
    val aliasEnabledFlow = aliasChannel.asSharedFlow()


    private val stateFlowMutable = MutableStateFlow(State())
    private val stateFlow: StateFlow<State> = stateFlowMutable.asStateFlow()
    fun getState() = stateFlow

    private val languageChannel = MutableSharedFlow<UiEvent>()
    val languageEvents: Flow<UiEvent> = languageChannel.asSharedFlow()

    init {
        getAlias()
    }

    override val languageLabelsSource: CoreConfig
        get() = coreConfig

    override val resources: LocalizedStrings
        get() = stringLoader

    fun refreshCurrentLanguage() {
        stateFlowMutable.update {
            it.copy(
                currentLanguage = currentLanguage
            )
        }
    }

    // The alias is accepted only when filtering it by the pattern keeps its full length.
    private fun matchesAliasPattern(aliasPattern: CharSequence, alias: String): Boolean {
        // A null result from filterByRegex never equals an Int length, so it is rejected too.
        return alias.filterByRegex(aliasPattern)?.length == alias.length
    }

    private fun setAppLanguage() {
        // selectedLanguage is read when the use case emits, not when this is called, so a
        // selection made in between is the one reported.
        setAppLanguageUseCase.safePrepare(selectedLanguage.appLanguage)
            .onEach {
                languageChannel.emit(
                    UiEvent.LanguageUpdated(selectedLanguage)
                )
            }
            .launchIn(viewModelScope)
    }

    private fun getAlias() =
        getUserDataUseCase.safePrepare()
            .onEach { user ->
                stateFlowMutable.update {
                    // Writes only the state alias; the alias field used for edit checks is left
                    // untouched.
                    it.copy(alias = decorator.formatUserLabel(user))
                }
            }
            .launchIn(viewModelScope)

    fun loadLanguages() {
        getAppLanguageUseCase.safePrepare()
            .filterNotNull()
            .onEach { current ->
                languages = Language.createAll(coreConfig.languageCodes)
                currentLanguage = current
                selectedLanguage = current
                stateFlowMutable.update {
                    it.copy(
                        items = createItems(current),
                        currentLanguage = currentLanguage
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only rows equal to selected are marked; passing null marks none.
     */
    private fun createItems(selected: Language?): List<LanguageSelectorItem> =
        languages.map { language ->
            LanguageSelectorItem(
                text = getLanguageDisplayName(language).toString().normalizeText(),
                enabled = true,
                selected = language == selected,
                testTag = getLanguageAppCode(language),
                flagDrawableId = getLanguageStringResId(language)
            )
        }

    fun selectLanguage(position: Int) {
        // position must index languages, otherwise this throws IndexOutOfBoundsException; picking
        // the already current row changes nothing and makes no language call.
        selectedLanguage = languages[position]
        if (selectedLanguage != currentLanguage) {
            currentLanguage = selectedLanguage
            stateFlowMutable.update {
                // State currentLanguage is not changed here; refreshCurrentLanguage republishes it
                // when the screen asks.
                it.copy(items = createItems(selectedLanguage))
            }
            setAppLanguage()
        }
    }

    fun updateAlias(alias: String) {
        this.alias = alias
        stateFlowMutable.update {
            it.copy(alias = alias)
        }
    }

    fun checkAndUpdateAlias(aliasPattern: CharSequence, alias: String) {
        when (matchesAliasPattern(aliasPattern, alias)) {
            true -> {
                // An empty alias that passes the pattern restores the saved alias from global
                // prefs instead; the collect keeps running, so every later prefs emission with a
                // non-null alias overwrites the field and state again.
                when (alias.isEmpty()) {
                    true -> {
                        viewModelScope.launch(viewModelScope.coroutineContext) {
                            getGlobalUserPrefsFlowUseCase.safePrepare()
                                .collect { prefs ->
                                    prefs?.alias?.let { updateAlias(it) }
                                }
                        }
                    }
                    false -> {
                        updateAlias(alias)
                    }
                }
            }
            false -> {
                // Do nothing
            }
        }
    }

    fun enableOrDisableUpdateAlias(newAlias: String) =
        viewModelScope.launch {
            var isValid = false
            // Example: stored "Ann" and edit " Ann " trim equal, so false; "Bob" with a limit of
            // 10 gives true. Whitespace-only input is not empty and trims to length 0, so it
            // passes when it differs from the stored alias.
            if (alias?.trim() != newAlias.trim()) {
                if (newAlias.isNotEmpty() && newAlias.trim().length <= onboardingConfig.limit) {
                    isValid = true
                }
            }
            // Emits on every call, false included, so collectors can disable the control as well
            // as enable it.
            aliasChannel.emit(isValid)
        }
}
