/*
 * Checks loading tips read through GetLoadingTipsUseCase, ProductSourceImpl and
 * LoadingTipsRepository from a faked provider whose get returns whatever file the test has set. A
 * null file gives an empty list. A null text inside a tip comes back as an empty string.
 */
package app.products3

import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loading_tips.domain.usecase.GetLoadingTipsUseCase
import com.calnono.one.publicfiles.loadingtips.model.LoadingTipDTO
import com.calnono.one.publicfiles.loadingtips.model.LoadingTipsWrapperDTO
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loadingtip.LoadingTip
import loadingtips.LoadingTipsProvider
import loadingtips.LoadingTipsRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductSourceImplTest {

    @Test
    fun `the loading tips come from the loaded public file, missing texts as empty`() = runBlocking {
        var file: LoadingTipsWrapperDTO? = null
        // Any call other than get fails the test, so get is the only provider method reached on
        // this path.
        val provider = fake<LoadingTipsProvider> { n, _ ->
            if (n == "get") file else error(n)
        }
        val useCase = GetLoadingTipsUseCase(ProductSourceImpl(LoadingTipsRepository(provider)), object : DispatcherProvider {})

        assertEquals(emptyList<LoadingTip>(), useCase.prepare(Unit).single())
        // The file is set after the first run and the second result reflects it, so nothing from
        // the first prepare is reused.
        file = LoadingTipsWrapperDTO(listOf(LoadingTipDTO("Tip", "Save", "more", null)))
        assertEquals(listOf(LoadingTip("Tip", "Save", "more", "")), useCase.prepare(Unit).single())
    }
}
