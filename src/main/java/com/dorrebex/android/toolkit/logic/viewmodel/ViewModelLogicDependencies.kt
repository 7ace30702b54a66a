/*
 * Joins the common Android logic dependencies and the longer-lifecycle ones into one internal
 * type.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import com.dorrebex.android.toolkit.logic.CommonAndroidLogicDependencies

internal interface ViewModelLogicDependencies : CommonAndroidLogicDependencies, LongerLifecycleLogicDependencies
