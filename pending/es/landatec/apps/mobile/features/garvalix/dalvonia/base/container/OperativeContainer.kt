/*
 * Base fragment that hosts a multi-step operative flow. It loads an operative config through a use
 * case, or reuses one restored from saved state, then builds the ordered step queue. It hands that
 * queue, the modal steps and the success step to its OperativeContainerPresenter. Step presenters
 * call back through the OperativeStepView methods, which this class forwards either to that
 * presenter or to its OperativeContainerView. The step names recorded on the first build are saved
 * with the config, so after recreation the queue is rebuilt from those names rather than from the
 * config flags.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.view.popBackStackIfAdded
import app.dependencies.ErrorHandlingUseCaseCallback
import app.di.privatehome.PrivateHomeComponent
import app.logging4.Logger2 as Logger
import app.zenredex.ZenredexModel
import app.resids.ResourceIds
import app.resources.StringIds
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.domain.type.zenredex.ZenredexVersion
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.type.vibration.VibrationType
import es.landatec.apps.domain.domain_objects.dalvonia.OperativeConfig
import es.landatec.apps.domain.domain_objects.types.OperativeExitType
import es.landatec.apps.domain.use_cases.generic_storage_cases.SaveTransactionUseCase
import es.landatec.apps.mobile.android.base.presenters.BaseContainerPresenter
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.OperativeStepPresenter
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.selection.SelectionOperativeStepPresenter
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.sign.SignPresenter
import operativeconfig.LoadOperativeConfigUseCase

/**
 * Subclasses supply the step presenters, the success step class and the optional zenredex type.
 * The class acts as both the step view and the navigator for its own view.
 */
abstract class OperativeContainer<Action> : BaseContainerPresenter<Action, OperativeContainerPresenter>(), OperativeContainerView.OperativeNavigator, OperativeStepPresenter.OperativeStepView {

    companion object {
        private val FINISHED_TAG = "OperativeFinished"
        /**
         * Marks the generic error dialog so that onRightClicked can tell its right button apart
         * from the buttons of other dialogs.
         */
        private val CANCEL_DIALOG_TAG = "OPERATIVE_CANCEL_DIALOG"
    }

    /**
     * Must be assigned before setupPresenter or any step callback runs; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: OperativeContainerPresenter
    /**
     * Set only in createViewHolder. Every view call goes through ?., so calls made while the view
     * is null are skipped.
     */
    private var view: OperativeContainerView? = null

    private var cachedComponent: OperativeContainerComponent? = null

    // Built lazily from the parent private home component and cached
    val component: OperativeContainerComponent
        get() {
            var component = cachedComponent
            if (component == null) {
                // The module wraps this container, so the built component belongs to this
                // instance. Building it requires parentComponent to resolve.
                component = parentComponent.operativeComponent()
                    .module(OperativeContainerComponent.OperativeContainerModule(this))
                    .build()
            }
            cachedComponent = component
            return component
        }

    /**
     * Passed to the presenter as its current fragment at the end of setupPresenter.
     */
    abstract val successStepClass: Class<out Fragment>
    /**
     * When null, finishWithZenredex only closes the flow.
     */
    abstract val zenredexType: ZenredexType?

    private var config: OperativeConfig? = null

    /**
     * Both callbacks are created in createUseCaseCallbacks. loadConfig throws if that has not run
     * yet.
     */
    private lateinit var loadConfigUseCase: OperativeConfigCallback

    private lateinit var exitUseCase: ExitCallback

    private val runtimeStepsKey = "OPERATIVE_RUNTIME_STEPS_KEY"
    private val configKey = "OPERATIVE_CONFIG_KEY"

    /**
     * Ordered canonical names of the queued steps. The list is filled on the first validSteps
     * build, restored in onCreate, and used to count progress in onStepChanged.
     */
    private var runtimeSteps = arrayListOf<String>()

    // Taken from the presenters the first time, from the recorded step names afterwards
    private val validSteps: List<Class<out Fragment>>
        get() {
            val result = mutableListOf<Class<out Fragment>>()

            // addStep appends to runtimeSteps, so the first build switches every later build to
            // the runtime path. If no presenter adds a step, the list stays empty and the
            // presenters are walked again on each access.
            if (runtimeSteps.isEmpty()) {
                addPresenterSteps(result)
            } else {
                addRuntimeSteps(result)
            }

            return result.toList()
        }

    /**
     * Requires config to be loaded, because the selection and sign steps are gated by its flags
     * and every other step is always added. The result keeps presenter order. For example,
     * presenters A, Selection, Sign, B with selection off and signature on give A, Sign, B.
     */
    private fun addPresenterSteps(validSteps: MutableList<Class<out Fragment>>) {
        this.presenters.forEach {
            when (it) {
                is SelectionOperativeStepPresenter<*> -> {
                    if (config!!.isShowSelectionStep) {
                        it.addStep(validSteps)
                    }
                }
                is SignPresenter -> {
                    if (config!!.isShowSignatureStep) {
                        it.addStep(validSteps)
                    }
                }
                else -> it.addStep(validSteps)
            }
        }
    }

