package eu.pelravex.vas.logic

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.dorrebex.android.toolkit.fragments.BaseFragmentWithLogic
import com.dorrebex.android.toolkit.fragments.FragmentLogicDependencies
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.fragments.configureAndroidLogic
import com.dorrebex.android.toolkit.logic.LogicFactory
import com.dorrebex.android.toolkit.logic.viewmodel.BaseLogicViewModels
import eu.pelravex.vas.impl.ActivityComponent
import eu.pelravex.vas.impl.ActivityScreen

/**
 * VAS-specific abstract class for fragments that extends the base [BaseFragmentWithLogic] implementation by adding
 * VAS-specific dependencies and view models.
 *
 * Allows for defining screen logic and it's presentation.
 */
abstract class BaseVasLogicFragment : BaseFragmentWithLogic {
    /**
     * Assigned in configureAndroidLogic. viewModels reads it, so touching viewModels before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var logicDependencies: DelegatingFragmentLogicDependencies

    private val viewModels by lazy {
        // The view model dependencies get the application context because they live as long as the
        // view model, which can outlive the activity. Each view model's progress switcher is
        // scoped to this fragment and forwards to the fragment's own switcher.
        BaseLogicViewModels<ViewModelLogicDependencies, LogicObjectsViewModel<*>>(
            this,
            logicDependencies.lifecycleNotifier,
            logicDependencies.dialogsRequestsManager,
            LogicFactory(::DefaultVasLogic),
            { name, objects, state -> ViewModelLogicDependencies(requireContext().applicationContext, objects.destroyNotifier, state, name, objects) },
            { viewModel -> viewModel.progressSwitcher.setScopedSwitcher(this, logicDependencies.progressSwitcher) }
        )
    }

    constructor() : super()

    /**
     * The VAS-specific constructor of a [BaseVasLogicFragment] with a layoutId.
     *
     * @param layoutId The layout resource identifier.
     */
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun configureAndroidLogic(savedInstanceState: Bundle?, dependencies: FragmentLogicDependencies) {
        // This must come before the configureAndroidLogic call below, since the setup and
        // viewModels both read logicDependencies.
        logicDependencies = DelegatingFragmentLogicDependencies(dependencies)

        // Wraps the setupLogic extension so that the toolkit can invoke it as a plain LogicSetup.
        val setup = object : LogicSetup {
            override fun setup(init: InitializerHelper) = setupLogic(init)
        }

        configureAndroidLogic(this, savedInstanceState, logicDependencies, setup)
    }

    /**
     * The Fragment logic function that sets up the Logic.
     *
     * @receiver [ViewAwareVasLogic] that provides the business logic.
     * @param init [InitializerHelper] that collects the VasLogic initialization lambdas.
     */
    abstract fun ViewAwareVasLogic.setupLogic(init: InitializerHelper)

    /**
     * Returns the [ActivityScreen] of the fragment's [ActivityComponent].
     *
     * @return [ActivityScreen]
     */
    fun getVasImpl(): ActivityScreen = (getComponent() as ActivityComponent).screen()
}
