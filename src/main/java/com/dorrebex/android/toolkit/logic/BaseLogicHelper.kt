/*
 * Wires logic objects into an activity or fragment lifecycle. onCreate stores the initializer and
 * the logics, then defers setup until the host is created. At that point each logic receives the
 * shared dependencies and runs its setup with the initializer. executeLogic must come after
 * onCreate, and configureAndroidLogic runs it once the activity is created.
 */
package com.dorrebex.android.toolkit.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.lifecycle.OnCreatedObserver
import com.dorrebex.android.toolkit.lifecycle.registerOnAllParentsCreatedObserver
import android.app.Activity
import android.view.View
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.lifecycle.onActivityCreated

typealias WhenViewOrActivityCreatedRegistrar = (() -> Unit) -> Unit

/**
 * Helper class which handles common things when creating base logic. Refer [registerInParentLifecycleHierarchy]
 */
open class BaseLogicHelper<INIT : VoidAction, LOGIC : ConfigurableLogicWithDependencies<INIT, LOGIC_DEPENDENCIES>, LOGIC_DEPENDENCIES>(
    protected val registerInParentLifecycleHierarchy: WhenViewOrActivityCreatedRegistrar,
    private val logicDependencies: LOGIC_DEPENDENCIES,
) {

    companion object {
        fun registerOnActivityCreated(
            activity: FragmentActivity,
        ): WhenViewOrActivityCreatedRegistrar = { action ->
            activity.lifecycle.addObserver(OnCreatedObserver(action))
        }

        /**
         * The fragment's own observer is added only after all parents report created, so the
         * action waits for the whole hierarchy.
         */
        fun registerOnFragmentCreated(
            fragment: Fragment,
        ): WhenViewOrActivityCreatedRegistrar = { action ->
            fragment.registerOnAllParentsCreatedObserver {
                fragment.lifecycle.addObserver(OnCreatedObserver(action))
            }
        }
    }

    /**
     * Must be set by onCreate first; reading it earlier, through executeLogic or setupLogic's
     * default argument, throws.
     */
    private lateinit var initializer: INIT
    var mainLogic: LOGIC? = null

    /**
     * Does nothing if mainLogic is null.
     */
    private fun setupMainLogic() {
        mainLogic?.let { main ->
            setupLogic(main)
        }
    }

    @Suppress("unused")
    fun executeLogic() {
        initializer.execute()
    }


    fun onCreate(
        initializer: INIT,
        mainLogic: LOGIC,
        @Suppress("UNCHECKED_CAST") vararg additionalLogics: LOGIC,
    ) {
        this.initializer = initializer
        this.mainLogic = mainLogic
        // The main logic is set up before the additional ones, and both happen only when the
        // registrar fires its callback.
        registerInParentLifecycleHierarchy {
            setupMainLogic()
            additionalLogics.forEach { setupLogic(it) }
        }
    }

    fun setDependencies(logic: LOGIC) {
        logic.setDependencies(logicDependencies)
    }

    /**
     * Dependencies are set before callSetup, so setup can already use them.
     */
    fun setupLogic(logic: LOGIC, init: INIT = initializer) {
        setDependencies(logic)
        logic.callSetup(init)
    }
}

/**
 * The content view is looked up once, and the returned lambda keeps giving that same result.
 */
fun Activity.viewProvider(): () -> View = findViewById<View>(android.R.id.content).let { { it } }

/**
 * Reads view on each call, so it yields null whenever the fragment has no view.
 */
fun Fragment.viewProvider(): () -> View? = { view }

/**
 * Stworzenie logiki opartej na [Logic] wraz z zarządzaniem ich cyklem życia w oparciu o [Activity] lub [Fragment],
 * umożliwiajace łatwe korzystanie z API pozostałych bibliotek Toolkita.
 */
fun <LOGIC : ConfigurableLogicWithDependencies<InitializerHelper, DEPENDENCIES>,
        DEPENDENCIES : CommonViewAwareLogicDependencies>
        /**
         * Only the main logic is passed, so no additional logics are set up here.
         */
        configureAndroidLogic(
        dependencies: DEPENDENCIES,
        registerOnCreated: ((() -> Unit) -> Unit),
        init: InitializerHelper,
        logic: LOGIC,
) {
    // executeLogic is queued on activity creation through the dependencies' lifecycle notifier,
    // separate from the setup registrar.
    BaseLogicHelper<InitializerHelper, LOGIC, DEPENDENCIES>(
            registerInParentLifecycleHierarchy = registerOnCreated,
            logicDependencies = dependencies,
    ).apply { onCreate(init,logic) }
     .let { logicHelper -> dependencies.lifecycleNotifier.onActivityCreated { logicHelper.executeLogic() } }
}
