/*
 * Contributes to the AppScope graph a single, non-multibound binding that supplies
 * SafeFlowUseCaseDelegate.Default wherever SafeFlowUseCaseDelegate is requested.
 */
package com.calnono.one.domain.error

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

@InternalBindingMarker(
    isMultibinding = false,
    originClass = SafeFlowUseCaseDelegate.Default::class,
    rank = Int.MIN_VALUE
)
@ContributesTo(scope = AppScope::class)
public interface Default_SafeFlowUseCaseDelegate_Singleton_BindingModule_cd113f6c {
    /**
     * The parameter is the concrete implementation, and the return type is the interface it is
     * bound to.
     */
    public fun bindSafeFlowUseCaseDelegate(`real`: SafeFlowUseCaseDelegate.Default): SafeFlowUseCaseDelegate
}
