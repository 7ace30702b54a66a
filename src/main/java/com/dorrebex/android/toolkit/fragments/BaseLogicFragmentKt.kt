/*
 * Fragment extensions that attach logic to a fragment. The lambda form wraps its lambda in a
 * BaseLogic whose setup runs it with the received InitializerHelper, then delegates to the generic
 * form. The generic form builds an InitializerHelper from the fragment and its saved state and
 * takes a registration from BaseLogicHelper.registerOnFragmentCreated for this fragment. It passes
 * both, with the dependencies and logic, to configureAndroidLogic in the logic package.
 */
@file:JvmName("BaseLogicFragmentKt")

package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrebex.android.toolkit.logic.BaseLogic
import com.dorrebex.android.toolkit.logic.BaseLogicHelper
import com.dorrebex.android.toolkit.logic.CommonViewAwareLogic
import com.dorrebex.android.toolkit.logic.CommonViewAwareLogicDependencies
import com.dorrebex.android.toolkit.logic.ConfigurableLogicWithDependencies
import com.dorrebex.android.toolkit.logic.configureAndroidLogic

@Suppress("ConvertFunctionTypeParameterToFunctionReference")
fun Fragment.configureAndroidLogic(
        savedInstanceState: Bundle?,
        dependencies: CommonViewAwareLogicDependencies,
        logic: CommonViewAwareLogic.(InitializerHelper) -> Unit
) {
    // The anonymous BaseLogic is typed to CommonViewAwareLogicDependencies, so any dependencies of
    // that type are accepted here.
    configureAndroidLogic(savedInstanceState, dependencies, object : BaseLogic<InitializerHelper, CommonViewAwareLogicDependencies>() {

        override fun setup(init: InitializerHelper) {
            logic(init)
        }
    })
}

fun <LOGIC, DEPENDENCIES> Fragment.configureAndroidLogic(
        savedInstanceState: Bundle?,
        dependencies: DEPENDENCIES,
        logic: LOGIC
) where LOGIC : ConfigurableLogicWithDependencies<InitializerHelper, DEPENDENCIES>,
        DEPENDENCIES : CommonViewAwareLogicDependencies {

    // The named arguments registerOnCreated and init select the logic package's
    // configureAndroidLogic, since this extension has neither parameter.
    configureAndroidLogic(
            dependencies = dependencies,
            registerOnCreated = BaseLogicHelper.registerOnFragmentCreated(this),
            init = InitializerHelper(this, savedInstanceState = savedInstanceState),
            logic = logic
    )
}
