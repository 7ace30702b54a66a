/*
 * Shows composable UI that is supplied by its grandparent fragment. onAttach first injects this
 * fragment through the application component, then stores the grandparent as a
 * FragmentContentProvider. UI then invokes that content with this fragment.
 */
package com.calnono.one.ui.compose.bridge

import android.content.Context
import androidx.compose.runtime.Composable
import component.ComponentProvider
import app.compose.di.ComposeDelegatedFragmentInjector

class ComposeDelegatedFragment : ComposeFragment() {

    private var delegate: FragmentContentProvider? = null

    @Composable
    override fun UI() {
        // Depends on onAttach having set delegate, because delegate is null before then.
        delegate!!.content.invoke(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails with an error if no application component implements the injector.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() }
            .firstOrNull { it is ComposeDelegatedFragmentInjector }
            ?.apply { (this as ComposeDelegatedFragmentInjector).inject(this@ComposeDelegatedFragment) }
            ?: error(
                "Unable to find bindings for ${ComposeDelegatedFragmentInjector::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably " +
                        "need `scopedBindings<${ComposeDelegatedFragmentInjector::class.java.simpleName}>()`."
            )

        // Throws if there are not two levels of parent fragment or if the grandparent is not a
        // FragmentContentProvider.
        delegate = requireParentFragment().requireParentFragment() as FragmentContentProvider
    }
}
