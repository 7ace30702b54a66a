/*
 * Builds the removal view model for Dagger from an error mapper and four standing-order use cases.
 * The factory keeps providers rather than instances, so nothing is resolved until get() runs.
 * get() resolves every provider on each call and passes the results to createViewModel, which
 * calls the view model constructor. create only wraps providers and resolves none of them.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ConfirmRemoveStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.SetUpRemoveStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ValidateOtpStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ValidateSignatureStandingOrderUseCase

/**
 * Holding providers defers creating the mapper and use cases until a view model is actually
 * requested.
 */
class RemoveStandingOrderViewModelFactory(
        private val errorMapper: a_2<GlobalErrorMapper>,
        private val validateOtpStandingOrderUseCase: a_2<ValidateOtpStandingOrderUseCase>,
        private val validateSignatureStandingOrderUseCase: a_2<ValidateSignatureStandingOrderUseCase>,
        private val setUpRemoveStandingOrderUseCase: a_2<SetUpRemoveStandingOrderUseCase>,
        private val confirmRemoveStandingOrderUseCase: a_2<ConfirmRemoveStandingOrderUseCase>
) : e_2<RemoveStandingOrderViewModel> {

    /**
     * Each call builds a new view model and calls get() on all five providers; whether those
     * return shared instances depends on how the providers are scoped.
     */
    override fun get(): RemoveStandingOrderViewModel = createViewModel(
            errorMapper.get(),
            validateOtpStandingOrderUseCase.get(),
            validateSignatureStandingOrderUseCase.get(),
            setUpRemoveStandingOrderUseCase.get(),
            confirmRemoveStandingOrderUseCase.get()
    )

    companion object {
        // Returns a factory wrapping the same providers, without resolving any of them.
        @JvmStatic
        fun create(
                errorMapper: a_2<GlobalErrorMapper>,
                validateOtpStandingOrderUseCase: a_2<ValidateOtpStandingOrderUseCase>,
                validateSignatureStandingOrderUseCase: a_2<ValidateSignatureStandingOrderUseCase>,
                setUpRemoveStandingOrderUseCase: a_2<SetUpRemoveStandingOrderUseCase>,
                confirmRemoveStandingOrderUseCase: a_2<ConfirmRemoveStandingOrderUseCase>
        ): RemoveStandingOrderViewModelFactory =
                RemoveStandingOrderViewModelFactory(
                        errorMapper,
                        validateOtpStandingOrderUseCase,
                        validateSignatureStandingOrderUseCase,
                        setUpRemoveStandingOrderUseCase,
                        confirmRemoveStandingOrderUseCase
                )

        // Builds the view model directly from ready instances, which lets callers skip the
        // providers; the arguments are passed to the constructor in the same order they are
        // received.
        @JvmStatic
        fun createViewModel(
                errorMapper: GlobalErrorMapper,
                validateOtpStandingOrderUseCase: ValidateOtpStandingOrderUseCase,
                validateSignatureStandingOrderUseCase: ValidateSignatureStandingOrderUseCase,
                setUpRemoveStandingOrderUseCase: SetUpRemoveStandingOrderUseCase,
                confirmRemoveStandingOrderUseCase: ConfirmRemoveStandingOrderUseCase
        ): RemoveStandingOrderViewModel =
                RemoveStandingOrderViewModel(
                        errorMapper,
                        validateOtpStandingOrderUseCase,
                        validateSignatureStandingOrderUseCase,
                        setUpRemoveStandingOrderUseCase,
                        confirmRemoveStandingOrderUseCase
                )
    }
}
