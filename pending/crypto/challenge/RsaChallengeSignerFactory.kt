package crypto.challenge

import app.di.Factory

object RsaChallengeSignerFactory : Factory<RsaChallengeSigner> {

    @JvmStatic
    fun getInstance(): RsaChallengeSignerFactory = this

    @JvmStatic
    fun create(): RsaChallengeSigner = RsaChallengeSigner()

    override fun get(): RsaChallengeSigner = create()
}
