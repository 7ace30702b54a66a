/*
 * Builds a resolver whose registry falls back to a strategy that returns the navigator it is given
 * and maps the tags taxi and parking to their own fakes. Shops are then built from code/value
 * settings and resolved against app.
 */
package eu.pelravex.vas.navigation

import app.collect.StrategyRegistry
import com.calnono.flame.testing.fake
import eu.pelravex.vas.context.ShopSettings
import eu.pelravex.vas.matchers.NamedSource
import org.junit.Assert.assertSame
import org.junit.Test

/** A shop's navigation: the first of its embedded-app tags that has a navigator picks it; a shop without such a tag keeps the default. */
class StrategyResolverTest {

    private val app = fake<ScreenNavigator>()
    private val taxi = fake<ScreenNavigator>()
    private val parking = fake<ScreenNavigator>()
    private val resolver = StrategyResolver(StrategyRegistry<String, ResolverStrategy>(ResolverStrategy { default, _ -> default }).apply {
        addStrategy("taxi", ResolverStrategy { _, _ -> taxi })
        addStrategy("parking", ResolverStrategy { _, _ -> parking })
    })

    /**
     * Each setting becomes a NamedSource whose getText returns the code, and whose other methods
     * return the value.
     */
    private fun shop(vararg settings: Pair<String, String>) = ShopSettings.create("PLN", settings.map { (code, value) ->
        fake<NamedSource> { name, _ -> if (name == "getText") code else value }
    })

    @Test
    fun theFirstTagWithANavigatorWins() {
        // "promo" comes first but has no registered strategy, yet the result is taxi, the first
        // tag that has one.
        assertSame(taxi, resolver.resolve(app, shop("emb_app_tags" to "promo taxi parking")))
    }

    @Test
    fun aShopWithoutTagsKeepsTheDefaultNavigator() {
        // The shop has no emb_app_tags setting, so the navigator passed in comes back unchanged.
        assertSame(app, resolver.resolve(app, shop("cart_mode" to "true")))
    }
}
