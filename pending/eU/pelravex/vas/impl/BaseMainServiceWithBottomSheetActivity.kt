/*
 * Runs a navigation activity's bottom-sheet menu through one shared view model, returned as the
 * details menu. On initialize it collects the view model's navigation requests as actions, shows
 * articles and adds the articles, about-partner and terms entries; option events go back to the
 * view model by id.
 */
package eu.pelravex.vas.impl

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.events5.EventListener
import app.events5.Option
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.actions.AboutPartnerMenu
import eu.pelravex.vas.actions.BaseNavigationActivity
import eu.pelravex.vas.article2.ArticlesActionFactory
import eu.pelravex.vas.article2.ArticlesNavigation
import eu.pelravex.vas.menu3.ActivityBottomSheetMenuViewModel
import eu.pelravex.vas.menu3.BottomSheetMenu
import eu.pelravex.vas.menu3.DetailsSource
import eu.pelravex.vas.terms2.TermsMenu
import kotlinx.coroutines.launch

abstract class BaseMainServiceWithBottomSheetActivity : BaseNavigationActivity(), DetailsSource, EventListener {
    /**
     * Created on first access by the viewModels delegate and kept across configuration changes.
     */
    private val viewModel: ActivityBottomSheetMenuViewModel by viewModels()

    override fun getDetails(): BottomSheetMenu {
        return viewModel
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        // Executes each navigation request from the view model while the activity is started
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched on the next start, so no action
            // runs while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect {
                    ActionCallbacks.fromValue(actionsPipe, it).execute()
                }
            }
        }
        ArticlesNavigation.showArticles(this, true)
        ArticlesActionFactory.createAction(this, viewModel)
        AboutPartnerMenu.addAboutPartnerMenuItem(this, viewModel)
        TermsMenu.addTermsMenuEntry(this, viewModel)
    }

    override fun onEvent(option: Option) {
        // Only the option's id is passed on.
        viewModel.onBottomsheetOptionClicked(option.id)
    }
}
