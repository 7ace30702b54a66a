/*
 * Emits one map from BLIK menu sections to the shortcut types shown in each, based on the isValid
 * flag of the injected Validatable. The class also implements BlikCustomerContextProvider by
 * delegating to the given handler. The map is built afresh each time the flow is collected.
 */
package com.calnono.one.pl.blik.domain.usecase.v2

import app.blik.BlikCustomerContextProvider
import app.customerform.Validatable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.usecase.BlikMenuOption
import com.calnono.one.pl.blik.domain.usecase.BlikSettingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBlikV2ShortcutsContentUseCase(
    private val polandKidsAppRepository: Validatable,
    blikCustomerContextHandler: BlikCustomerContextProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Map<BlikMenuOption, List<BlikSettingType>>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    /**
     * isValid is read when the flow is collected, not at construction, so each collection sees the
     * current value. For example, true gives MoreOptions=[WithoutCode], Settings=[BlikSettings];
     * false gives MoreOptions=[Cheque, WithoutCode], Settings=[BlikSettings].
     */
    override fun prepareFlow(input: Unit): Flow<Map<BlikMenuOption, List<BlikSettingType>>> = flow {
        emit(
            buildShortcuts(
                isUserUnder13 = polandKidsAppRepository.isValid,
            )
        )
    }

    /**
     * buildMap keeps insertion order, so MoreOptions always comes before Settings when iterated;
     * under 13, MoreOptions holds only WithoutCode.
     */
    private fun buildShortcuts(isUserUnder13: Boolean) = buildMap {
        // The cheque shortcut is not offered to users under 13
        put(
            BlikMenuOption.MoreOptions,
            listOfNotNull(
                BlikSettingType.Cheque.takeIf { !isUserUnder13 },
                BlikSettingType.WithoutCode,
            )
        )

        // The Settings entry does not depend on the age flag; with one non-null element,
        // listOfNotNull yields the single-item list [BlikSettings].
        put(
            key = BlikMenuOption.Settings,
            value = listOfNotNull(
                BlikSettingType.BlikSettings,
            ),
        )
    }
}
