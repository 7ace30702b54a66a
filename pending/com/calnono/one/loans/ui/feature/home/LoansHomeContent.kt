/*
 * Composes the loans home body in the app theme as a top-aligned column. The fragment renders the
 * upcoming-payment section first, then the next Euribor review.
 */
package com.calnono.one.loans.ui.feature.home

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import app.theme2.OneAppTheme

private class LoansHomeContent(
	private val view: ComposeView,
	private val fragment: LoansHomeFragment
) {

	@Composable
	fun renderContent() {
		OneAppTheme {
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				with(fragment) {
					renderUpcomingPaymentSection()
					renderNextEuriborReview()
				}
			}
		}
		// This runs on every composition, after the column has been emitted.
		view.visibility = View.VISIBLE
	}

}
