/*
 * Drives the operator-list use case against a hand-written repository and reads the single result
 * its flow emits. The fake returns its constructor data from the three methods the list is built
 * from and throws UnsupportedOperationException from every other one, so the test fails if the use
 * case reaches any other call. One test checks the joined item: its GSM name, its selection and
 * which amount is pre-selected. The other checks that a failed GSM fetch turns the whole result
 * into a failure.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import topup.GsmOperatorModel
import topup.TopupDefaultValueModel
import topup.TopupOperatorModel
import topup.TopupState
import topup.TopupSubmitState
import topup.TopupValueModel
import topup.ValueModel
import topup.repository.TopupRepository

/**
 * The operator list joins the top-up operators with their GSM names and default values; an
 * operator without a default is left out, and a failed GSM fetch fails the whole list.
 */
class GetOperatorsUseCaseTest {

    private class Repository(
        val gsm: Result2<List<GsmOperatorModel>, TopupState>,
        val operators: List<TopupOperatorModel>,
        val defaults: List<TopupDefaultValueModel>,
    ) : TopupRepository {
        override fun fetchItems() = gsm
        override fun fetchConfirmItems(): Result2<List<TopupOperatorModel>, TopupSubmitState> = Result2.Success(operators)
        override fun getPhoneOperators() = defaults
        override fun fetchAccounts() = throw UnsupportedOperationException()
        override fun getCode() = throw UnsupportedOperationException()
        override fun fetchAccountItems() = throw UnsupportedOperationException()
        override fun fetchDetails(request: topup.TopupCheckPhoneRequestModel) = throw UnsupportedOperationException()
        override fun acceptTopup(input: com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel) = throw UnsupportedOperationException()
        override fun getLimits() = throw UnsupportedOperationException()
        override fun verifySca(input: topup.TopupMobileAuthorizationDataModel) = throw UnsupportedOperationException()
        override fun fetchAcceptResult(input: com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel) = throw UnsupportedOperationException()
        override fun fetchOptions() = throw UnsupportedOperationException()
    }

    /**
     * Every operator built here has the "list" value type, bounds 5 to 100 and amounts 25 and 50,
     * so only the default decides which amount is selected.
     */
    private fun operator(id: Long) =
        TopupOperatorModel(id, "", TopupValueModel("list", 5, 100, listOf(ValueModel(25, 0), ValueModel(50, 0))), null)

    private fun run(repository: TopupRepository) = runBlocking {
        // single() also requires the flow to emit exactly one value; a second emission would fail
        // the test.
        GetOperatorsUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun operatorsGetTheirGsmNameAndDefault() {
        val result = run(
            Repository(
                gsm = Result2.Success(listOf(GsmOperatorModel(1, "7", "Orange"))),
                operators = listOf(operator(7), operator(8)),
                defaults = listOf(TopupDefaultValueModel("7", "50", true)),
            )
        )
        val items = (result as Result2.Success).data
        // Operator 8 has neither a GSM entry nor a default, so only one item is expected to
        // survive the join.
        assertEquals(1, items.size)
        val orange = items.single()
        assertEquals("Orange", orange.name)
        assertEquals(true, orange.selected)
        // The default carries "50" and true, so of the amounts 25 and 50 only the second is
        // expected to be selected.
        assertEquals(listOf(false, true), orange.topupValues.values!!.map { it.selected })
    }

    @Test
    fun aFailedGsmFetchFailsTheList() {
        val result = run(Repository(Result2.Failure(TopupState.Initial), listOf(operator(7)), emptyList()))
        assertTrue(result is Result2.Failure)
        assertSame(TopupSubmitState.Submitted, (result as Result2.Failure).error)
    }
}
