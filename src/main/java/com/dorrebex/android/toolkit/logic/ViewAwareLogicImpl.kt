/*
 * Backs view-aware logic classes by forwarding view, lifecycle, window and context queries to a
 * dependencies object. setDependencies must run before any of these properties or the validator is
 * read, because both backing fields are lateinit and throw until set. The options menu is built
 * lazily on first access, gets an add interceptor that calls validateCreation, and is then handed
 * to the dependencies' addOptionsMenu.
 */
package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.CreationTimeValidatorProvider
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.optionsmenu.OptionsMenu

/**
 * The validator a logic hands to the view-aware part: it checks each object created through the
 * logic's builders (see [CreationTimeValidatorProvider.creationTimeValidator]).
 */
typealias ValidatorObtainer = (Any?) -> Unit

class ViewAwareLogicImpl<in D : CommonViewAwareLogicDependencies> : CreationTimeValidatorProvider {

    override lateinit var creationTimeValidator: ValidatorObtainer

    private lateinit var logicDependencies: @UnsafeVariance D


    // additional interfaces

    // ViewProviderProvider
    val viewProvider get() = logicDependencies.viewProvider

    // OptionsMenuProvider
    val optionsMenu by nonThreadSafeLazy {
        OptionsMenu().apply {
            addInterceptors += { this@ViewAwareLogicImpl.validateCreation() }
            logicDependencies.addOptionsMenu.invoke(this)
        }
    }

    // ViewDestroyNotifierProvider
    val viewDestroyNotifier get() = logicDependencies.viewDestroyNotifier

    // ViewLifecycleCoroutinesProvider
    val viewLifecycleCoroutineScope get() = logicDependencies.viewLifecycleCoroutineScope


    // ThemedContextProvider
    val themedContext get() = viewProvider.invoke()?.context ?: logicDependencies.context

    // WindowInsetsExtensions
    val window get() = logicDependencies.windowProvider.invoke()


    // setups


    fun setDependencies(
            logicDependencies: D,
            creationValidator: () -> ValidatorObtainer) {

        this.logicDependencies = logicDependencies
        // Calls the factory again on every validation rather than once here, so each check uses
        // whatever validator the factory returns at that moment.
        this.creationTimeValidator = { creationValidator()(it) }
    }
}
