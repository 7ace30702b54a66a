/*
 * Callback delivering the reported technical problems together with the network diagnostic results
 * gathered alongside them.
 */
package app.listeners

import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import com.zennotor.vcc.shared.interaction.TechnicalProblem

interface TechnicalProblemsListener {

    fun onTechnicalProblemsReceived(technicalProblems: List<TechnicalProblem>, networkDiagnosticResults: NetworkDiagnosticResults)
}
