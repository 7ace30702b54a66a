/*
 * Builds JalroTiaViewModel instances from two providers. get() pulls a value from each provider on
 * every call and passes both to newInstance, which calls the constructor. create only wraps the
 * providers, so no dependency is resolved until get() runs.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.UpdatePspAliasUseCase

class JalroTiaViewModel_Factory(
    private val updatePspAliasUseCase: a_2<UpdatePspAliasUseCase>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>
) : e_2<JalroTiaViewModel> {

    override fun get(): JalroTiaViewModel {
        // Arguments are passed in constructor order: the use case first, then the error mapper.
        return newInstance( updatePspAliasUseCase.get(),
         globalErrorMapper.get())
    }

    companion object{


        @JvmStatic
        fun create(
            updatePspAliasUseCase: a_2<UpdatePspAliasUseCase>,
            globalErrorMapper: a_2<GlobalErrorMapper>
        ): JalroTiaViewModel_Factory {
            return JalroTiaViewModel_Factory(updatePspAliasUseCase, globalErrorMapper)
        }

        @JvmStatic
        fun newInstance(
            updatePspAliasUseCase: UpdatePspAliasUseCase,
            globalErrorMapper: GlobalErrorMapper
        ): JalroTiaViewModel {
            return JalroTiaViewModel(updatePspAliasUseCase, globalErrorMapper)
        }
    }
}
