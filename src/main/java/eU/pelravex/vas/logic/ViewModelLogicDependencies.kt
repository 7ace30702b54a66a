package eu.pelravex.vas.logic

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import action.provider.ActionProvider
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.logic.viewmodel.DefaultViewModelLogicDependencies
import com.dorrebex.android.toolkit.logic.viewmodel.ViewModelProgressSwitcher
import eu.pelravex.android.lifecycle.DestroyNotifier

/**
 * VAS-specific implementation of [DefaultViewModelLogicDependencies] that extends the base implementation with additional,
 * VAS-specific dependencies. This implementation is created by [BaseVasLogicFragment] and serves as
 * a container for dependencies used by the Logic components associated with a specific ViewModel.
 */
internal class ViewModelLogicDependencies(
    applicationContext: Context,
    destroyNotifier: DestroyNotifier,
    savedStateHandle: SavedStateHandle,
    uniqueName: String,
    objectsViewModel: ViewModel
) : DefaultViewModelLogicDependencies(applicationContext, destroyNotifier, savedStateHandle, uniqueName, objectsViewModel),
    VasDependencies {
    /**
     * This switcher is created without a view. BaseVasLogicFragment binds it to the fragment's
     * switcher through setScopedSwitcher.
     */
    override val progressSwitcher: ViewModelProgressSwitcher by nonThreadSafeLazy { ViewModelProgressSwitcher() }
    /**
     * The provider is created lazily from these view model dependencies, so its key comes from the
     * uniqueName passed in here.
     */
    override val actionProvider: ActionProvider by nonThreadSafeLazy { createActionProvider(this) }
}
