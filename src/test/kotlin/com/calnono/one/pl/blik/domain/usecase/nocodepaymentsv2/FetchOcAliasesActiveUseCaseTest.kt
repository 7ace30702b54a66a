/*
 * Checks which active one-click aliases FetchOcAliasesActiveUseCase keeps and in what order. The
 * repository fake allows only getActiveAliases.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import java.util.Date
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FetchOcAliasesActiveUseCaseTest {

    /**
     * The aliases differ only in label, value type and proposal time in milliseconds. Every other
     * field is the same, so nothing else can decide the filter or the order.
     */
    private fun alias(label: String, type: AliasValueTypeModel, proposed: Long) =
        OcAliasesActiveModel(1, label, type, "a-$label", 2, null, Date(0), Date(proposed), OneClickAliasStatusModel.ACTIVE)

    @Test
    fun `no-code payment aliases list only shop cookies and app ids, newest proposal first`() = runBlocking {
        val shop = alias("shop", AliasValueTypeModel.COOKIE, 100)
        val app = alias("app", AliasValueTypeModel.UID, 300)
        val repository = fake<DordeVanRepository> { n, _ ->
            check(n == "getActiveAliases") { n }
            // The MSISDN alias has the newest proposal (500), yet it is expected to be dropped
            // entirely.
            Result2.Success(listOf(shop, alias("phone", AliasValueTypeModel.MSISDN, 500), app))
        }
        val result = FetchOcAliasesActiveUseCase(repository, UnconfinedIoDispatchers)
            .prepare(Unit).single()
        // app (300) comes before shop (100) even though the repository listed shop first, so the
        // kept aliases are sorted by proposal time in descending order.
        assertEquals(Result2.Success(listOf(app, shop)), result)
    }
}
