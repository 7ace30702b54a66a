/*
 * Wraps legacy and newer use cases as flows for a screen. One-shot actions run through
 * handled(...) on Dispatchers.IO. Shortcut lists and discrete-mode changes are instead pushed into
 * channels by coroutines launched in viewModelScope, then exposed as flows. Those channel-backed
 * flows only produce values after getDrateLor or toggleDiscreteMode has been called, and each
 * value reaches a single collector.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.allshortcuts.domain.navigation.AllShortcutsNavigation
import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.pg_cases.OwnershipUseCase
import es.landatec.apps.mobile.android.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import app.zenvevel.usecase2.TrackGartaZaUseCase
import app.core.result.failure
import app.core.result.success
import app.shortcuts.options.ShortcutOptionType
import app.dependencies.UseCaseProvider

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BasePgViewModel constructor(private val provider: UseCaseProvider,
                                  private val legacyProvider: UseCaseFactory, private val getShortcutsCategorizedUseCase: GetShortcutsCategorizedUseCase,
                                  safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate) : BaseViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Emits the data-store result only when it is ok; on an error result the flow completes
     * without emitting anything.
     */
    fun checkPGNavigation() = handled(
        flow {
            val response = legacyProvider.createDataStoreUseCase().run()
            if (response.isOkResult()) {
                emit(response.getOkResult())
            }
        }.flowOn(Dispatchers.IO),
    )
    /**
     * Builds the activation input from the location and offer and emits Unit only on an ok result;
     * all three error handlers passed to handled are no-ops.
     */
    fun closeLocation(location: GartaZaLocation, offer: Offer) = handled(
        flow {
            val response =
                legacyProvider.createActivationUseCase(
                    TrackGartaZaUseCase.GartaZaInput(
                        location,
                        offer,
                    ),
                ).run()
            if (response.isOkResult()) {
                emit(Unit)
            }
        }.flowOn(Dispatchers.IO),
        noOpErrorHandler(),
        noOpErrorHandler(),
        noOpErrorHandler(),
    )
    /**
     * Rendezvous channel: send in getDrateLor suspends until a collector of getShortcuts takes the
     * list, and receiveAsFlow hands each list to one collector only.
     */
    private val shortcutsChannel = Channel<List<NavigationOption>>()
    private val shortcuts = shortcutsChannel.receiveAsFlow()
    fun getShortcuts(): Flow<List<NavigationOption>> = shortcuts

    fun getNotificationCounts() = provider.getNotificationCountsUseCase().safePrepare({})

    /**
     * Unlike the other handled flows, this one emits in both cases, wrapping an ok result in
     * success and an error in failure carrying the StringErrorOutput description.
     */
    fun getPGProducts() = handled(
            flow {
                val response = legacyProvider.createPgCheckUseCase().run()
                if (response.isOkResult()) {
                    emit(success(response.getOkResult()))
                } else {
                    emit(failure(Throwable((response.getErrorResult() as StringErrorOutput).errorDesc)))
                }
            }.flowOn(Dispatchers.IO),
    )
    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared; each call
     * starts another collector sending into the same channel.
     */
    fun getDrateLor() {
        getShortcutsCategorizedUseCase.safePrepare()
            .onEach {
                // Only ACTIVITY options are sent, and a null lookup becomes an empty list. The
                // size check counts allOptions, so with 5 options in total and 3 of type ACTIVITY
                // the list sent has 4 entries.
                shortcutsChannel.send(
                    (it.getOptionsFor(ShortcutOptionType.ACTIVITY) ?: emptyList()).let { shortcuts ->
                        // With more than four options an "all shortcuts" entry is appended
                        if (it.allOptions.size > 4) {
                            shortcuts +
                                NavigationOption(
                                    AllShortcutsNavigation.ALL_SHORTCUTS,
                                    availabilityType = AvailabilityType.AVAILABLE,
                                )
                        } else {
                            shortcuts
                        }
                    },
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same unbuffered pattern as the shortcuts channel; toggleDiscreteMode is its only sender.
     */
    private val discreteModeChannel = Channel<Boolean>()
    private val discreteMode = discreteModeChannel.receiveAsFlow()
    fun getDiscreteMode(): Flow<Boolean> = discreteMode
    /**
     * Reads the state straight from the use case, independent of the toggle events on
     * getDiscreteMode.
     */
    fun getDiscreteModeStatus(): Flow<Boolean> = provider.getDiscreteModeUseCase().safePrepare()
    /**
     * Sends true for every value the toggle use case emits, signalling that a toggle happened
     * rather than carrying the new mode, which comes from getDiscreteModeStatus.
     */
    fun toggleDiscreteMode() =
        provider.toggleDiscreteModeUseCase().safePrepare()
            .onEach { discreteModeChannel.send(true) }
            .launchIn(viewModelScope)
    /**
     * The request result is not checked: Unit is emitted as soon as run returns.
     */
    fun setPgInterventionType(filter: OwnershipProfile) = handled(
        flow {
            legacyProvider.createPgRequestUseCase(
                OwnershipUseCase.Params(filter),
            ).run()
            emit(Unit)
        }.flowOn(Dispatchers.IO),
    )
}
