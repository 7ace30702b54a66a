package com.dorrebex.android.toolkit.logic

/**
 * Common logic functionalities extended by view-aware functionalities.
 * @see CommonAndroidLogic
 * @see ViewAwareLogicAdditionalInterfaces
 */
interface CommonViewAwareLogic : ViewAwareLogicAdditionalInterfaces, CommonAndroidLogic
