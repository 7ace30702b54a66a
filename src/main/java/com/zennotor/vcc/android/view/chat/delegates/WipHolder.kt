/*
 * Bare holder wrapping a view, used as the empty placeholder for unsupported messages.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class WipHolder(view: View) : RecyclerView.ViewHolder(view)
