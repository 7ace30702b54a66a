/*
 * Pairs one run's network diagnostic results with the technical problems derived from them; an
 * empty list means none found.
 */
package com.zennotor.vcc.android.components.initializing.technicalverification

import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import com.zennotor.vcc.shared.interaction.TechnicalProblem

data class TechnicalVerificationResults(
    val networkDiagnosticResults: NetworkDiagnosticResults,
    val technicalProblems: List<TechnicalProblem>
)
