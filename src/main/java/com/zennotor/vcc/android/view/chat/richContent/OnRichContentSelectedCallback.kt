/*
 * Names the function type that receives the rich content element a user picked.
 */
package com.zennotor.vcc.android.view.chat.richContent

import com.zennotor.vcc.android.rest.RichContentElement

typealias OnRichContentSelectedCallback = (RichContentElement) -> Unit
