/*
 * Wraps MenuProvider.getFooterMenu in a flow that emits its result once. The element type is
 * nullable, so collectors must handle a null footer as an emitted value.
 */
package com.calnono.one.domain.usecase

import app.menu.sections.MenuProvider
import com.calnono.one.domain.model.FooterMenuModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTellaNexFooterUseCase @Inject constructor(
    private val repository: MenuProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, FooterMenuModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<FooterMenuModel?> = flow {
        emit(repository.getFooterMenu())
    }
}
