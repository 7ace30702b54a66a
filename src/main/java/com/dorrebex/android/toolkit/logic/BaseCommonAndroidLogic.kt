/*
 * An abstract base for screen logic that forwards most of its API to the dependencies object
 * handed to setDependencies. It also builds helper objects for dialogs, intents, permissions,
 * async work, cached operations and saved values on first use, each from those dependencies. Most
 * builders, request codes and state-saver names it hands out go through validateCreation, whose
 * validator is built around the AtomicBoolean that callSetup holds true while setup runs.
 * setDependencies must come first, since nearly every member reads the lateinit logicDependencies.
 * callSetup binds the savedField delegates and then runs beforeSetup, setup and afterSetup in that
 * order.
 */
package com.dorrebex.android.toolkit.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.BackPressedApiCallbackHandle
import com.dorrebex.android.toolkit.CreationTimeValidatorProvider
import com.dorrebex.android.toolkit.LazyDelegateWrapper
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.activity.ActivityScope
import com.dorrebex.android.toolkit.currentLocale
import com.dorrebex.android.toolkit.dialogs.AlertDialogFragmentFactory
import com.dorrebex.android.toolkit.dialogs.AppCompatAlertDialogFragmentFactory
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilderImpl
import com.dorrebex.android.toolkit.getCreationTimeValidator
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherApi
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherApiImpl
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilderImpl
import com.dorrebex.android.toolkit.intents.IntentCallerBuilder
import com.dorrebex.android.toolkit.intents.WindowCallBuilder
import com.dorrebex.android.toolkit.intents.WindowCallBuilderImpl
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCache
import com.dorrebex.android.toolkit.lifecycle.SavedValueDelegate
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactoryImpl
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.operations.AsyncOperation
import com.dorrebex.android.toolkit.operations.NonLifecycledCachedOperationsApiImpl
import com.dorrebex.android.toolkit.operations.SafeAsyncOperationsApiImpl
import com.dorrebex.android.toolkit.permissions.PermissionsApi
import com.dorrebex.android.toolkit.permissions.PermissionsApiImpl
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.permissions.PermissionResult
import java.text.NumberFormat
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base implementation of [CommonAndroidLogic] built on top of [CommonAndroidLogicDependencies].
 *
 * @param INIT type of initial value for logic.
 * @param LOGIC_DEPENDENCIES logic dependencies holder, see: [CommonAndroidLogicDependencies]
 */
