/*
 * Runs the category offers use case with a fixed config of categories c1 and c2 and a manager that
 * returns two offers per category, id-a then id-b. The selected id must pick its category's offers
 * in that order. An id missing from the config gives an empty list and a null category id.
 */
package app.zenvevel.usecase2

import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import category.CategorySelector
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelCategoryDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quatanex.ZenveVelManager

class LoadCategoryOffersUseCaseTest {

    /**
     * The config is parsed once from JSON, and load and remove do nothing, so the categories never
     * change during a test.
     */
    private val config = object : ZenveVelConfigSource {
        private val dto = Gson().fromJson(
            """{"zenveVelConfig":{"categories":[{"id":"c1"},{"id":"c2"}]}}""", ZenveVelConfigWrapperDTO::class.java
        )
        override fun get() = dto
        override fun load(baseUrl: String, publicLanguagePrefix: String) {}
        override fun load(baseUrl: String) {}
        override fun remove() {}
    }

    /**
     * Any call other than getOffersByCategory fails the check.
     */
    private val manager = fake<ZenveVelManager> { name, args ->
        check(name == "getOffersByCategory")
        val id = (args[0] as ZenveVelCategoryDTO).id
        listOf(OfferDTO(id = "$id-a"), OfferDTO(id = "$id-b"))
    }

    /**
     * The selector answers only getSelectedCategoryId; every other call throws with its name.
     */
    private fun load(selected: String) = LoadCategoryOffersUseCase(
        fake<CategorySelector> { name, _ -> if (name == "getSelectedCategoryId") selected else error(name) },
        ZenveVelConfigRepository(config),
        manager
    ).run().okResult

    @Test
    fun selectedCategoryGivesItsOffersInOrder() {
        val result = load("c2")
        assertEquals("c2", result.categoryId)
        assertEquals(listOf("c2-a", "c2-b"), result.offers.map { it.id })
    }

    @Test
    fun unknownCategoryGivesNoOffersAndNoId() {
        // "gone" is in neither category, so the manager is not asked for offers and both the id
        // and the list come back empty.
        val result = load("gone")
        assertNull(result.categoryId)
        assertEquals(emptyList<Any>(), result.offers)
    }
}
