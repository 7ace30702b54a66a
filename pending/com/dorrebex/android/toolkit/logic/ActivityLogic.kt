package com.dorrebex.android.toolkit.logic

/**
 * A logic related to an Activity. As Android's Activity is View
 * related, so does the ActivityLogic.
 */
interface ActivityLogic : CommonViewAwareLogic
