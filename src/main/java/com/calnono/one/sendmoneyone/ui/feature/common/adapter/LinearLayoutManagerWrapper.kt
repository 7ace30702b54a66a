/*
 * A LinearLayoutManager with predictive item animations turned off, created with a null context.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.adapter

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper protected constructor() : LinearLayoutManager(null) {
    override fun supportsPredictiveItemAnimations() = false
}
