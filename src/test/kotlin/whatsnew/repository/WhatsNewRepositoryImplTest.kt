/*
 * Passes a parsed JSON document through the real data source, mapper, repository and use case,
 * then checks which what's-new campaign is active and that dismissing it leaves none.
 */
package whatsnew.repository

import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.cache2.MapCacheStore
import app.config3.DeviceInfo
import app.core.result.Result2
import app.ribbon.RibbonAndWhatsNewDataSource
import app.storage3.FileClient
import app.whatsnew.WhatsNewMapper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import com.calnono.one.pl.whatsnew.ui.usecase.GetActiveWhatsNewCampaignsUseCase
import com.google.gson.Gson
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher

@RunWith(RobolectricTestRunner::class)
class WhatsNewRepositoryImplTest {

    @Test
    fun `the first campaign with android slides is shown in english until it is dismissed`() = runBlocking {
        val deviceInfo = DeviceInfo(ApplicationProvider.getApplicationContext())
        // Both campaigns list the running app's version name, so neither is dropped for its app
        // version.
        val version = deviceInfo.getAppVersionName()
        // Campaign 1's only slide is for iOS; campaign 2 has one Android slide and both English
        // and Polish texts.
        val json = """{"ribbon":[],"whatsNew":[
            {"campaign":1,"warningCampaign":false,"campaignTitle_en":"iOS only","slides":[{"slide":1,"platform":["iOS"],"android_app_versions":["$version"]}]},
            {"campaign":2,"warningCampaign":false,"campaignTitle_en":"News","campaignTitle_pl":"Nowosci","campaignIcon_en":"icon-en.png","slides":[
              {"slide":1,"platform":["Android"],"android_app_versions":["$version"],"content1_en":"Title","content1_pl":"Tytul"}]}]}"""
        val fetched = Gson().fromJson(json, RibbonAndWhatsNewDTO::class.java)
        val source = RibbonAndWhatsNewDataSource(AssetFileReader(null, null),
            fake<FileFetcher<RibbonAndWhatsNewDTO>> { _, _ -> fetched }, FileClient())
        // The fake fetcher answers every call with the parsed document, so after this call the
        // source holds it before the repository reads.
        source.fetchFromNetwork("https://files.example/", false)
        // The remaining fakes answer null or false to every call.
        val repository = WhatsNewRepositoryImpl(fake { _, _ -> null }, source, WhatsNewMapper(deviceInfo), MapCacheStore(),
            fake { _, _ -> false }, fake { _, _ -> null })
        val useCase = GetActiveWhatsNewCampaignsUseCase(repository, UnconfinedIoDispatchers)

        // The use case emits a single Result2, and the data of its Success is the chosen campaign.
        val campaign = (useCase.prepare(Unit).single() as Result2.Success).data!!
        // Campaign 2 is chosen with its English title, icon and slide title, so the iOS-only
        // campaign is skipped and the _en fields are used.
        assertEquals(listOf(2, "News", "icon-en.png", "Title"),
            listOf(campaign.campaignId, campaign.campaignTitle, campaign.campaignIcon, campaign.slides.single().contentTitle))

        repository.dismissCampaign(2)
        // With campaign 2 dismissed no campaign remains, which comes back as a success with null
        // data, not as an error.
        assertEquals(Result2.Success(null), useCase.prepare(Unit).single())
    }
}
