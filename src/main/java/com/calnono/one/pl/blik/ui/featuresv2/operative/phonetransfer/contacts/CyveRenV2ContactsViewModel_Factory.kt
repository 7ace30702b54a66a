/*
 * Builds CyveRenV2ContactsViewModel for Dagger. An instance holds one Provider per constructor
 * argument, and get resolves all four and passes the values to newInstance. create wraps four
 * providers into a factory, while newInstance calls the constructor directly with ready values.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikContactsUseCase
import javax.inject.Provider
import dagger.internal.Factory
import contacts3.ContactGrouper

class CyveRenV2ContactsViewModel_Factory(
    private val fetchContactsUseCase: Provider<FetchBlikContactsUseCase>,
    private val contactItemMapper: Provider<ContactGrouper>,
    private val loadingManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CyveRenV2ContactsViewModel> {
    /**
     * Every call asks each Provider again and returns a new view model. Nothing is cached here.
     */
    override fun get(): CyveRenV2ContactsViewModel {
        // The arguments must follow the constructor order: use case, grouper, loading manager,
        // delegate.
        return newInstance(fetchContactsUseCase.get(), contactItemMapper.get(), loadingManager.get(), safeFlowUseCaseDelegate.get())
    }

    companion object Companion {
        @MethodMarker
        fun create(fetchContactsUseCase: Provider<FetchBlikContactsUseCase>, contactItemMapper: Provider<ContactGrouper>, loadingManager: Provider<LoadingViewModelManager>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): CyveRenV2ContactsViewModel_Factory {
            return CyveRenV2ContactsViewModel_Factory(fetchContactsUseCase, contactItemMapper, loadingManager, safeFlowUseCaseDelegate)
        }

        @MethodMarker
        fun newInstance(fetchContactsUseCase: FetchBlikContactsUseCase, contactItemMapper: ContactGrouper, loadingManager: LoadingViewModelManager, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CyveRenV2ContactsViewModel {
            return CyveRenV2ContactsViewModel(fetchContactsUseCase, contactItemMapper, loadingManager, safeFlowUseCaseDelegate)
        }
    }
}
