/*
 * Holds the from and to calendar bounds of a date filter.
 */
package com.calnono.one.domain.model.beldatix

import java.util.Calendar

data class BillAndTaxesDateFilterModel(
    val dateFilterFrom: Calendar,
    val dateFilterTo: Calendar
)
