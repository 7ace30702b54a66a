/*
 * Drives a language picker screen. Items are built from the language flow returned by
 * safePrepare() and exposed as a StateFlow. Row taps move the selection flag and track the chosen
 * language with its index. finishSelector either stores a changed language or only asks the screen
 * to close. selectedLanguage is set only when that flow emits a non-null language, and both public
 * methods read it, so they must not run before that.
 */
package com.calnono.one.personalarea.ui.feature.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import com.calnono.one.presentation.delegate.LanguageLabelProvider
import com.calnono.one.storage.userprefs.GetAppLanguageUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locale.mapping.LanguageStringMapper
import injection.config.AppScope
import app.language.selector.LanguageSelectorItem
import app.resources5.LocalizedStrings

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class OneSelectorLanguageViewModel(
    private val getAppLanguageUseCase: GetAppLanguageUseCase,
    private val setAppLanguageUseCase: SetAppLanguageUseCase,
    private val stringLoader: LocalizedStrings,
    private val coreConfig: CurrencyFormatOptions,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    LanguageLabelProvider,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val resources: LocalizedStrings
        get() = stringLoader

    override val languageLabelsSource: CurrencyFormatOptions
        get() = coreConfig

    /**
     * The order of this list defines item positions, so UI positions index straight into it.
     */
    private val languages = Language.createAll(languageLabelsSource.locales)
    private val mutableItems = MutableStateFlow<List<LanguageSelectorItem>>(emptyList())
    val items: StateFlow<List<LanguageSelectorItem>> = mutableItems.asStateFlow()
    /**
     * Holds the language and its index in languages. The index is used to clear the old row's
     * selected flag.
     */
    private lateinit var selectedLanguage: Pair<Language, Int>
    /**
     * Compared on finish to decide whether anything is stored, and on each tap to decide whether
     * LanguageChanged is sent.
     */
    private var initialLanguage: Language? = null

    /**
     * With no collector subscribed, emitted events are dropped.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        getAppLanguage()
    }

    private fun getAppLanguage() {
        getAppLanguageUseCase.safePrepare().onEach { language ->
            language?.let {
                selectedLanguage = it to languages.indexOf(it)
                initialLanguage = it
            }
            mutableItems.emit(
                languages.map {
                    // Compares against the emitted value, so a null language leaves every item
                    // unselected.
                    val isSelected = it == language
                    LanguageSelectorItem(
                        name = getLanguageDisplayName(it).toString(),
                        showNativeLanguage = true,
                        selected = isSelected,
                        subtitle = getLanguageAppCode(it),
                        countryFlag = LanguageStringMapper.getLanguageStringResId(it)
                    )
                }
            )
        }.launchIn(viewModelScope)
    }

    fun finishSelector() {
        if (selectedLanguage.first != initialLanguage) {
            // A LanguageUpdated event follows each emission of the set use case's flow.
            setAppLanguageUseCase.safePrepare(selectedLanguage.first.appLanguage).onEach {
                mutableEvents.emit(UiEvent.LanguageUpdated(selectedLanguage.first))
            }.launchIn(viewModelScope)
        } else {
            // An unchanged choice stores nothing and only closes.
            viewModelScope.launch {
                mutableEvents.emit(UiEvent.Close)
            }
        }
    }

    fun onSelectedLanguage(position: Int) {
        // Tapping the row that is already selected does nothing. For example, with row 0 selected,
        // tapping row 2 clears row 0, marks row 2 and sets selectedLanguage to languages[2] paired
        // with 2.
        if (selectedLanguage.second != position) {
            // Retry until the item list is swapped without a concurrent change in between
            do {
                val current = mutableItems.value
                val updated = current.toMutableList().apply {
                    set(selectedLanguage.second, get(selectedLanguage.second).copy(selected = false))
                    set(position, get(position).copy(selected = true))
                    selectedLanguage = languages[position] to position
                }
            } while (!mutableItems.compareAndSet(current, updated.toList()))
            // Tapping back to the starting language sends no change event.
            if (languages[position] != initialLanguage) {
                viewModelScope.launch {
                    mutableEvents.emit(UiEvent.LanguageChanged)
                }
            }
        }
    }

    /**
     * One-off outcomes for the screen, delivered through events.
     */
    sealed interface UiEvent {

        object Close : UiEvent

        class LanguageUpdated(val languageToUpdated: Language) : UiEvent

        object LanguageChanged : UiEvent

    }

}
