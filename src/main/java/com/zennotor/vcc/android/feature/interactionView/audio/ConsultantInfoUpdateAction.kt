/*
 * Timer action with a consultant name and title. AudioPresenter passes it to the base presenter,
 * not the reducer.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ConsultantInfoUpdateAction(val name: String, val title: String) : TimerAction
