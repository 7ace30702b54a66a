/*
 * Each test builds a fresh repository over a new public-files module and loads into it from the
 * mock server before any view model exists. The repository is then wrapped in the text source, use
 * case and view-model factories. The shown text is read from `policyText` after collecting it on
 * `scope` and idling the main looper. The server starts when the test instance is created, and
 * `tearDown` cancels the scope and stops the server.
 */
package com.calnono.one.pl.personalarea.ui.feature.privacyPolicy

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.locale2.LanguageStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.di.DataPublicFilesModule
import com.calnono.one.pl.personalarea.domain.privacypolicy.usecase.FetchPrivacyPolicyTextUseCaseFactory
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import privacypolicy.PrivacyPolicyLoaderProvider
import privacypolicy.PrivacyPolicyRepository
import privacypolicy.PrivacyPolicyRepositoryProvider
import privacypolicy.PrivacyPolicyTextSourceProvider
import publicfiles.DateRepositoryFactory

/**
 * The privacy-policy screen, built by its factories over the app's public-files chain (the module's clients, the
 * loader, the repository and the text source) and a local public-files server: the policy of the user's language is
 * downloaded and shown, and a later start without the server shows the copy kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyViewModelTest {

    /**
     * Started at construction so that `server.url` is usable in every test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Collects `policyText` while the test runs. It is cancelled in `tearDown`.
     */
    private val scope = MainScope()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The store has no app or default language set. Its locale tag is fixed at "pl/".
     */
    private val languages = object : LanguageStore {
        override var appLanguage: AppLanguage? = null
        override var defaultLanguage: AppLanguage? = null
        override fun getLocaleTag(): String = "pl/"
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * Each call creates a new module, Gson, loader and repository. The clients sit behind
     * `Provider`s, so each is built only when the loader asks for it.
     */
    private fun repository(): PrivacyPolicyRepository {
        val module = DataPublicFilesModule()
        val gson = Gson()
        val loader = PrivacyPolicyLoaderProvider.create(
            Provider { module.providePrivacyPolicyFileClient(context, gson) },
            Provider { module.providePrivacyPolicyNetClient(gson, DateRepositoryFactory.provide(context), OkHttpClient()) },
            Provider { module.providePrivacyPolicyAssetFileClient(context, gson) },
            Provider<LanguageStore> { languages },
        )
        return PrivacyPolicyRepositoryProvider.create(loader).get()
    }

    /**
     * Builds the view model through its factories around the given repository, using the
     * unconfined IO dispatchers and no error handling. It then starts collecting the text before
     * reading its value.
     */
    private fun shownWith(repository: PrivacyPolicyRepository): String? {
        val viewModel = PrivacyPolicyViewModelFactory.create(
            Provider { FetchPrivacyPolicyTextUseCaseFactory.create(Provider { PrivacyPolicyTextSourceProvider.create(Provider { repository }).get() }, Provider { UnconfinedIoDispatchers }).get() },
            Provider { NoErrorExpected },
        ).get()
        viewModel.policyText.launchIn(scope)
        ShadowLooper.idleMainLooper()
        return viewModel.policyText.value
    }

    @Test
    fun thePolicyOfTheUsersLanguageIsDownloadedAndShown() {
        server.enqueue(MockResponse().setBody("""{"privacyPolicy":{"text":"We keep your data safe."}}""").setHeader("Last-Modified", "Wed, 16 Dec 2026 10:00:00 GMT"))
        // The base URL and the "pl/" tag are passed to the load before the view model is built.
        val repository = repository().apply { loadWithLanguage(server.url("/").toString(), "pl/") }

        assertEquals("We keep your data safe.", shownWith(repository))
        // The requested path ends in "/pl/privacy_policy.json": the language tag becomes a path
        // segment before the file name. `takeRequest` waits up to 30 seconds, and the `!!` fails
        // the test if no request arrived.
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.path!!.endsWith("/pl/privacy_policy.json"))
    }

    @Test
    fun aLaterStartWithoutTheServerShowsTheKeptCopy() {
        server.enqueue(MockResponse().setBody("""{"privacyPolicy":{"text":"Version 2"}}""").setHeader("Last-Modified", "Wed, 16 Dec 2026 10:00:00 GMT"))
        // This repository downloads "Version 2" and is then dropped.
        repository().loadWithLanguage(server.url("/").toString(), "pl/")
        // With the server stopped, a second repository can show the text only from what the first
        // load kept on the device.
        server.shutdown()

        assertEquals("Version 2", shownWith(repository()))
    }
}
