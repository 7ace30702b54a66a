package com.calnono.one.presentation.view.cardview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * A card that holds a checked state (MaterialCardView is Checkable, but checks only once made
 * checkable, so this card is checkable from the start).
 */
class CheckableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
