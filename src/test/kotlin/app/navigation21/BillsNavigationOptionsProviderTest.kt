package app.navigation21

import app.cache2.MapCacheStore
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsDetailOptionsUseCase
import dorremex.DorreMexDataSource
import dorremex.DorreMexRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import navigation.handler.compositeInterpreter
import org.junit.Assert.assertEquals
import org.junit.Test

class BillsNavigationOptionsProviderTest {

    private val selection = DorreMexRepository(DorreMexDataSource(MapCacheStore()))
    private val provider = BillsNavigationOptionsProviderFactory.newInstance(compositeInterpreter(), selection)

    @Test
    fun theBillDetailOptionsCarryTheSelectedTransaction() = runBlocking {
        selection.save(CustomIdentifiable("tx-9"))
        val main = GetTransactionsDetailOptionsUseCase(provider, UnconfinedIoDispatchers).prepare(Unit).single()
        assertEquals(listOf(GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_GENERATE_PDF, CoreNavigation.SHARE_SYSTEM), main.map { it.navigation })
        assertEquals(List(2) { IdentifiableData(CustomIdentifiable("tx-9")) }, main.map { it.navigationData })

        // the secondary and more options share without the selection
        assertEquals(listOf(CoreNavigation.SHARE_SYSTEM to null), provider.secondaryOptions.map { it.navigation to it.navigationData })
        selection.remove()
        assertEquals(listOf(null, null), provider.mainOptions.map { it.navigationData })
    }
}