    /**
     * Names that match no presenter or extra presenter are dropped. The order follows the saved
     * list.
     */
    private fun addRuntimeSteps(validSteps: MutableList<Class<out Fragment>>) {
        runtimeSteps.forEach {
            findStepClass(it)?.let { presenterClass ->
                validSteps.add(presenterClass)
            }
        }
    }

    /**
     * Records both the class and its name, so runtimeSteps stays aligned with the queue built on
     * the first pass.
     */
    private fun OperativeStepPresenter<*>.addStep(validSteps: MutableList<Class<out Fragment>>) {
        validSteps.add(javaClass)
        runtimeSteps.add(javaClass.canonicalName)
    }

    private fun findStepClass(runTimeStep: String): Class<out Fragment>? {
        // Searches the main presenters first, then the extra ones. The first match wins, and the
        // result is null when neither list holds the name.
        return presenters.find { presenter ->
            runTimeStep == presenter.javaClass.canonicalName
        }?.let { step ->
            step.javaClass as Class<OperativeStepPresenter<*>>
        } ?: extraPresenters.find { presenter ->
            runTimeStep == presenter.javaClass.canonicalName
        }?.let { step ->
            step.javaClass as Class<OperativeStepPresenter<*>>
        }
    }

    /**
     * Built only from extraPresenters and rebuilt on each access. A later presenter with the same
     * canonical name replaces an earlier one.
     */
    private val presenterClassMap: Map<String, Class<out Fragment>>
        get() {
            val map: HashMap<String, Class<out Fragment>> = HashMap()
            extraPresenters.forEach {
                map[it.javaClass.canonicalName] = it.javaClass
            }
            return map
        }

    override fun loadViewData() {
        super.loadViewData()
        loadConfig()
    }

    /**
     * With no config, the use case runs and its onSuccess calls setupPresenter. A config that is
     * already present, for example one restored in onCreate, goes straight to setup.
     */
    protected fun loadConfig() {
        if (config == null) {
            useCaseHandler.execute(loadConfigUseCase)
        } else {
            setupPresenter()
        }
    }

    val parentComponent: PrivateHomeComponent
        get() {
            // The private container must be the parent or the grandparent fragment. Otherwise the
            // cast fails with an exception.
            return if (parentFragment is PrivateContainerPresenter) {
                (parentFragment as PrivateContainerPresenter).privateComponent
            } else {
                (parentFragment?.parentFragment as PrivateContainerPresenter).privateComponent
            }
        }

    //--------------------------------------------------------------------------------------------//
    //-  OperativeStepView impl                                                                  -//
    //--------------------------------------------------------------------------------------------//

    override fun isNavigationBlocked(): Boolean = false

    /**
     * The order of this list sets the order of the step queue on the first build.
     */
    protected abstract val presenters: List<OperativeStepPresenter<*>>

    open fun closeOperative() {
        presenter.finishFlow()
    }

    override fun onStepChanged(currentCanonicalClassName: String) {
        // The last step is left out of the total
        val totalSteps = if (runtimeSteps.size > 1) {
            runtimeSteps.size - 1
        } else {
            runtimeSteps.size
        }

        // Example: for runtimeSteps A, B, C, D and current step C, the view gets setStep(2, 3).
        // With a single step it gets setStep(0, 1). Unrecorded names leave the view unchanged.
        if (runtimeSteps.contains(currentCanonicalClassName)) {
            val currentIndex = runtimeSteps.indexOf(currentCanonicalClassName)
            view?.setStep(currentIndex, totalSteps)
            view?.showProgress()
        }
    }

    /**
     * Throws if called before a config has been loaded or restored.
     */
    override fun isReloadRequired(): Boolean = config!!.isReloadPG

    protected fun setConfig(config: OperativeConfig?) {
        this.config = config
    }

    /**
     * Empty by default. These presenters feed only the modal map and the name lookup; they are
     * never queued from the config.
     */
    protected open val extraPresenters: List<OperativeStepPresenter<*>>
        get() = arrayListOf()

    override fun popBackStack() {
        popBackStackIfAdded()
    }

    override fun finishOperative() {
        presenter.showNextFragment()
    }

    override fun setTitle(title: CharSequence) {
        view?.setTitle(title)
    }

    /**
     * Always reports the press as handled. The view gets the first chance, then the base class,
     * and only then presenter.goBack. With no view, the null comparison is false, so neither of
     * the later two runs.
     */
    override fun handlesBackPress(): Boolean {
        if (view?.handleBackPress() == false) {
            if (!super.handlesBackPress()) {
                presenter.goBack()
            }
        }
        return true
    }

    /**
     * Order matters: the modal map and the queue are given to the presenter before the success
     * step is set as the current fragment.
     */
    fun setupPresenter() {
        presenter.setModalFragments(presenterClassMap)
        presenter.setFragmentQueue(validSteps)
        presenter.setCurrentFragment(successStepClass)

        if (getContainerComponent() == null) {
            presenter.finish()
        }
    }

