package com.calnono.one.crypto.certificates

import app.certificate.HasId

/**
 * Signature algorithms a certificate is signed with; the id is the JCA name CertificateGenerator
 * hands to its content signer.
 */
enum class JcaAlgorithms(override val id: String) : HasId {
    SHA256WITHRSA("SHA256withRSA"),
    SHA256WITHDSA("SHA256withDSA"),
    SHA256WITHECDSA("SHA256withECDSA"),
}
