/*
 * Exposes one MenuListProvider menu lookup as an input-less FlowUseCase; the dispatcher provider
 * only goes to the base class.
 */
package com.calnono.one.domain.usecase

import com.calnono.one.domain.model.MenuModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.menu.sections.MenuListProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Consult the menu information for the public area */
class GetPublicMenuDataUseCase(
    private val repository: MenuListProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<MenuModel>>(dispatcherProvider) {

    /**
     * Cold flow: getMenus runs on each collection and emits once, and its errors reach the
     * collector.
     */
    override fun prepareFlow(input: Unit): Flow<List<MenuModel>> = flow {
        emit(repository.getMenus())
    }
}
