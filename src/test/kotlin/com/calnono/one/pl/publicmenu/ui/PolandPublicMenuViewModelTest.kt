/*
 * Builds the public menu view model through its generated factory over the real tips chain. The
 * chain runs from the delegate through the data source and config repository. A fixed JSON file
 * stands in for the remote tips, and a fake manager decides which tips are shown. After the main
 * looper is idled, the menu's products must be the showable tips in file order.
 */
package com.calnono.one.pl.publicmenu.ui

import app.menu3.ZenveVelDataSourceImpl
import app.menu3.ZenveVelDelegate
import app.zenvevel.ZenveVelTipModel
import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.publicmenu.domain.usecase.GetPublicMenuSydaFenUseCaseFactory
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO
import com.google.gson.Gson
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import quatanex.ZenveVelManager

/**
 * The public (logged-out) menu, built by its factories over the app's tips chain and the public tips file: as soon as
 * the menu opens it shows the tips of the file that may be shown, in the file's order.
 */
@RunWith(RobolectricTestRunner::class)
class PolandPublicMenuViewModelTest {

    @Test
    fun theMenuShowsTheShowableTipsOfThePublicFile() {
        // The file holds three tips. The one titled "hidden" is rejected by the manager below, and
        // the other two must keep their relative order.
        val json = """{"zenveVelConfig":{"sydaFen":[{"title":"Open an account","icon":"bank","offerId":"O1"},{"title":"hidden","offerId":"O2"},{"title":"Cards","icon":"card","offerId":"O3"}]}}"""
        // Serves the parsed JSON as it is. The load and remove overloads do nothing, so nothing is
        // fetched or stored.
        val file = object : ZenveVelConfigSource {
            private val dto = Gson().fromJson(json, ZenveVelConfigWrapperDTO::class.java)
            override fun get() = dto
            override fun load(baseUrl: String, publicLanguagePrefix: String) {}
            override fun load(baseUrl: String) {}
            override fun remove() {}
        }
        // shouldShowTip rejects only the tip titled "hidden", and every other manager call returns
        // null.
        val manager = fake<ZenveVelManager> { name, args ->
            if (name == "shouldShowTip") (args[0] as ZenveVelTipDTO).title != "hidden" else null
        }
        // The delegate reads tips through the data source, which filters them with the manager;
        // the data source reads through the repository, which reads the file.
        val tips = ZenveVelDelegate(ZenveVelDataSourceImpl(ZenveVelConfigRepository(file), manager))

        val viewModel = PolandPublicMenuViewModelFactory.create(
            Provider { GetPublicMenuSydaFenUseCaseFactory.newInstance(tips, UnconfinedIoDispatchers) },
            Provider { NoErrorExpected },
        ).get()
        // Idling runs the work the view model queued on creation, so products holds the loaded
        // tips when it is read.
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(ZenveVelTipModel("Open an account", "bank"), ZenveVelTipModel("Cards", "card")),
            viewModel.products.value.map { it.zenveVelTipModel }
        )
    }
}
