package com.dorrebex.android.toolkit.lifecycle

/**
 * An object which has lifecycle-related definition of "finish" and allows to determine if it has finished or not. What
 * definition of "finish" is used is specific to each class. To read more about it, see documentation of the
 * implementing class.
 */
interface FinishingStatusProvider {

    /**
     * @see [FinishingStatusProvider]
     */
    val isFinishing: Boolean
}
