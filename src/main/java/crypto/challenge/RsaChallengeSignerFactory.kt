/*
 * Stateless Dagger factory object; every get() or create() call constructs a new
 * RsaChallengeSigner.
 */
package crypto.challenge

import dagger.internal.Factory

object RsaChallengeSignerFactory : Factory<RsaChallengeSigner> {

    @JvmStatic
    fun getInstance(): RsaChallengeSignerFactory = this

    @JvmStatic
    fun create(): RsaChallengeSigner = RsaChallengeSigner()

    override fun get(): RsaChallengeSigner = create()
}
