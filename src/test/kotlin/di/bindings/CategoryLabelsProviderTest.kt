/*
 * Drives LoadingTipsViewModel with a CategoryLabelsProvider and checks the set of icons its random
 * pick can return.
 */
package di.bindings

import app.icons.SecondaryIconIds
import app.products3.ProductSource
import app.resources5.LocalizedStrings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loading_tips.domain.usecase.GetLoadingTipsUseCase
import com.calnono.one.loading_tips.ui.LoadingTipsViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryLabelsProviderTest {

    @Test
    fun `the loading tip icon is drawn from the provider's three secondary icons`() {
        // A dynamic proxy answers every LocalizedStrings call with "label" and the call's first
        // argument, so no resources are needed.
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalizedStrings::class.java)) { _, _, args ->
            "label ${args?.firstOrNull()}"
        } as LocalizedStrings
        val products = object : ProductSource {
            // Throws if read, so picking icons must not touch the product list.
            override val products get() = error("not read")
        }
        val viewModel = LoadingTipsViewModel(GetLoadingTipsUseCase(products, object : DispatcherProvider {}), CategoryLabelsProvider(strings))

        // 200 picks collected as a set must cover all three icons and nothing else.
        val icons = (1..200).map { viewModel.getRandomTipIndex() }.toSet()

        assertEquals(setOf(SecondaryIconIds.FIRST, SecondaryIconIds.SECOND, SecondaryIconIds.THIRD), icons)
    }
}
