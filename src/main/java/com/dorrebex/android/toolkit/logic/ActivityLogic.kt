package com.dorrebex.android.toolkit.logic

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dorrebex.android.toolkit.fragments.InitializerHelper

/**
 * A logic related to an Activity. As Android's Activity is View
 * related, so does the ActivityLogic.
 */
interface ActivityLogic : CommonViewAwareLogic

inline fun FragmentActivity.configureActivityLogic(
    savedInstanceState: Bundle?,
    dependencies: ActivityLogicDependencies,
    crossinline logic: ActivityLogic.(InitializerHelper) -> Unit,
) = configureActivityLogic(
    savedInstanceState,
    dependencies,
    object : ActivityLogicImpl<InitializerHelper>() {
        // Runs the caller's lambda with this logic as receiver.
        override fun setup(init: InitializerHelper) {
            logic.invoke(this, init)
        }
    },
)

fun <
        LOGIC : ConfigurableLogicWithDependencies<InitializerHelper, DEPENDENCIES>,
        DEPENDENCIES : CommonViewAwareLogicDependencies,
        > FragmentActivity.configureActivityLogic(
    savedInstanceState: Bundle?,
    dependencies: DEPENDENCIES,
    logic: LOGIC,
) {
    // savedInstanceState == null marks a first creation; after a restore the helper reports false.
    configureAndroidLogic(
        dependencies,
        BaseLogicHelper.registerOnActivityCreated(this),
        InitializerHelper(
            this.viewProvider(),
            savedInstanceState == null,
            supportFragmentManager,
            this,
        ),
        logic,
    )
}
