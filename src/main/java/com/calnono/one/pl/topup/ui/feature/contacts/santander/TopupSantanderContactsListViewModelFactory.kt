/*
 * Builds TopupSantanderContactsListViewModel for Dagger from three providers. get() asks each
 * provider for a value on every call, then passes the values to newInstance. So each get() yields
 * a new ViewModel. The companion exposes direct construction from plain values, and create wraps
 * providers into a factory.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.santander

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import contacts.sections.ContactSectioner

class TopupSantanderContactsListViewModelFactory(
    private val mapperProvider: Provider<ContactSectioner>,
    private val getPhoneContactsUseCaseProvider: Provider<GetPhoneContactsUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<TopupSantanderContactsListViewModel> {
    /**
     * The three providers are read in constructor order. A provider that returns new objects gives
     * each ViewModel its own instances.
     */
    override fun get(): TopupSantanderContactsListViewModel =
        newInstance(
            mapperProvider.get(),
            getPhoneContactsUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )

    companion object {
        // Skips the providers entirely. Callers that already hold the dependencies can build the
        // ViewModel directly.
        @MethodMarker
        fun newInstance(
            mapper: ContactSectioner,
            getPhoneContactsUseCase: GetPhoneContactsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = TopupSantanderContactsListViewModel(
            mapper,
            getPhoneContactsUseCase,
            safeFlowUseCaseDelegate
        )

        // Only stores the providers. None of them is called until get() runs.
        @JvmStatic
        @MethodMarker
        fun create(
            mapper: Provider<ContactSectioner>,
            getPhoneContactsUseCase: Provider<GetPhoneContactsUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ) = TopupSantanderContactsListViewModelFactory(
            mapper,
            getPhoneContactsUseCase,
            safeFlowUseCaseDelegate
        )
    }
}
