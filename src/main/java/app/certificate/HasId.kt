/*
 * Supplies the signature algorithm name that CertificateGenerator passes to the content signer
 * builder.
 */
package app.certificate

interface HasId {
    val id: String
}
