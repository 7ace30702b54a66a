/*
 * Holds the last click time shared by throttle and ThrottledAction.
 */
package com.calnono.flame.components.utils

object ClickThrottleState {
	var lastTime = 0L
	var lastInterval: Long? = null
		private set

}
