/*
 * Builds the favourites view model around a real usual-transfers use case whose repositories are
 * fakes. The transfer repository returns beneficiaries A and B, and the app repository returns
 * whatever the prefs field holds when it is called. Each read builds a new view model, observes
 * its favourites LiveData for the microservice path, and maps the emitted transfers to their
 * aliases. Changing prefs between two reads therefore changes what the next load sees.
 */
package es.landatec.apps.mobile.features.garvalix.one_pay

import android.os.Looper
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
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.one_pay_cases.LoadUsualTransfersUseCase
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import response.LocalResponse
import zenveRo.BsanManagers

@RunWith(RobolectricTestRunner::class)
class LoadFavoritesViewModelTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Read at call time by the app repository fake, so setting it to null before a read makes the
     * preference load return a LocalResponse of null.
     */
    private var prefs: UserPrefDTO? = UserPrefDTO(favorites = mutableListOf("B"))

    private fun viewModel(): LoadFavoritesViewModel {
        val appRepository = fake<AppRepository> { name, _ ->
            if (name == "loadUserPrefs") LocalResponse(prefs) else error(name)
        }
        // Usual transfers come back in the order A, B; with B stored as a favourite, the expected
        // result puts B first.
        val transfers = fake<TransferRepository> { name, _ ->
            if (name == "getUsualTransfers") BSANOkResponse(listOf("A", "B").map { TransferDTO().apply { setBeneficiary(it) } })
            else error(name)
        }
        val managers = BsanManagers(fake<GlobalPositionRepository>(), fake<CardRepository>(),
            fake<PortfolioRepository>(), transfers, fake<BooleanFlagService>())
        // Only the first provider is real; every other one throws when asked for a value, so
        // reaching any other use case fails the test.
        val provider = UseCaseProviderFactory.create(
            Provider { LoadUsualTransfersUseCase(managers, appRepository, dispatchers) },
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused()
        ).get()
        return LoadFavoritesViewModel(UseCaseFactory(null), provider)
    }

    private fun favorites(): List<String>? {
        // Starts as an empty list rather than null, so a null result can only come from an emitted
        // null, not from nothing having been observed.
        var seen: List<Transfer>? = listOf()
        viewModel().getFavorites(usingMicroservice = true).observeForever { seen = it }
        // Delivers the LiveData value posted through the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return seen?.map { it.alias }
    }

    @Test
    fun favouritesComeFirstAndAFailedLoadIsOneNull() {
        assertEquals(listOf("B", "A"), favorites())
        // Without preferences the load fails, and the view model is expected to emit null.
        prefs = null
        assertEquals(null, favorites())
    }

    private fun <T> unused() = Provider<T> { error("not used here") }
}
