/*
 * Gives screen logic a common base that takes general Android behaviour from its parent. It
 * forwards its menu, themed context, window, view and view-scope properties to one
 * ViewAwareLogicImpl, which must receive the same dependencies through setDependencies. Small
 * factory functions below create value and list holders typed by their interfaces.
 */
package com.dorrebex.android.toolkit.logic

import android.content.Context
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.dorrebex.android.toolkit.optionsmenu.OptionsMenu
import eu.pelravex.android.lifecycle.DestroyNotifier
import com.dorrebex.android.base.interfaces.ListHolder
import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor

abstract class BaseLogic<HELPER, LOGIC_DEPENDENCIES : CommonViewAwareLogicDependencies> :
    BaseCommonAndroidLogic<HELPER, LOGIC_DEPENDENCIES>(),
    CommonViewAwareLogic {

    private val viewAwareLogicImpl: ViewAwareLogicImpl<in LOGIC_DEPENDENCIES> = ViewAwareLogicImpl()

    /**
     * Read from the current dependencies on every access, never cached here.
     */
    override val context: FragmentActivity
        get() = logicDependencies.context

    override fun setDependencies(logicDependencies: LOGIC_DEPENDENCIES) {
        super.setDependencies(logicDependencies)
        // The lambda defers reading creationTimeValidator until the view-aware implementation
        // calls it, after the parent has already taken the dependencies.
        viewAwareLogicImpl.setDependencies(logicDependencies) { creationTimeValidator }
    }

    // View related state is served by the shared view-aware implementation
    override val optionsMenu: OptionsMenu by viewAwareLogicImpl::optionsMenu

    override val themedContext: Context by viewAwareLogicImpl::themedContext

    override val viewDestroyNotifier: DestroyNotifier by viewAwareLogicImpl::viewDestroyNotifier

    override val viewLifecycleCoroutineScope: LifecycleCoroutineScope by viewAwareLogicImpl::viewLifecycleCoroutineScope

    override val viewProvider: () -> View? by viewAwareLogicImpl::viewProvider

    override val window: Window by viewAwareLogicImpl::window
}

fun <T : Any> listHolder(): ListHolder<T> = ListHolder()

fun <T : Any> nonNullValueHolder(initValue: T): ValueAccessor<T> = NonNullValueHolder(initValue)

/**
 * With no argument the holder starts out holding null.
 */
fun <T> valueHolder(initValue: T? = null): ValueAccessor<T?> = SimpleValueHolder(initValue)
