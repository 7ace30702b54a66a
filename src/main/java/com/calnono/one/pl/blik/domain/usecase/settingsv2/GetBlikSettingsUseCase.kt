/*
 * Builds a BlikSettingsModel by combining the repository's screen state with two more sources: a
 * contactless state source and a validity check. The other sources are read only after
 * getScreenState succeeds. On failure their methods are not called, and the error is passed on
 * with its type kept. On success the model is assembled from five sections in a fixed constructor
 * order: phone transfer, limits, payments, contactless and no-code settings.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import blik.settings.BlikSettingsModel
import blik.settings.PaymentsSettingsState as PelmeVoFlowPresentationErrorType
import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import app.sca2.PelmeVoStateSource
import app.customerform.Validatable
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2
import app.core.result.Result2.Failure
import app.core.result.Result2.Success

class GetBlikSettingsUseCase(
    private val settingsRepository: PelmeVoFlowContract,
    private val contactlessStateRepository: PelmeVoStateSource,
    private val polandKidsAppRepository: Validatable,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<BlikSettingsModel, PelmeVoFlowPresentationErrorType>>(
    dispatcherProvider
) {

    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<BlikSettingsModel, PelmeVoFlowPresentationErrorType>> = flowOf {
        // Branching on the result first means a Failure costs a single repository call and nothing
        // else is touched.
        when (val result = settingsRepository.getScreenState()) {
            is Success -> {
                val userSettings = result.data
                // Most values are copied field by field from userSettings; the exception is the
                // third LimitsSettings argument, which is the negation of isValid, so a valid
                // check gives false there.
                Success(
                    BlikSettingsModel(
                        BlikSettingsModel.PhoneTransferSettings(
                            userSettings.isPhoneTransferEnabled,
                            userSettings.isPhoneTransferNumberMismatched
                        ),
                        BlikSettingsModel.LimitsSettings(
                            userSettings.dailyWithdrawalLimit,
                            userSettings.dailyShoppingLimit,
                            polandKidsAppRepository.isValid.not()
                        ),
                        BlikSettingsModel.PaymentsSettings(
                            userSettings.isBlikBeforeEnabled,
                            userSettings.isMicroPaymentEnabled
                        ),
                        if (contactlessStateRepository.isEnabled()) {
                            // isRequired is read only when isEnabled returns true, and its
                            // negation becomes the Activated flag; for example, required true
                            // gives Activated(false).
                            BlikSettingsModel.ContactlessPaymentsSettings.Activated(contactlessStateRepository.isRequired().not())
                        } else {
                            BlikSettingsModel.ContactlessPaymentsSettings.Deactivated
                        },
                        BlikSettingsModel.NoCodePaymentsSettings(
                            userSettings.noCodeAccountLabel,
                            userSettings.areNoCodeTransactionDetailsVisibleBeforeLogin
                        )
                    )
                )
            }

            is Failure -> Failure(result.error)
        }
    }

}
