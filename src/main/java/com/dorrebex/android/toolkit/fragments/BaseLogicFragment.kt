/*
 * Fragment base whose logic is written as a setupLogic extension on CommonViewAwareLogic. The
 * overridden hook routes that logic into the lambda-based Fragment.configureAndroidLogic.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.dorrebex.android.toolkit.logic.CommonViewAwareLogic

abstract class BaseLogicFragment : BaseFragmentWithLogic {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun configureAndroidLogic(savedInstanceState: Bundle?, logicDependencies: FragmentLogicDependencies) {
        // The third, lambda argument makes this call match the Fragment extension instead of
        // recursing into this override.
        configureAndroidLogic(savedInstanceState, logicDependencies) { helper ->
            setupLogic(helper)
        }
    }

    abstract fun CommonViewAwareLogic.setupLogic(init: InitializerHelper)
}
