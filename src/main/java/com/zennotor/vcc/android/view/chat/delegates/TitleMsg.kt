package com.zennotor.vcc.android.view.chat.delegates

/** Chat message properties */
data class TitleMsg(val title: String, val message: String)
