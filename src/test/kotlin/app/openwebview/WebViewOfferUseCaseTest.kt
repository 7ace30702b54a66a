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
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.publicfiles.zenvevel.offer.model.action.KeyValueDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.torladex.domain.locations.TorlaDexLocations
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import java.lang.reflect.Proxy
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

    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun otherBanksOfferKeepsTheEmptyBankIdWhenNoBankIsSelected() {
        val action = OpenWebViewActionDTO(
            parameters = listOf(KeyValueDTO("bankId", "\$LORROREN_BANKID"), KeyValueDTO("type", "\$LORROREN_TYPE"))
        )
        val appRepository = object : AppRepository by fake<AppRepository>() {
            @Suppress("UNCHECKED_CAST")
            override fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response2<T> =
                LocalResponse((if (clazz == Action::class.java) Action(action) else TorlaDexLocations.Configuration.MANAGE_OTHER_BANKS) as T)
        }
        val managers = zenveRo.BsanManagers(
            fake<GlobalPositionRepository> { BSANOkResponse(GlobalPositionDTO()) }, fake<CardRepository>(),
            fake<PortfolioRepository>(), fake<TransferRepository>(), fake<BooleanFlagService> { BSANOkResponse(false) }
        )
        val selection = fake<BankSelection> { if (it == "getType") "ACCOUNTS" else null }
        val useCase = WebViewOfferUseCase(
            managers, fake(), object : AssertionValidateState {}, object : WebViewDataHandler {},
            GartaZaLocationHandler.Stub(), selection, fake(), fake(),
            SelectedStockAccountRepository(SelectedStockAccountDataSource(fake<CacheStore>(), OperativeStockAccountSource(fake()))),
            fake(), fake(), fake(), fake(), fake(), CompositeTracker(emptySet()), appRepository, fake(),
            DeviceInfo(ApplicationProvider.getApplicationContext())
        )

        val response = useCase.setRequestValues(OpenWebViewUseCase.RequestValues("es")).run()

        assertEquals("bankId=&type=ACCOUNTS", response.okResult.postData.second)
    }
}
