/*
 * Holds an attestation's JWS result string and its execution time.
 */
package attestation

class AttestationResult(
    val jwsResult: String,
    val executionTime: Long
)
