/*
 * Exposes whether the GP user chevron is available for a given navigation target, as LiveData
 * backed by the use case's flow.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import es.landatec.apps.domain.use_cases.pg_cases.GetGpUserChevronAvailabiltyUseCase
import kotlinx.coroutines.flow.catch
import injection.config.AppScope
/**
 * Contributed through Anvil to the ViewModel multibinding in AppScope. Each call to
 * isGpUserChevronAvailable builds a new LiveData, whose flow is collected in viewModelScope's
 * context once the LiveData gains an active observer.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class GpUserChevronViewModel(
    private val getGpUserChevronAvailabiltyUseCase: GetGpUserChevronAvailabiltyUseCase
): ViewModel() {
    // Errors from the use case end the flow without emitting a value.
    fun isGpUserChevronAvailable(navigation: InternalNavigation): LiveData<Boolean> =
        getGpUserChevronAvailabiltyUseCase.prepare(navigation).catch { }.asLiveData(viewModelScope.coroutineContext)
}
