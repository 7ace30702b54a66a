/*
 * Checks how GetBlikSettingsUseCase builds BlikSettingsModel from the user settings read and the
 * contactless state. settings builds the use case for each call from three inputs. A screen-state
 * fake allows only getScreenState. A contactless fake answers isEnabled with the given flag and
 * isRequired with true. A Validatable always reports invalid.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import app.core.result.Result2
import app.customerform.Validatable
import app.sca2.PelmeVoStateSource
import blik.settings.BlikSettingsModel
import blik.settings.BlikUserSettingsModel
import blik.settings.PaymentsSettingsState
import com.calnono.flame.testing.fake
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import pelmevo.PelmeVoFlowContract

class GetBlikSettingsUseCaseTest {

    private fun settings(screen: Result2<BlikUserSettingsModel, PaymentsSettingsState>, contactlessEnabled: Boolean) = runBlocking {
        // isRequired is always true here, so only isEnabled varies between cases. Any other member
        // fails the test.
        val contactless = fake<PelmeVoStateSource> { n, _ ->
            when (n) { "isEnabled" -> contactlessEnabled; "isRequired" -> true; else -> error(n) }
        }
        // The first fake's type comes from the constructor parameter, and the check inside it
        // rejects any call but getScreenState.
        GetBlikSettingsUseCase(
            fake { n, _ -> check(n == "getScreenState") { n }; screen },
            contactless,
            object : Validatable { override val isValid = false },
            UnconfinedIoDispatchers
        ).prepare(Unit).single()
    }

    @Test
    fun `the settings screen shows each section, contactless as activated when enabled`() {
        // Several booleans in the user model share values, so this data pins the section shapes,
        // the amounts and the name more firmly than the source of each flag.
        val user = BlikUserSettingsModel(true, false, BigDecimal("500"), BigDecimal("2000"), true, false, "Phone", true)
        // One nested section per area. The limits keep both amounts unchanged.
        val expected = BlikSettingsModel(
            BlikSettingsModel.PhoneTransferSettings(true, false),
            BlikSettingsModel.LimitsSettings(BigDecimal("500"), BigDecimal("2000"), true),
            BlikSettingsModel.PaymentsSettings(true, false),
            BlikSettingsModel.ContactlessPaymentsSettings.Activated(false),
            BlikSettingsModel.NoCodePaymentsSettings("Phone", true)
        )
        assertEquals(Result2.Success(expected), settings(Result2.Success(user), contactlessEnabled = true))
        // With contactless disabled, the section is the Deactivated object, which carries no flag.
        assertEquals(
            BlikSettingsModel.ContactlessPaymentsSettings.Deactivated,
            (settings(Result2.Success(user), contactlessEnabled = false) as Result2.Success).data.contactlessPaymentsSettings
        )
    }

    @Test
    fun `a failed settings read is passed on`() {
        // A failed read is passed on as the same failure, and no partial model is built.
        assertEquals(Result2.Failure(PaymentsSettingsState.GenericError), settings(Result2.Failure(PaymentsSettingsState.GenericError), true))
    }
}
