/*
 * Combines the common view-aware logic dependencies with the storage and progress-switcher
 * providers into one dependency type.
 */
package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider
import com.dorrebex.android.toolkit.storage.StorageProvider

interface ToolkitViewAwareLogicDependencies :
        CommonViewAwareLogicDependencies,
        StorageProvider,
        ProgressSwitcherProvider
