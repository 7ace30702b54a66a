/*
 * Builds SendMoneyHistoricalViewModel from Providers of its four dependencies. create only wraps
 * the providers and resolves nothing. The providers are asked for values only when get runs, and
 * get then hands the values to newInstance, which calls the constructor.
 */
package com.calnono.one.sendmoney.ui.feature.history

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.domain.usecase.home.GetLisboaGarvaRenUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import app.resources5.LocalizedStrings

class SendMoneyHistoricalViewModelFactory(
    private val getGarvaRenUseCase: a_2<GetLisboaGarvaRenUseCase>,
    private val setSelectedTransferUseCase: a_2<SetSelectedTransferUseCase>,
    private val timeManager: a_2<TimeManager>,
    private val stringLoader: a_2<LocalizedStrings>
) : e_2<SendMoneyHistoricalViewModel> {

    /**
     * Each call builds a new view model; whether the dependencies are shared across calls depends
     * on each provider's own scoping.
     */
    override fun get(): SendMoneyHistoricalViewModel = newInstance(
        getGarvaRenUseCase.get(),
        setSelectedTransferUseCase.get(),
        timeManager.get(),
        stringLoader.get()
    )

    companion object {
        @JvmStatic
        fun create(
            getGarvaRenUseCase: a_2<GetLisboaGarvaRenUseCase>,
            setSelectedTransferUseCase: a_2<SetSelectedTransferUseCase>,
            timeManager: a_2<TimeManager>,
            stringLoader: a_2<LocalizedStrings>
        ) = SendMoneyHistoricalViewModelFactory(
            getGarvaRenUseCase, setSelectedTransferUseCase, timeManager, stringLoader
        )

        // Arguments go to the constructor in this exact order, so it must match the constructor's
        // parameter order.
        @JvmStatic
        fun newInstance(
            getGarvaRenUseCase: GetLisboaGarvaRenUseCase,
            setSelectedTransferUseCase: SetSelectedTransferUseCase,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings
        ): SendMoneyHistoricalViewModel = SendMoneyHistoricalViewModel(
            getGarvaRenUseCase, setSelectedTransferUseCase, timeManager, stringLoader
        )
    }
}
