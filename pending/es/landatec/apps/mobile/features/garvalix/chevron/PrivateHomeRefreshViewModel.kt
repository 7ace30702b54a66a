/*
 * Reads and writes the swipe-to-refresh time lock, a Long value, through two use cases run by the
 * delegated safePrepare. Reading hands back a Flow for the caller to collect. Writing is started
 * inside the view model and reports nothing back.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.refresh.GetSwipeToRefreshTimeLockUseCase
import com.calnono.one.gp.domain.usecase.refresh.SetSwipeToRefreshTimeLockUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

@ContributesMultibinding(AppScope::class, ViewModel::class)
class PrivateHomeRefreshViewModel(private val getTimeLockUseCase: GetSwipeToRefreshTimeLockUseCase,
                                  private val setTimeLockUseCase: SetSwipeToRefreshTimeLockUseCase,
                                  safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    fun getTimeLock(): Flow<Long?> =
        safePrepare(getTimeLockUseCase, Unit)

    fun setTimeLock(timeLockInMillis: Long){
        // Launched in viewModelScope, so the write is cancelled if the view model is cleared
        // first.
        safePrepare(setTimeLockUseCase, timeLockInMillis)
            .launchIn(viewModelScope)
    }

}
