/*
 * Wraps composable content that is drawn inside a ColumnScope for instalment details.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import androidx.compose.foundation.layout.ColumnScope as j_2
import androidx.compose.runtime.Composable

class InstalmentDetailRenderer(val render: @Composable j_2.() -> Unit)
