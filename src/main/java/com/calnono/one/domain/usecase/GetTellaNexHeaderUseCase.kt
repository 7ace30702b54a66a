/*
 * Exposes one MenuProvider header lookup as an input-less FlowUseCase that emits a
 * HeaderMenuModel; the dispatcher provider only goes to the base class.
 */
package com.calnono.one.domain.usecase

import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.menu.sections.MenuProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Gets the menu information for the header in the private area */
class GetTellaNexHeaderUseCase(
    private val repository: MenuProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, HeaderMenuModel>(dispatcherProvider) {

    /**
     * Cold flow: getHeaderMenu runs on each collection and emits once.
     */
    override fun prepareFlow(input: Unit): Flow<HeaderMenuModel> = flow {
        emit(repository.getHeaderMenu())
    }
}
