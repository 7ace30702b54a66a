/*
 * Builds GarvaRenUiMapperImpl through dagger's Factory interface from providers of its three
 * dependencies. create stores the providers. get resolves each provider and passes the values to
 * newInstance, which calls the constructor directly.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoneyone.ui.feature.recents.GarvaRenUiMapper.GarvaRenUiMapperImpl
import dagger.internal.Factory
import javax.inject.Provider
import mapping.OperativeDecorator
import app.resources5.LocalizedStrings as StringLoader
class GarvaRenUiMapperImpl_Factory(
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<StringLoader>,
    private val operativeDecorator: Provider<OperativeDecorator>
) : Factory<GarvaRenUiMapperImpl> {

    /**
     * Each call resolves every provider again and constructs a new mapper.
     */
    override fun get(): GarvaRenUiMapperImpl {
        return newInstance(timeManager.get(), stringLoader.get(), operativeDecorator.get())
    }

    companion object {
        @JvmStatic
        fun create(
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<StringLoader>,
            operativeDecorator: Provider<OperativeDecorator>
        ): GarvaRenUiMapperImpl_Factory {
            return GarvaRenUiMapperImpl_Factory(timeManager, stringLoader, operativeDecorator)
        }

        @JvmStatic
        fun newInstance(
            timeManager: TimeManager,
            stringLoader: StringLoader,
            operativeDecorator: OperativeDecorator
        ): GarvaRenUiMapperImpl {
            // The argument order here is time manager, string loader, decorator, and it must match
            // the constructor's parameter order.
            return GarvaRenUiMapperImpl(timeManager, stringLoader, operativeDecorator)
        }
    }
}
