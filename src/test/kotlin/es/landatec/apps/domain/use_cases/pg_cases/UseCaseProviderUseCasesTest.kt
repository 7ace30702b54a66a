/*
 * Gets the use cases from the provider factory, where two slots hold real providers and the rest
 * throw if they are asked for. All use cases share one preferences object, so a change saved by
 * one run is seen by the next.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.dependencies.UseCaseProviderFactory
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sanlibrary.v3.common.dto.TransferDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import es.landatec.apps.domain.use_cases.one_pay_cases.LoadUsualTransfersUseCase
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import response.LocalResponse
import zenveRo.BsanManagers

class UseCaseProviderUseCasesTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Each test gets a fresh object, since JUnit makes a new instance per test.
     */
    private val prefs = UserPrefDTO()

    /** The stored preferences: loadUserPrefs reads them, saveUserPrefs replaces them. */
    private val appRepository = fake<AppRepository> { name, args ->
        when (name) {
            "loadUserPrefs" -> LocalResponse(prefs)
            "saveUserPrefs" -> { assertEquals(prefs, args[0]); LocalResponse<Void?>(null) }
            else -> error(name)
        }
    }

    /**
     * The alias checked below comes from the beneficiary set here.
     */
    private fun transfer(beneficiary: String) = TransferDTO().apply { setBeneficiary(beneficiary) }

    /**
     * The usual transfers are A, B and C in that order; getTransfers returns a single transfer, L.
     */
    private val transfers = fake<TransferRepository> { name, _ ->
        when (name) {
            "getUsualTransfers" -> BSANOkResponse(listOf(transfer("A"), transfer("B"), transfer("C")))
            "getTransfers" -> BSANOkResponse(listOf(transfer("L")))
            else -> error(name)
        }
    }

    private val managers = BsanManagers(fake<GlobalPositionRepository>(), fake<CardRepository>(),
        fake<PortfolioRepository>(), transfers, fake<BooleanFlagService>())

    /** The use cases as the app hands them out: through UseCaseProvider's providers. */
    private val provider = UseCaseProviderFactory.create(
        Provider { LoadUsualTransfersUseCase(managers, appRepository, dispatchers) },
        unused(), unused(), unused(), unused(),
        Provider { SetBubbleShownUseCase(managers, appRepository, dispatchers) },
        unused(), unused(), unused(), unused(), unused(), unused(), unused()
    ).get()

    @Test
    fun theBubbleIsReportedUnshownOnceThenShown() = runBlocking {
        // The first run reports false, sets isBubbleShown and saves; the second run reads the
        // saved flag and reports true.
        assertEquals(false, provider.setBubbleShownUseCase.prepare(Unit).single())
        assertEquals(true, prefs.lastSessionInfo.isBubbleShown)
        assertEquals(true, provider.setBubbleShownUseCase.prepare(Unit).single())
    }

    @Test
    fun favouritesComeFirstInTheSavedOrderAndUnknownAliasesAreDropped() = runBlocking {
        // X is not among the usual transfers.
        prefs.favorites = mutableListOf("C", "X", "A")
        val usual = provider.loadUsualTransfersUseCase.prepare(true).single()
        // The favourites come first in their saved order, C then A, followed by the remaining B; X
        // is dropped.
        assertEquals(listOf("C", "A", "B"), usual.map { it.alias })
        // prepare(false) reads getTransfers instead, so only L is returned.
        assertEquals(listOf("L"), provider.loadUsualTransfersUseCase.prepare(false).single().map { it.alias })
    }

    /**
     * A throwing provider makes the test fail if the factory ever resolves a slot it should not
     * need.
     */
    private fun <T> unused() = Provider<T> { error("not used here") }
}
