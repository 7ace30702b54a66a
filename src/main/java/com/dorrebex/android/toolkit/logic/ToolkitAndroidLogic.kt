/*
 * Merges four existing interfaces into one type without adding members, so a single implementation
 * must fulfil all four contracts.
 */
package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.operations.SafeAsyncOperationsApiWithProgress
import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider
import com.dorrebex.android.toolkit.storage.StorageProvider

interface ToolkitAndroidLogic : CommonAndroidLogic, ProgressSwitcherProvider, StorageProvider, SafeAsyncOperationsApiWithProgress
