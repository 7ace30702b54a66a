package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * The name may be null; it reaches the state through the reducer's mapper branch.
 */
data class ConsultantGuestModel(val consultantName:String?): ChatModel
