/*
 * Builds a hold screen view on BaseHoldView. Its private init(context) has an empty body, so it
 * behaves like BaseHoldView.
 */
package com.zennotor.vcc.android.activities.hold

import android.content.Context
import android.util.AttributeSet
import com.zennotor.vcc.android.activities.hold.contract.BaseHoldView

class DemoHoldView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        BaseHoldView(context, attrs, defStyle) {

    init {
        init(context)
    }

    private fun init(context: Context) {

    }

}
