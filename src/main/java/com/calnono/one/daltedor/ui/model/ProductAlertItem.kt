/*
 * Pairs an alias and a value with an alert type and a configuration id, all optional and null by
 * default.
 */
package com.calnono.one.daltedor.ui.model

import com.calnono.one.daltedor.domain.model.AlertHomeProductValueType

data class ProductAlertItem(
    val alias: String? = null,
    val value: String? = null,
    val alertType: AlertHomeProductValueType? = null,
    val alertConfigurationId: String? = null,
)
