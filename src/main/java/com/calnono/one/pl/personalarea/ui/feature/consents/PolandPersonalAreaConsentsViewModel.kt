/*
 * Builds the consent rows for the fragment and uses the visibility use case to decide whether the
 * marketing row appears. The init block collects the use case's flow through safePrepare, which
 * comes from the delegated SafeFlowUseCaseDelegate, inside viewModelScope, so collection stops
 * when the view model is cleared. Each emission rebuilds the whole list and replaces the LiveData
 * value.
 */
package com.calnono.one.pl.personalarea.ui.feature.consents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.consents.usecase.GetPersonalAreaMarketingConsentVisibilityUseCase
import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption
import com.squareup.anvil.annotations.ContributesMultibinding
import app.consents.ConsentsAreaArrowItem
import app.consents.ConsentsAreaItem
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.ResourceIds2
import app.strings.LocalizedText

@ContributesMultibinding(AppScope::class, ViewModel::class)
class PolandPersonalAreaConsentsViewModel @Inject constructor(
    getPersonalAreaMarketingConsentVisibilityUseCase: GetPersonalAreaMarketingConsentVisibilityUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as an empty list, so an observer attached before the first emission gets no rows
     * rather than null.
     */
    private val _consents = MutableLiveData<List<ConsentsAreaItem>>(emptyList())
    val consents: LiveData<List<ConsentsAreaItem>> = _consents

    init {
        getPersonalAreaMarketingConsentVisibilityUseCase.safePrepare()
            .onEach { showMarketingConsents -> updateConsents(showMarketingConsents) }
            .launchIn(viewModelScope)
    }

    /**
     * Row order is fixed: marketing first when shown, then other banks, autopay and cookies. For
     * example, false yields three rows and true yields four.
     */
    private fun updateConsents(showMarketingConsents: Boolean) {
        val items = mutableListOf<ConsentsAreaItem>()

        if (showMarketingConsents) {
            items.add(ConsentsAreaArrowItem(ConsentsAreaOption.MARKETING, LocalizedText(ResourceIds2.consentsMarketing)))
        }

        items.add(ConsentsAreaArrowItem(ConsentsAreaOption.OTHER_BANKS, LocalizedText(ResourceIds2.consentsLorroRen)))
        items.add(ConsentsAreaArrowItem(ConsentsAreaOption.AUTOPAY, LocalizedText(ResourceIds2.consentsAutopay)))
        items.add(ConsentsAreaArrowItem(ConsentsAreaOption.COOKIES, LocalizedText(ResourceIds2.consentsCookies)))

        // setValue requires the main thread, and the collection runs in viewModelScope, whose
        // dispatcher is the main one.
        _consents.value = items
    }
}
