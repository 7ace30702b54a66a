/*
 * Drives the LordaTix home screen by loading section content as a chain of flows. The section id
 * is read from the shared Store through a property delegate. The search bar flag is loaded first,
 * each of its emissions loads shortcuts, and each shortcut emission loads FAQs. Results are
 * exposed as two read-only StateFlows, state and faqs. Expand and helpful-vote actions rewrite the
 * faqs list, and webview data is written into the Store under its own key.
 */
package com.calnono.one.lordatix.ui.feature.home

import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixEnableSearchBarUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixFaqsUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixShortcutsUseCase
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.squareup.anvil.annotations.ContributesMultibinding
import lordatix.LordaTixShortcutInfoModel
import lordatix.FaqActionDataModel
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Anvil contributes this class to the AppScope multibinding under the ViewModel type, so it is
 * injected wherever ViewModels are collected.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LordaTixHomeViewModel @Inject constructor(
    private val faqsUseCase: GetLordaTixFaqsUseCase,
    private val enableSearchBarUseCase: GetLordaTixEnableSearchBarUseCase,
    private val shortcutsUseCase: GetLordaTixShortcutsUseCase,
    private val imageManager: ImageManager,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val sharedData: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowDelegate {

    private val sectionDataDelegate = SectionDataDelegate()
    private val webviewDataDelegate = WebviewDataDelegate()

    /**
     * These properties have no backing fields. Each read returns whatever the Store currently
     * holds under that data class's name key, and each write replaces it.
     */
    var lordaTixSectionData: LordaTixSectionData? by sectionDataDelegate
    var webViewData: WebviewData? by webviewDataDelegate

    /**
     * Until the loads emit, the screen shows the search bar, no shortcuts and an empty
     * configuration string.
     */
    private val mutableState = MutableStateFlow(
        State(
            showSearchBar = true,
            shortcuts = StateShortcuts(emptyList()),
            configuration = "",
        ),
    )

    val state = mutableState.asStateFlow()

    private val mutableFaqs = MutableStateFlow(listOf<LordaTixFaqItem>())
    val faqs = mutableFaqs.asStateFlow()

    /**
     * The init block must stay below the flow declarations. The loads it starts write to
     * mutableState and mutableFaqs, which would still be uninitialised if init ran first.
     */
    init {
        loadInitialSection()
    }

    private fun loadInitialSection() {
        // If the Store has no section data, or its sectionId is null, nothing loads and both flows
        // keep their initial values.
        lordaTixSectionData?.let {
            it.sectionId?.let { sectionId ->
                loadEnableSearchBar(sectionId)
            }
        }
    }

    private fun loadEnableSearchBar(sectionId: String) {
        enableSearchBarUseCase.safePrepare(
            sectionId,
        ).onEach { enableItem ->
            mutableState.getAndUpdate { viewState ->
                viewState.copy(showSearchBar = enableItem)
            }
            // Each emission of the search bar flow launches a fresh shortcuts collection, so two
            // emissions start two shortcut loads and, in turn, two FAQ loads.
            loadShortcuts(sectionId)
        }.launchIn(viewModelScope)
    }

    private fun loadShortcuts(sectionId: String) {
        // safePrepare is available on the use cases through the delegated SafeFlowUseCaseDelegate.
        shortcutsUseCase.safePrepare(sectionId).onEach { shortcutModel ->
            mutableState.getAndUpdate { viewState ->
                viewState.copy(
                    shortcuts = StateShortcuts(shortcutModel.shortcuts),
                    configuration = shortcutModel.configuration,
                )
            }
            loadFaqs(sectionId)
        }.launchIn(viewModelScope)
    }

    private fun loadFaqs(sectionId: String) {
        faqsUseCase.safePrepare(
            sectionId,
        ).onEach { faqs ->
            mutableFaqs.getAndUpdate {
                // The mapped list replaces the previous one, so expanded and helpful-vote states
                // set earlier are lost on reload.
                faqs.map { lordaTixFaq ->
                    lordaTixFaq.map(
                        imageManager = imageManager,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun setWebviewData(data: WebviewData) {
        webViewData = data
    }

    override val store: Store get() = sharedData

    /**
     * A null model or null fields become empty strings for the title and both URLs, while
     * parameters stays null.
     */
    fun showWebview(data: FaqActionDataModel?) {
        setWebviewData(
            WebviewData(
                data?.title.orEmpty(),
                data?.openUrl.orEmpty(),
                data?.closeUrl.orEmpty(),
                data?.parameters,
            ),
        )
    }

    // Expands the selected FAQ (or collapses it if already open) and collapses all the others
    fun toggleFaqExpanded(id: Int) {
        // Example: with FAQs 1, 2 and 3 and only 2 open, toggle(2) closes every FAQ, and toggle(3)
        // then opens only 3.
        mutableFaqs.getAndUpdate {
            mutableFaqs.value.map { faq ->
                faq.copy(
                    isExpanded = faq.id == id && !faq.isExpanded,
                )
            }
        }
    }

    /**
     * The item whose id matches is replaced by a copy of the passed faq rather than of the stored
     * one. Any other fields in the caller's copy therefore overwrite the stored values.
     */
    fun updateWasItHelpful(faq: LordaTixFaqItem, newState: LordaTixFaqItem.WasItHelpfulState) {
        mutableFaqs.getAndUpdate { faqs ->
            faqs.map { existingFaq ->
                if (existingFaq.id == faq.id) {
                    faq.copy(wasItHelpfulState = newState)
                } else {
                    existingFaq
                }
            }
        }
    }

    /**
     * Wraps the shortcut list so the shortcuts field of State has its own type.
     */
    data class StateShortcuts(val items: List<LordaTixShortcutInfoModel>)
    data class State(
        val showSearchBar: Boolean,
        val shortcuts: StateShortcuts,
        val configuration: String,
    )
}
