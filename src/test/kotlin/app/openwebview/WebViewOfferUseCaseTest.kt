/*
 * Builds WebViewOfferUseCase with fakes for nearly every dependency and checks the body it builds
 * for an action whose parameters use the other-banks placeholders. The AppRepository supplies the
 * action and the MANAGE_OTHER_BANKS configuration. The bank selection supplies only a type, so the
 * bank id placeholder is left with no value.
 */
package app.openwebview

import androidx.test.core.app.ApplicationProvider
import app.assertion.validate.AssertionValidateState
import app.cache2.CacheStore
import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.config3.DeviceInfo
import app.repository.AppRepository
import bank.BankSelection
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.publicfiles.zenvevel.offer.model.action.KeyValueDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.torladex.domain.locations.TorlaDexLocations
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.LocalResponse
import response.Response2
import stockaccount.selection.OperativeStockAccountSource
import stockaccount.selection.SelectedStockAccountDataSource
import stockaccount.selection.SelectedStockAccountRepository
import tracking.CompositeTracker

@RunWith(RobolectricTestRunner::class)
class WebViewOfferUseCaseTest {

    @Test
    fun otherBanksOfferKeepsTheEmptyBankIdWhenNoBankIsSelected() {
        // Both values are placeholders that the use case replaces; the expected body shows what
        // each becomes.
        val action = OpenWebViewActionDTO(
            parameters = listOf(KeyValueDTO("bankId", "\$LORROREN_BANKID"), KeyValueDTO("type", "\$LORROREN_TYPE"))
        )
        // Every other repository call returns null, and loadLegacyValue answers Action for the
        // Action class and the MANAGE_OTHER_BANKS configuration for any other class.
        val appRepository = object : AppRepository by fake<AppRepository>({ _, _ -> null }) {
            @Suppress("UNCHECKED_CAST")
            override fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response2<T> =
                LocalResponse((if (clazz == Action::class.java) Action(action) else TorlaDexLocations.Configuration.MANAGE_OTHER_BANKS) as T)
        }
        // The global position repository returns an empty GlobalPositionDTO and the flag service
        // returns false, while card, portfolio and transfer calls return null.
        val managers = zenveRo.BsanManagers(
            fake<GlobalPositionRepository> { _, _ -> BSANOkResponse(GlobalPositionDTO()) }, fake<CardRepository> { _, _ -> null },
            fake<PortfolioRepository> { _, _ -> null }, fake<TransferRepository> { _, _ -> null }, fake<BooleanFlagService> { _, _ -> BSANOkResponse(false) }
        )
        // Only getType answers, with ACCOUNTS; every other selection call returns null.
        val selection = fake<BankSelection> { n, _ -> if (n == "getType") "ACCOUNTS" else null }
        // Most remaining collaborators are fakes that return null, and the tracker is a
        // CompositeTracker over an empty set.
        val useCase = WebViewOfferUseCase(
            managers, fake { _, _ -> null }, object : AssertionValidateState {}, object : WebViewDataHandler {},
            GartaZaLocationHandler.Stub(), selection, fake { _, _ -> null }, fake { _, _ -> null },
            SelectedStockAccountRepository(SelectedStockAccountDataSource(fake<CacheStore> { _, _ -> null }, OperativeStockAccountSource(fake { _, _ -> null }))),
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, CompositeTracker(emptySet()), appRepository, fake { _, _ -> null },
            DeviceInfo(ApplicationProvider.getApplicationContext())
        )

        val response = useCase.setRequestValues(OpenWebViewUseCase.RequestValues("es")).run()

        // The missing bank id becomes an empty value rather than the literal placeholder, and the
        // type is filled from the selection.
        assertEquals("bankId=&type=ACCOUNTS", response.okResult.postData.second)
    }
}
