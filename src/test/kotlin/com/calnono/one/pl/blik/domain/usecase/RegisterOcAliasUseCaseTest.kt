/*
 * Checks how an OC alias is registered for each customer context. A Proxy BlikApiService records
 * every call, answers the label lookup as given and answers both settings updates with Success.
 * FixedBlikCustomerContext fixes the context. Before login the label is fetched and passed to
 * updateSettingsForLogin, and a regular customer calls updateSettings with no lookup.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.FixedBlikCustomerContext
import app.blik.ocalias.OcAliasAction
import app.core.result.Result2
import blik2.AliasOutcome
import blik2.BlikRegisterOcAliasRequestModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterOcAliasUseCaseTest {

    /**
     * The request is the same in every case; only the context and the label result change.
     */
    private val request = BlikRegisterOcAliasRequestModel(
        "phone", BlikOcAliasTypeModel.MD, "alias", null, null, null, null, "Android", true
    )

    private val dispatchers = UnconfinedIoDispatchers

    /** A BlikApiService that answers only the calls the use case makes and records them. */
    private fun service(labels: Result2<String, AliasOutcome>, calls: MutableList<String>): BlikApiService =
        Proxy.newProxyInstance(BlikApiService::class.java.classLoader, arrayOf(BlikApiService::class.java)) { _, method, args ->
            calls += method.name + (args?.drop(1)?.takeIf { it.isNotEmpty() }?.joinToString(prefix = "(", postfix = ")") ?: "")
            // Any other method throws UnsupportedOperationException, so an unexpected call fails
            // the test.
            when (method.name) {
                "fetchLabelOptions" -> labels
                "updateSettings", "updateSettingsForLogin" -> Result2.Success(Unit)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as BlikApiService

    private fun register(context: BlikCustomerContextModel, labels: Result2<String, AliasOutcome>, calls: MutableList<String>) =
        runBlocking {
            RegisterOcAliasUseCase(service(labels, calls), dispatchers, FixedBlikCustomerContext(context)).prepare(request).single()
        }

    @Test
    fun beforeLoginTheLoginIdIsFetchedFirstAndAFailedFetchStopsTheRegistration() {
        val calls = mutableListOf<String>()
        assertEquals(Result2.Success(Unit), register(BlikCustomerContextModel.BEFORE_LOGIN, Result2.Success("login-1"), calls))
        // The lookup comes first, and its label is expected as the second argument of
        // updateSettingsForLogin.
        assertEquals(listOf("fetchLabelOptions", "updateSettingsForLogin(login-1)"), calls)

        calls.clear()
        // A failed lookup is expected to come out as OcAliasAction.Default, with no settings
        // update after it.
        assertEquals(
            Result2.Failure(OcAliasAction.Default),
            register(BlikCustomerContextModel.BEFORE_LOGIN, Result2.Failure(AliasOutcome.Unspecified), calls)
        )
        assertEquals(listOf("fetchLabelOptions"), calls)
    }

    @Test
    fun aRegularCustomerRegistersDirectly() {
        val calls = mutableListOf<String>()
        // "unused" is never read, because REGULAR does not ask for a label.
        assertEquals(Result2.Success(Unit), register(BlikCustomerContextModel.REGULAR, Result2.Success("unused"), calls))
        // updateSettings is recorded without parentheses, so it received no argument after the
        // first.
        assertEquals(listOf("updateSettings"), calls)
    }
}
