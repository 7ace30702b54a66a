/*
 * Dagger factory singleton for CertificateGenerator. get and createGenerator build a new generator
 * on every call, and getInstance returns this object.
 */
package app.certificate

import dagger.internal.Factory as e_2

object CertificateGeneratorProvider :
    e_2<CertificateGenerator> {

    @JvmStatic
    fun getInstance(): CertificateGeneratorProvider = this

    @JvmStatic
    fun createGenerator(): CertificateGenerator = CertificateGenerator()

    override fun get(): CertificateGenerator = createGenerator()
}
