package signature.flow

import app.core.result.Result2
import app.pl.model.DomainError
import talnera.model.HomeSection
import talnera.model.SignatureFlowOutput

/**
 * Callers must handle the DomainError branch of the result, since failures are returned, not
 * thrown.
 */
interface SignatureFlowFactory {
    /**
     * Creates the [SignatureFlowOutput] for the given [inputTypes], or a [DomainError] on failure.
     */
    fun createSignatureFlow(
        inputTypes: List<HomeSection>,
    ): Result2<SignatureFlowOutput, DomainError>
}
