/*
 * Builds the Poland session provider through SendMoneySessionProviderFactory over fake session and
 * gateway objects, then runs the two AML use cases on it with unconfined dispatchers. Each fake
 * answers only the method names its lambda lists and calls error(name) for any other. A test
 * therefore fails loudly if the code touches something else. The PolandDorsaVikData instance is
 * mutable, which lets the second test change the customer between two runs of one use case.
 */
package com.calnono.one.pl.data.feature.sendmoney

import app.config.SettingsStore
import app.gateway.banking.BankingGateway
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.sendmoney.domain.usecase.home.GetAmlRequirementConfigUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.google.gson.Gson
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Poland session provider, built by its factory, under the AML use cases that read it. */
class SendMoneySessionProviderTest {

    private val dorsaVik = PolandDorsaVikData()

    /**
     * The authenticate DTO's first value, token-7, and its last, 4321, are the ones the AML config
     * must expose as access_token and clientId.
     */
    private val session = fake<PolandSessionState> { name, _ ->
        when (name) {
            "authenticate" -> AuthenticateDTO("token-7", "client-x", false, 0L, 0L, false, "bearer", 11L, 4321L)
            "getDorsaVikData" -> dorsaVik
            else -> error(name)
        }
    }

    /**
     * getUserPreferences answers with the AML page URL that the config is expected to carry.
     */
    private val gateway = fake<BankingGateway> { name, _ ->
        if (name == "getUserPreferences") "https://bank.example/aml-requirements" else error(name)
    }

    /**
     * Each Provider lambda returns a fake, and get() builds the provider once for each test
     * instance.
     */
    private val provider = SendMoneySessionProviderFactory.create(Provider { session }, Provider { gateway }).get()

    private val prefs = fake<GlobalPositionAlertManager> { name, _ ->
        if (name == "getLanguage") Language.create(AppLanguage.SPANISH) else error(name)
    }

    /**
     * Only getBoolean with the key isAMLrequirementEnabled answers, and it returns true, which
     * switches the flag on for GetIsAmlRequirementUseCase.
     */
    private val amlEnabled = fake<SettingsStore> { name, args ->
        if (name == "getBoolean" && args[0] == "isAMLrequirementEnabled") true else error(name)
    }

    @Test
    fun amlWebViewOpensTheGatewayPageWithTheSessionTokenAndUserId() {
        val config = runBlocking {
            // single() requires the flow to emit exactly one value, and the !! after it fails if
            // that value is null.
            GetAmlRequirementConfigUseCase(provider, prefs, UnconfinedIoDispatchers).prepare(Unit).single()
        }!!

        assertEquals("https://bank.example/aml-requirements", config.url)
        assertEquals("token-7", config.getData["access_token"])
        // The Long client id 4321 shows up in getData as the string "4321".
        assertEquals("4321", config.getData["clientId"])
    }

    @Test
    fun amlIsRequiredOnlyForACustomerWithATransactionBlock() {
        val useCase = GetIsAmlRequirementUseCase(provider, amlEnabled, UnconfinedIoDispatchers)

        // A fresh PolandDorsaVikData has no customer set, and with it the use case answers false.
        assertFalse(runBlocking { useCase.prepare(Unit).single() })

        // The JSON sets only amlTransactionBlock, and Gson leaves the other CustomerDTO fields
        // unset.
        dorsaVik.customer = Gson().fromJson("""{"amlTransactionBlock":true}""", CustomerDTO::class.java)
        assertTrue(runBlocking { useCase.prepare(Unit).single() })
    }
}
