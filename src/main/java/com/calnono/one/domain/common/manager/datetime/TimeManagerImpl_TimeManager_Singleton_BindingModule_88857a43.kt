/*
 * Dagger module placed in the Singleton scope that answers every request for TimeManager with
 * TimeManagerImpl.
 */
package com.calnono.one.domain.common.manager.datetime

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Binds
import javax.inject.Singleton

@InternalBindingMarker(isMultibinding = false, originClass = TimeManagerImpl::class, rank = Int.MIN_VALUE)
@ContributesTo(Singleton::class)
interface TimeManagerImpl_TimeManager_Singleton_BindingModule_88857a43 {
    @Binds
    fun bindTimeManager(real: TimeManagerImpl): TimeManager
}
