/*
 * Three states for the realtime offer screen; only Data carries a value, the position.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

sealed interface RealTimeOfferSampleState {
    object Loading : RealTimeOfferSampleState
    object Error : RealTimeOfferSampleState
    data class Data(val position: Int) : RealTimeOfferSampleState
}
