/*
 * Emits one list of section menus and picks its source by a flag. When isPgEnabled() is true, the
 * list comes from SectionMenuProvider; otherwise it comes from MenuProvider. The check runs at
 * collection time, so each collection can pick a different source.
 */
package com.calnono.one.domain.usecase

import app.menu.sections.MenuProvider
import app.menu.sections.SectionMenuProvider
import com.calnono.one.domain.model.SectionMenuModelList
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTellaNexDataUseCase @Inject constructor(
    private val repository: MenuProvider,
    private val kidsRepository: SectionMenuProvider,
    private val userPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<SectionMenuModelList>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<SectionMenuModelList>> = flow {
        // Only one provider is queried per collection, and the other is not called.
        if (userPrefsRepository.isPgEnabled()) {
            emit(kidsRepository.getSectionMenus())
        } else {
            emit(repository.getSectionMenus())
        }
    }
}
