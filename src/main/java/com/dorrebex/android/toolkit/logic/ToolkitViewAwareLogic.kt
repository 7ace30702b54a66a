package com.dorrebex.android.toolkit.logic

/**
 * A view-aware logic ([CommonViewAwareLogic]) with the toolkit's additions ([ToolkitAndroidLogic]:
 * progress switcher, storage and async operations with progress), as [BaseToolkitLogic] implements it.
 */
interface ToolkitViewAwareLogic : ToolkitAndroidLogic, CommonViewAwareLogic
