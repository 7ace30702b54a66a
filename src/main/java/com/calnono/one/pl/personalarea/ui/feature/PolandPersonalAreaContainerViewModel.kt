/*
 * Turns the personal area access type from GetAccessTypeUseCase into one-shot events for the
 * container screen. getAccessType starts a coroutine in viewModelScope that collects the use
 * case's flow. It maps each value to a ContainerEvent and sends it through a private Channel. A
 * failure upstream is logged and sent as ErrorEvent. The screen reads these events from eventFlow,
 * so it must be collecting for any send to finish.
 */
package com.calnono.one.pl.personalarea.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.personalarea.navigation.PersonalAreaAccessType
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaAccessType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import util.extensions.logTag
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.logAny

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PolandPersonalAreaContainerViewModel(
    private val getPersonalAreaAccessTypeUseCase: GetAccessTypeUseCase
) : ViewModel() {

    /**
     * With no capacity given this is a rendezvous channel: each send suspends until a collector
     * takes the event, and nothing is buffered for later.
     */
    private val eventChannel = Channel<ContainerEvent>()
    /**
     * receiveAsFlow hands each event to just one collector, so two collectors would split the
     * events between them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each call launches a new collection; the job is cancelled when the view model is cleared.
     */
    fun getAccessType() = viewModelScope.launch(viewModelScope.coroutineContext) {
         // catch handles only failures upstream of it, so an exception thrown inside collect does
         // not become an ErrorEvent.
         getPersonalAreaAccessTypeUseCase.prepare(Unit).catch { error ->

             logAny(logTag(), error)
             // After catch runs, the flow completes, so no further access types are turned into
             // events.
             eventChannel.send(ContainerEvent.ErrorEvent)

         }.collect { accessType ->

             when (accessType) {
                 PersonalAreaAccessType.TO_EXPENSE_BUDGET -> {
                     eventChannel.send(ContainerEvent.ExpenseBudgetEvent)
                 }

                 PersonalAreaAccessType.TO_USER_DATA -> {
                     eventChannel.send(ContainerEvent.UserDataEvent)
                 }

                 PersonalAreaAccessType.TO_DISPLAY_OPTIONS -> {
                     eventChannel.send(ContainerEvent.DisplayOptionsEvent)
                 }

                 PersonalAreaAccessType.TO_SECURITY_ZONE -> {
                     eventChannel.send(ContainerEvent.WelmeNoEvent)
                 }

                 // The when branches compare by equality, so values of both access type classes
                 // can be matched; any other value falls to the else branch and sends
                 // FallbackEvent.
                 PolandPersonalAreaAccessType.TO_AUTOPAY_CONSENT -> {
                     eventChannel.send(ContainerEvent.AutopayConsentEvent)
                 }

                 PolandPersonalAreaAccessType.PRIVACY_POLICY -> {
                     eventChannel.send(ContainerEvent.PrivacyPolicyEvent)
                 }

                 else -> eventChannel.send(ContainerEvent.FallbackEvent)

             }
         }
    }

    /**
     * Every event is an object singleton, so receivers can match them with is or ==.
     */
    sealed class ContainerEvent {
        object ExpenseBudgetEvent : ContainerEvent()
        object FallbackEvent : ContainerEvent()
        object ErrorEvent : ContainerEvent()
        object UserDataEvent : ContainerEvent()
        object DisplayOptionsEvent : ContainerEvent()
        object WelmeNoEvent : ContainerEvent()

        object PrivacyPolicyEvent : ContainerEvent()
        object AutopayConsentEvent : ContainerEvent()
    }
}