    //--------------------------------------------------------------------------------------------//
    //-  ErrorView                                                                               -//
    //--------------------------------------------------------------------------------------------//

    override fun onGenericError() {
        // Tagging the dialog with CANCEL_DIALOG_TAG makes its right button end the flow through
        // onRightClicked.
        vibrate(VibrationType.OPERATIVE_ERROR)
        showDismissableDialog(appConfig.getString(StringIds.operativeErrorTitle),
            appConfig.getString(StringIds.operativeErrorMessage), appConfig.getString(StringIds.dialogLeftButton), appConfig.getString(StringIds.operativeErrorRightButton),
            CANCEL_DIALOG_TAG)
    }

    override fun onNetworkUnavailable() {
        Logger.logWithCallStack(logTag, "callback not implemented")
    }

    override fun hideProgress() {
        view?.hideProgress()
    }

    override fun onRightClicked(tag: String?) {
        super.onRightClicked(tag)
        // Only the generic error dialog's right button closes the flow. Other tags get only the
        // base handling.
        if (tag == CANCEL_DIALOG_TAG) {
            finishWithZenredex()
        }
    }

    override fun goToPrevious() {
        // Going back is delegated to showing the presenter's current fragment.
        presenter.showCurrentFragment()
    }

    override fun openNextStep() {
        // Opening the next step is delegated to popping the presenter to its root.
        presenter.popToRoot()
    }

    //--------------------------------------------------------------------------------------------//
    //-  Utils                                                                                   -//
    //--------------------------------------------------------------------------------------------//

    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>?> {
        // Both callbacks share dialogHelper as their error handler. They are returned as the array
        // of callbacks this fragment registers.
        loadConfigUseCase = OperativeConfigCallback(dialogHelper)
        exitUseCase = ExitCallback(dialogHelper)
        return arrayOf(loadConfigUseCase, exitUseCase)
    }

    override fun createViewHolder(): OperativeContainerView {
        val view = OperativeContainerView(this)
        this.view = view
        return view
    }

    override fun injectFeature() {
        super.injectFeature()
        // Triggers the lazy component build, so the parent chain must already be in place.
        component.inject(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The !! relies on onSaveInstanceState always writing this key whenever a state bundle
            // exists.
            runtimeSteps = savedInstanceState.getStringArrayList(runtimeStepsKey)!!
            // A restored config makes loadConfig skip the use case and rebuild the queue from the
            // restored names.
            config = savedInstanceState.getSerializable(configKey) as OperativeConfig?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved together so that both the queue order and the step flags survive recreation.
        outState.putStringArrayList(runtimeStepsKey, runtimeSteps)
        outState.putSerializable(configKey, config)
    }

    protected override fun getLayoutId() = ResourceIds.operativeContainer

    override fun setCloseAllowed(closeAllowed: Boolean) {
        // The visibility change is posted to the view rather than applied in place.
        view?.postMenuIconVisibility(closeAllowed)
    }

    override fun setBackAllowed(backAllowed: Boolean) {
        view?.postBackIconVisibility(backAllowed)
    }

    open fun finishWithZenredex() {
        // The flow is closed first. The zenredex model is then stored under its class's canonical
        // name before navigating, so the zenredex screen can read it.
        closeOperative()
        // With no zenredex type, nothing is stored and no navigation takes place.
        if (zenredexType != null) {
            coreComponent.sharedDataInterface.put(ZenredexModel::class.java.canonicalName, ZenredexModel(zenredexType!!.value, null, ZenredexVersion.V1))
            coreComponent.globalNavigator.navigate(CoreNavigation.ZENREDEX, null)
        }
    }

    private inner class OperativeConfigCallback(errorHandler: UseCaseCallback.ErrorHandler) : ErrorHandlingUseCaseCallback<Void, LoadOperativeConfigUseCase.Response, Any>(errorHandler) {

        override fun onSuccess(response: LoadOperativeConfigUseCase.Response) {
            super.onSuccess(response)
            // The config is stored before setup, because building the queue reads its flags.
            setConfig(response.config)
            setupPresenter()
        }

        override fun onCreateUseCase(): UseCase<Void, LoadOperativeConfigUseCase.Response, Any> = useCases.loadOperativeConfig()
    }

    private inner class ExitCallback(errorHandler: UseCaseCallback.ErrorHandler) : ErrorHandlingUseCaseCallback<SaveTransactionUseCase.Params<OperativeExitType>, Void, Any>(errorHandler) {

        override fun onSuccess(response: Void?) {
            super.onSuccess(response)
            // On success it moves on the same way finishOperative does.
            presenter.showNextFragment()
        }

        override fun onCreateUseCase(): UseCase<SaveTransactionUseCase.Params<OperativeExitType>, Void, Any> {
            return useCases.saveTransaction(request)
        }
    }
}