abstract class BaseCommonAndroidLogic<INIT, LOGIC_DEPENDENCIES : CommonAndroidLogicDependencies>
    : CommonAndroidLogic,
    ConfigurableLogicWithDependencies<INIT, LOGIC_DEPENDENCIES>,
    CreationTimeValidatorProvider,
    LogicDependenciesProvider<LOGIC_DEPENDENCIES>,
    Initiable<INIT> {
    /**
     * Registers the action through the dependencies' backPressedApi and returns its handle
     * unchanged; this overload passes no LifecycleOwner.
     */
    override fun onBackPressed(action: () -> Unit): BackPressedApiCallbackHandle {
        return logicDependencies.backPressedApi.onBackPressed(action)
    }

    /**
     * Same as the overload above, but also hands the given LifecycleOwner to backPressedApi.
     */
    override fun onBackPressed(lifecycleOwner: LifecycleOwner, action: () -> Unit): BackPressedApiCallbackHandle {
        return logicDependencies.backPressedApi.onBackPressed(lifecycleOwner, action)
    }

    /**
     * Recomputed on every read from the dependencies' lifecycleOwner, so reading it before
     * setDependencies throws.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleOwner.lifecycleScope

    /**
     * Assigned only through setDependencies; any getter or lazy helper that reads it earlier gets
     * UninitializedPropertyAccessException.
     */
    override lateinit var logicDependencies: LOGIC_DEPENDENCIES

    /**
     * Building the lazy dialogs helper on first use reads context and dialogsRequestsManager, so
     * this needs dependencies already set.
     */
    override fun <P> dialogOfType(dialog: (P) -> DialogFragment): DialogActionBuilder.Custom<P> {
        return dialogs.dialogOfType(dialog).validateCreation()
    }

    override fun <P> callExternal(
        intent: (P) -> Intent?,
        fallbacks: (P) -> List<Intent>?,
    ): ExternalIntentActionBuilder.ExternalIntentCallerBuilder<P> {
        // Both lambdas go to the lazily built externalIntentCaller unchanged, and the resulting
        // builder is passed through validateCreation.
        return (externalIntentCaller.callExternal(intent, fallbacks)).validateCreation()
    }

    override fun <T> callIntent(activity: (T) -> Intent): IntentCallerBuilder<T> {
        return windowCall.callIntent(activity).validateCreation()
    }

    override fun call(activity: KClass<out Activity>): IntentCallerBuilder<Any> {
        return windowCall.call(activity).validateCreation()
    }

    override fun <P> alertFor(): DialogActionBuilder.Alert<P> {
        return this.dialogs.alertFor<P>().validateCreation()
    }

    override fun <Param : Any, Result : Any> asyncOperation(
        job: (Param) -> Callable<Result>,
    ): AsyncOperation<Param, Result> {
        return asyncApi.asyncOperation(job)
    }

    // region dialogs

    protected open val dialogFragmentFactory: AlertDialogFragmentFactory
        get() = AppCompatAlertDialogFragmentFactory

    /**
     * @see DialogActionBuilder
     */
    protected val dialogs: DialogActionBuilder by nonThreadSafeLazy {
        // Built once on first access, so dialogFragmentFactory and context are read at that
        // moment; an overriding factory getter that later returns a different value is not picked
        // up.
        DialogActionBuilderImpl(
            dialogFragmentFactory,
            context,
            logicDependencies.dialogsRequestsManager,
            namesHelper,
            this,
        )
    }

    // endregion dialogs

    private val externalIntentCaller: ExternalIntentActionBuilder by nonThreadSafeLazy {
        // Uses the same activityResultLauncherFactory as windowCall, permissionsApi and
        // activityResultLauncherApi, each of which gets its own builder instance.
        ExternalIntentActionBuilderImpl(
            logicDependencies.activityResultLauncherFactory,
            namesHelper,
        )
    }

    /**
     * @see NamesHelper
     */
    val namesHelper: NamesHelper
        get() {
            // Not cached: every read goes back to logicDependencies, so the lazy helpers keep
            // whichever instance was current when they were built.
            return logicDependencies.namesHelper
        }

    private val activityScope: ActivityScope
        get() = logicDependencies.activityScope

    override suspend fun provideActivity(): Activity {
        return activityScope.provideActivity()
    }

    /**
     * The locale is read once, on first access, so a later change of the context's locale does not
     * change this formatter.
     */
    override val numberFormat: NumberFormat by nonThreadSafeLazy {
        NumberFormat.getNumberInstance(context.currentLocale)
    }

    private val permissionsApi: PermissionsApi by nonThreadSafeLazy {
        // Receives stateRestorer as well as the launcher factory and namesHelper.
        PermissionsApiImpl(
            logicDependencies.activityResultLauncherFactory,
            namesHelper,
            stateRestorer,
        )
    }

    /**
     * @see [PermissionsApi.createPermissionsRequestAction]
     */
    override fun createPermissionsRequestAction(): ParamResultAction<List<String>, PermissionResult> {
        return permissionsApi.createPermissionsRequestAction()
    }

    override val defaultCoroutineDispatcher: CoroutineDispatcher
        get() = logicDependencies.defaultCoroutineDispatcher

    override val ioCoroutineDispatcher: CoroutineDispatcher
        get() = logicDependencies.ioCoroutineDispatcher

    /**
     * @see DestroyNotifier
     */
    override val destroyNotifier: DestroyNotifier
        get() = logicDependencies.destroyNotifier

    /**
     * @see NonLifecycledCache
     */
    override val nonLifecycledObjects: NonLifecycledCache
        get() = logicDependencies.nonLifecycledObjects

    /**
     * @see EventSource
     */
    override val onFinishEventBus: EventSource<Unit>
        get() = logicDependencies.onFinishEventBus

    override val lifecycleAwareExecutor: LifecycleAwareExecutor
        get() = logicDependencies.lifecycleAwareExecutor

    private val asyncApi: SafeAsyncOperationsApiImpl by nonThreadSafeLazy {
        // Receives this logic object along with namesHelper and the dependencies' workExecutor.
        SafeAsyncOperationsApiImpl(namesHelper, this, logicDependencies.workExecutor)
    }

    /**
     * Each read takes a fresh value from namesHelper and runs it through validateCreation before
     * returning it.
     */
    override val nextRequestCode: String
        get() = namesHelper.nextRequestCode.validateCreation()

    private val windowCall: WindowCallBuilder by nonThreadSafeLazy {
        WindowCallBuilderImpl(logicDependencies.activityResultLauncherFactory, namesHelper, context)
    }

    private val activityResultLauncherApi: ActivityResultLauncherApiImpl by nonThreadSafeLazy {
        ActivityResultLauncherApiImpl(logicDependencies.activityResultLauncherFactory, namesHelper)
    }

    /**
     * Like nextRequestCode: each read asks namesHelper for the next name and validates it.
     */
    override val nextStateSaverName: String
        get() = namesHelper.nextStateSaverName.validateCreation()

    /**
     * @see StateRegistry
     */
    override val stateRestorer: StateRegistry
        get() = logicDependencies.stateRestorer

    private val nonLifecycledCachedOperationsApi: NonLifecycledCachedOperationsApiImpl by nonThreadSafeLazy {
        NonLifecycledCachedOperationsApiImpl(namesHelper, this)
    }

    override fun <P, R> ParamResultAction<P, R>.cacheResult(): ParamResultAction<P, R> {
        // The local copy pins the lazy instance before with(), and inside with() the label
        // this@cacheResult is needed because plain this would refer to that instance rather than
        // to the action being wrapped.
        val nonLifecycledCachedOperationsApi = nonLifecycledCachedOperationsApi
        return (with(nonLifecycledCachedOperationsApi) { this@cacheResult.cacheResult() }).validateCreation()
    }

    override fun <I, O> callActivity(contract: ActivityResultContract<I, O>): ActivityResultLauncherApi.Launcher<I, O> {
        // Delegates to activityResultLauncherApi; the launcher is validated the same way as the
        // intent builders.
        return activityResultLauncherApi.callActivity(contract).validateCreation()
    }

    override fun <I, O> callExternalActivity(contract: ActivityResultContract<I, O>): ActivityResultLauncherApi.ExternalLauncher<I, O> {
        return activityResultLauncherApi.callExternalActivity(contract).validateCreation()
    }

    override fun runOnActivity(action: (Activity) -> Unit) {
        activityScope.runOnActivity(action)
    }

    override val context: Context
        get() = logicDependencies.context
    /**
     * True only between the set(true) and set(false) calls in callSetup; if beforeSetup, setup or
     * afterSetup throws, neither the reset to false nor the clearing of init runs.
     */
    private val isDuringSetupCall: AtomicBoolean = AtomicBoolean()

    /**
     * Starts empty with zero initial capacity.
     */
    override val dynamicProperties: MutableMap<Any, Any?> = HashMap(0)

    /**
     * Returns the same AtomicBoolean instance that creationTimeValidator was built with, not a
     * snapshot of its value.
     */
    protected fun isDuringSetupCall(): AtomicBoolean {
        return isDuringSetupCall
    }

    override val lifecycleOwner: LifecycleOwner
        get() = logicDependencies.lifecycleOwner

    override val safeLifecycleNotifier: SafeCycleNotifier
        get() = logicDependencies.safeLifecycleNotifier

    /**
     * Indicates if current screen is finishing.
     */
    override val isFinishing: Boolean
        get() = logicDependencies.isFinishing

    /**
     * @see LifecycleNotifier
     */
    override val lifecycleNotifier: LifecycleNotifier
        get() = logicDependencies.lifecycleNotifier

    /**
     * Filled by savedField, which usually runs from property initializers, and read by callSetup.
     */
    private val fieldSaveDelegates: ArrayList<LazyDelegateWrapper<Any?, Any?>> = ArrayList()

    /**
     * Creates a delegate for a saved field; it gets bound to a saved value when [callSetup] runs.
     */
    protected fun <T> savedField(initValue: T): ReadWriteProperty<Any?, T> {
        // The wrapper starts unbound, holding only initValue; callSetup later assigns its wrapped
        // delegate. The unchecked cast below lets wrappers of every T share one list.
        val delegateWrapper = LazyDelegateWrapper<Any?, T>(initValue = initValue)
        @Suppress("UNCHECKED_CAST")
        fieldSaveDelegates.add(delegateWrapper as LazyDelegateWrapper<Any?, Any?>)
        return delegateWrapper
    }

    override fun <T> savedValueHolder(initialValue: () -> T): ValueAccessor<T> {
        return savedValueHolderFactory.savedValueHolder(initialValue)
    }

    /**
     * Built on first use, which reads stateRestorer and therefore needs dependencies already set.
     */
    private val savedValueHolderFactory by nonThreadSafeLazy {
        SavedValueHolderFactoryImpl(stateRestorer, this)
    }

    override fun <T> registerSavedValue(onSave: () -> T, onRestore: (T) -> Unit) {
        savedValueHolderFactory.registerSavedValue(onSave, onRestore)
    }

    override fun <T> saved(initValue: () -> T): ReadWriteProperty<Any?, T> {
        // Each call creates a new holder through savedValueHolder and wraps it in a property
        // delegate.
        return SavedValueDelegate(savedValueHolder(initValue))
    }

    override var init: INIT? = null

    protected open fun beforeSetup(init: INIT) {}

    abstract fun setup(init: INIT)

    protected open fun afterSetup(init: INIT) {}

    override fun callSetup(init: INIT) {
        // Kept only while callSetup runs, so the init property returns this value during
        // beforeSetup, setup and afterSetup and null after a normal return.
        this.init = init
        isDuringSetupCall.set(true)
        // Binds every delegate collected by savedField to a new saved() delegate before
        // beforeSetup, so setup code reads bound values; a second callSetup binds each one again
        // with a new holder.
        fieldSaveDelegates.forEach {
            it.wrapped = saved(it.initValue)
        }
        beforeSetup(init)
        setup(init)
        afterSetup(init)
        isDuringSetupCall.set(false)
        this.init = null
    }

    override fun setDependencies(logicDependencies: LOGIC_DEPENDENCIES) {
        // A plain assignment: helpers already built lazily keep the objects they captured from the
        // earlier dependencies.
        this.logicDependencies = logicDependencies
    }

    /**
     * Uses kotlin's lazy rather than nonThreadSafeLazy, and passes the flag object itself, so
     * later changes to the flag are visible through the validator.
     */
    override val creationTimeValidator: (Any?) -> Unit by lazy {
        getCreationTimeValidator(isDuringSetupCall())
    }
}
