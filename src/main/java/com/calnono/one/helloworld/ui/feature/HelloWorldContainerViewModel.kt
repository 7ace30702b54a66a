/*
 * Gives the container screen its access type as a flow, and hides any error from that lookup. The
 * safe-flow behaviour is reached by delegating SafeFlowUseCaseDelegate to the injected instance.
 */
package com.calnono.one.helloworld.ui.feature

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.catch

/**
 * Anvil binds this class as a ViewModel in the multibinding set of the scope imported as b_2.
 */
@ContributesMultibinding(
    scope = b_2::class,
    boundType = ViewModel::class
)
class HelloWorldContainerViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getHelloWorldAccessTypeUseCase: GetAccessTypeUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate{
    /**
     * Each call builds a new flow with Unit as input. Collectors see emitted values or a normal
     * completion, never an upstream exception.
     */
    fun getAccessType() = getHelloWorldAccessTypeUseCase.safePrepare(Unit)
        // Errors are ignored here and simply end the flow
        .catch {  }
}
