/*
 * Works out which BLIK shortcut groups and entries to show, and emits them once as an ordered map
 * from each menu option to its list of settings. prepareFlow gathers three inputs: the login
 * state, the customer category and the under-13 flag. buildShortcuts then turns the category and
 * the age flag into the map. The class also implements BlikCustomerContextProvider by delegating
 * to blikCustomerContextHandler.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikCustomerContextProvider
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBlikShortcutsContentUseCase(
    private val loginStateRepository: SessionStateHolder,
    private val customerRepository: CustomerContextProvider,
    private val polandKidsAppRepository: Validatable,
    private val blikCustomerContextHandler: BlikCustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Map<BlikMenuOption, List<BlikSettingType>>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    override fun prepareFlow(input: Unit): Flow<Map<BlikMenuOption, List<BlikSettingType>>> =
        flow {
            // Any login state other than LOGGED is treated as anonymous when the customer category
            // is resolved.
            val isUserForcedAnonymous = loginStateRepository.get() != LoginState.LOGGED

            val contextModel = BlikCustomerContextHandlerImpl.resolveCategory(
                customerContextProvider = customerRepository,
                isUserForcedAnonymous = isUserForcedAnonymous
            )

            // The isValid flag of this Validatable is read as the under-13 indicator.
            val isUserUnder13 = polandKidsAppRepository.isValid

            // Only the COMPANY category switches on the company layout; every other category gets
            // the private layout.
            emit(
                buildShortcuts(
                    blikSmeUi = contextModel == BlikCustomerCategoryModel.COMPANY,
                    isUserUnder13 = isUserUnder13
                )
            )
        }

    private fun buildShortcuts(
        blikSmeUi: Boolean,
        isUserUnder13: Boolean
    ): Map<BlikMenuOption, List<BlikSettingType>> {
        val moreOptions = mutableListOf<BlikSettingType>().apply {
            if (!isUserUnder13) {
                // Cheque is left out for users under 13, while WithoutCode is added for everyone.
                // When both appear, WithoutCode comes after Cheque, so a private adult gets
                // MoreOptions=[Cheque, WithoutCode].
                add(BlikSettingType.Cheque)
            }
            add(BlikSettingType.WithoutCode)
        }
        val settings = mutableListOf<BlikSettingType>().apply {
            if (blikSmeUi) {
                // Company users get PhoneTransfer followed by DailyLimits, giving
                // {Settings=[PhoneTransfer, DailyLimits]}; all other users get only BlikSettings.
                add(BlikSettingType.PhoneTransfer)
                add(BlikSettingType.DailyLimits)
            } else {
                add(BlikSettingType.BlikSettings)
            }
        }
        // mutableMapOf keeps insertion order, so MoreOptions precedes Settings whenever both are
        // present.
        return mutableMapOf<BlikMenuOption, List<BlikSettingType>>().apply {
            // For company users the moreOptions list is built but dropped, so the under-13 flag
            // has no visible effect. Example: private user under 13 gives
            // {MoreOptions=[WithoutCode], Settings=[BlikSettings]}.
            if (!blikSmeUi) {
                put(BlikMenuOption.MoreOptions, moreOptions)
            }
            put(BlikMenuOption.Settings, settings)
        }
    }
}
