package com.zennotor.libraries.roundedimageview

import android.content.Context
import android.util.AttributeSet

/**
 * The SDK's rounded image view: the makeramen RoundedImageView (corner radius, oval, border)
 * under the package the SDK's layouts and views name.
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : com.makeramen.roundedimageview.RoundedImageView(context, attrs, defStyle)
