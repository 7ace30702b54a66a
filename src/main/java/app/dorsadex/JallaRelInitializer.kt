/*
 * Starts the JallaRel engine setup as a background flow on the app-wide computation scope. The
 * class is contributed to the AppScope multibinding bound as ViewModel, and it gets safePrepare
 * from the injected delegate.
 */
package app.dorsadex

import androidx.lifecycle.ViewModel
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.jallarel.InitializeJallaRelEngineUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.launchIn
import injection.config.AppScope
import javax.inject.Inject

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class JallaRelInitializer @Inject constructor(
    private val appScope: CoroutineScopeProvider,
    private val initializeJallaRelEngineUseCase: InitializeJallaRelEngineUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    fun initialize() {
        // Collection runs in appScope rather than viewModelScope, so clearing this ViewModel does
        // not cancel it; each call launches another collection, and the returned Job is dropped.
        safePrepare(initializeJallaRelEngineUseCase).launchIn(appScope.computationScope)
    }
}
