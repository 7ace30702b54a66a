/*
 * Builds the list of mailbox home items for the screen and publishes it as a StateFlow.
 * getMailboxHomeOptions combines the mailbox model flow with the under-13 flow. On each combined
 * emission it picks which option types apply, turns each one into a MailboxItem through
 * buildOption, and replaces the whole state. trackCategoryViewed separately launches the
 * category-viewed use case. Both flows are launched in viewModelScope, so they end when the view
 * model is cleared.
 */
package com.calnono.one.pl.mailbox.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.mailbox.domain.usecase.CategoryViewedUseCase
import com.calnono.one.pl.mailbox.domain.usecase.GetMailboxHomeOptionsUseCase
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.mailbox.ExtraInfoItem
import app.mailbox.MailboxItem
import app.mailbox.MailboxItemAction
import notifications2.NotificationsCounts
import resources.ResourceIds

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class ObdaRiaHomeViewModel @Inject constructor(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getMailboxHomeOptionsUseCase: GetMailboxHomeOptionsUseCase,
    private val categoryViewedUseCase: CategoryViewedUseCase,
    private val getIsUserUnder13UseCase: GetIsUserUnder13UseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Entries in options may be null when an option needs an offer the model lacks.
     */
    data class State(val carouselOptions: List<Any?> = listOf(), val options: List<MailboxItem?> = listOf())

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * combine emits only after both flows have produced a value, then again whenever either one
     * emits. Each time it rebuilds options from scratch, and carouselOptions is reset to empty.
     */
    fun getMailboxHomeOptions() {
        getMailboxHomeOptionsUseCase.safePrepare()
            .combine(getIsUserUnder13UseCase.safePrepare()) { mailboxModel, isUserUnder13 ->
                mutableState.value = State(
                    options = when {
                        // The under-13 check comes first, so such a user sees only NOTIFICATIONS
                        // even if they are also a proxy user.
                        isUserUnder13 -> arrayOf(ObdaRiaHomeOptionType.NOTIFICATIONS)
                        // Proxy users get no NOTIFICATIONS entry; everyone else gets all three
                        // entries in declaration order.
                        mailboxModel.isProxyUser -> arrayOf(
                            ObdaRiaHomeOptionType.ONLINE_MAIL,
                            ObdaRiaHomeOptionType.MONITORING_INCIDENTS
                        )

                        else -> ObdaRiaHomeOptionType.entries.toTypedArray()
                    }
                        .map { mailboxOption ->
                            when (mailboxOption) {
                                // This guarded branch is tested before the plain ONLINE_MAIL
                                // branch. With the inbox enabled, the item navigates to
                                // SHOW_SHORTLY_TOAST and carries no offer input.
                                ObdaRiaHomeOptionType.ONLINE_MAIL if mailboxModel.onlineMessagesInboxEnabled -> {
                                    buildOption(
                                        type = mailboxOption,
                                        deeplink = CoreNavigation.SHOW_SHORTLY_TOAST,
                                        notificationsSummary = mailboxModel.notificationsCounts
                                    )
                                }

                                // When the inbox is disabled, the item exists only if setUpOffer
                                // is present; otherwise the list holds null at this position.
                                ObdaRiaHomeOptionType.ONLINE_MAIL -> mailboxModel.setUpOffer?.let { offer ->
                                    buildOption(
                                        type = mailboxOption,
                                        offer = offer,
                                        notificationsSummary = mailboxModel.notificationsCounts
                                    )
                                }

                                // Always built, using the enum's NOTIFICATION_INBOX_HOME target,
                                // plus an extra-info link that opens SHORTCUT_ALERTS24.
                                ObdaRiaHomeOptionType.NOTIFICATIONS -> buildOption(
                                    type = mailboxOption,
                                    extraInfo = ExtraInfoItem(
                                        ResourceIds.notificationsExtraInfo,
                                        MailboxItemAction(PolandWebViewNavigation.SHORTCUT_ALERTS24)
                                    ),
                                    notificationsSummary = mailboxModel.notificationsCounts
                                )

                                // Needs monitoringIncidentsOffer, otherwise null. A null summary
                                // makes its counter 0.
                                ObdaRiaHomeOptionType.MONITORING_INCIDENTS -> mailboxModel.monitoringIncidentsOffer?.let { offer ->
                                    buildOption(
                                        type = mailboxOption, offer = offer,
                                        location = Location.INBOX.MONITORING_INCIDENTS,
                                        notificationsSummary = null
                                    )
                                }
                            }
                        }.toList()
                )
            }.launchIn(viewModelScope)
    }

    /**
     * An explicit deeplink overrides type.deeplink. An offer becomes OfferInput with the given
     * location. The counter is the count of the first entry whose category matches the type. For
     * example, with counts [NOTIFICATIONS=3, ONLINE_CORRESPONDENCE=5], ONLINE_MAIL gets 5. A
     * missing summary or no match gives 0.
     */
    private fun buildOption(
        type: ObdaRiaHomeOptionType,
        extraInfo: ExtraInfoItem? = null,
        deeplink: InternalNavigation? = null,
        offer: Offer? = null,
        location: GartaZaLocation? = null,
        notificationsSummary: NotificationsCounts?
    ) = MailboxItem(
        title = type.title,
        description = type.description,
        notificationNumberDescription = type.notificationNumberDescription,
        icon = type.icon,
        action = MailboxItemAction(
            navigation = deeplink ?: type.deeplink,
            navigationInputData = offer?.let {
                // location is null for every caller except monitoring incidents.
                OfferInput(offerId = offer.id, location = location)
            },
            event = type.event
        ),
        extraInfo = extraInfo,
        tag = type.tag,
        notificationsCounter = notificationsSummary?.notificationCount
            ?.firstOrNull { type.isCategory(it.category) }?.count ?: 0
    )

    /**
     * Each call starts an independent collection; nothing is returned or stored in state.
     */
    fun trackCategoryViewed() {
        categoryViewedUseCase.safePrepare()
            .launchIn(viewModelScope)
    }
}
