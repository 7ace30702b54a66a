/*
 * Builds the view model through its factory with every collaborator replaced by a fake that
 * answers one method by name and raises an error for any other. It then checks the AML answer and
 * the search id the view model derives. One settings fake feeds both the AML use case and the
 * factory's own settings provider, so a single flag drives the check. The search id comes from
 * matching the screen id held by the contextualised search store against the screen keywords the
 * repository deserializes.
 */
package es.landatec.apps.mobile.features.garvalix.global_search

import android.os.Looper
import app.assets.AssetFileReader
import app.config.SettingsStore
import app.searchkeywords.SearchKeywordsFileSource
import app.searchkeywords.SearchKeywordsRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenDomainType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.publicfiles.searchkeywords.model.ScreenKeywordDTO
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import es.landatec.apps.domain.use_cases.global_search.GetGlobalSearchContextualisedSearchUseCase
import es.landatec.apps.mobile.features.garvalix.global_search.GlobalSearchViewModel.AmountAndRecipientAction.AmlRequirement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.ContextualisedSearchStore
import sendmoney.home.SendMoneySessionInfo

/**
 * The global search screen's view model as its factory builds it: the AML check answers from the session when the
 * configuration enables it (false otherwise), and the search id is the keyword of the screen the search was opened on.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchViewModelFactoryTest {

    /**
     * amlEnabled is what every getBoolean call on the settings returns, and amlRequired is what
     * the session reports; with both true the check should emit AmlRequirement(true).
     */
    private fun viewModel(amlEnabled: Boolean, amlRequired: Boolean): GlobalSearchViewModel {
        val settings = fake<SettingsStore> { name, _ -> if (name == "getBoolean") amlEnabled else error(name) }
        val session = fake<SendMoneySessionInfo> { name, _ -> if (name == "isAmlRequired") amlRequired else error(name) }
        // Only the last list carries screen keywords, and it has two entries, so the lookup has to
        // pick by screen id (ACCOUNTS to accounts); taking the first entry would give cards.
        val keywords = SearchKeywordsWrapperDTO(emptyList(), emptyList(), emptyList(), emptyList(),
            listOf(ScreenKeywordDTO("OTHER", "cards"), ScreenKeywordDTO("ACCOUNTS", "accounts")))
        // The deserializer fake returns the wrapper above for any input, and the second fake
        // answers every call with null.
        val keywordsRepository = SearchKeywordsRepository(SearchKeywordsFileSource(
            AssetFileReader(null, fake { name, _ -> if (name == "deserialize") keywords else error(name) }), fake { _, _ -> null }))
        // Screen id ACCOUNTS matches the second keyword entry, so the expected search id is
        // accounts.
        val screen = object : ContextualisedSearchScreenDomainType { override val id = "ACCOUNTS" }
        val searchStore = fake<ContextualisedSearchStore> { name, _ ->
            if (name == "getContextualisedSearchData") ContextualisedSearchData(screen) else error(name)
        }
        // Each dependency is passed as a lambda provider, and get() builds the view model from
        // them.
        return GlobalSearchViewModelFactory(
            { NoErrorExpected },
            { GetIsAmlRequirementUseCase(session, settings, UnconfinedIoDispatchers) },
            { GetGlobalSearchContextualisedSearchUseCase(keywordsRepository, searchStore, UnconfinedIoDispatchers) },
            { LoadingViewModelManager() },
            { settings },
        ).get()
    }

    /**
     * Collects everything the AML flow emits during one checkAmlRequirement call.
     */
    private fun amlAnswer(viewModel: GlobalSearchViewModel): List<GlobalSearchViewModel.AmountAndRecipientAction> {
        val answers = mutableListOf<GlobalSearchViewModel.AmountAndRecipientAction>()
        // On the test's main thread, Main.immediate runs the collector at once up to its first
        // suspension, so it is already listening when the check below emits.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        viewModel.amlRequirementFlow.onEach { answers += it }.launchIn(scope)
        viewModel.checkAmlRequirement()
        // Runs whatever the check or the collector posted to the main looper before the answers
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling stops the collector so it does not outlive this call.
        scope.cancel()
        return answers
    }

    @Test
    fun amlCheckFollowsTheSessionAndTheSearchIdIsTheScreensKeyword() {
        val viewModel = viewModel(amlEnabled = true, amlRequired = true)
        assertEquals(listOf(AmlRequirement(true)), amlAnswer(viewModel))
        assertEquals("accounts", viewModel.searchIdFlow.value)
    }
}
