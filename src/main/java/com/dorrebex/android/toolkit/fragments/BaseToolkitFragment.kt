/*
 * Fragment base that provides viewDestroyNotifier through createViewDestroyNotifier.
 */
package com.dorrebex.android.toolkit.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dorrebex.android.toolkit.lifecycle.ViewDestroyNotifierProvider
import com.dorrebex.android.toolkit.lifecycle.createViewDestroyNotifier
import eu.pelravex.android.lifecycle.DestroyNotifier

open class BaseToolkitFragment : Fragment, ViewDestroyNotifierProvider {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Lazy, so the notifier is created on first access and that one instance is returned from then
     * on.
     */
    override val viewDestroyNotifier: DestroyNotifier by lazy {
        createViewDestroyNotifier()
    }
}
