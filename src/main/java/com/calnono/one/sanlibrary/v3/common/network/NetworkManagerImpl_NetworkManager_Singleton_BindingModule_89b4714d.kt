/*
 * Contributes a Singleton-scope binding so that requests for ConnectivityChecker are satisfied
 * with NetworkManagerImpl.
 */
package com.calnono.one.sanlibrary.v3.common.network

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import connectivity2.ConnectivityChecker
import javax.inject.Singleton

@ContributesTo(Singleton::class)
@InternalBindingMarker(
    originClass = NetworkManagerImpl::class,
    isMultibinding = false,
    rank = Int.MIN_VALUE
)
public interface NetworkManagerImpl_NetworkManager_Singleton_BindingModule_89b4714d {
    public fun bindNetworkManager(real: NetworkManagerImpl): ConnectivityChecker
}
