/*
 * Confirms a strong-authentication challenge with the server and lists the challenges on offer,
 * using operation data kept by PolandOapLocalDataSource. confirmSca must store a
 * PolandPelmeVoModel first. requestSca reads its authorizationId and scope, and getAuthMethods
 * reads its highSecurityRequired flag. To build a confirmation, the device trust info from
 * GartaVoProvider and an optional biometrics key encrypted through PinCryptoService go to
 * ObbeLioSigner, and the DTO it returns is sent to the remote source. Remote errors are turned
 * into MenuVariant values for callers.
 */
package oap

import app.common.kotlin.Unit
import app.core.result.Result2
import app.core.result.failure
import app.core.result.flatMapError
import app.core.result.map
import app.core.result.mapError
import app.core.result.success
import app.gartavo.signing.ObbeLioSigner
import app.oap.OapChallengesSource
import app.obbelio.mapper.toChallenges
import app.obbelio.mapper.toSignMethod
import app.obbelio.mapper.toTokenTypeName
import app.pelmevo.PelmeVoRepository
import app.pin.AuthRequest
import app.pin.PinBiometricsChallengeModel
import app.variant.MenuVariant
import certificate.EncryptionKeyProvider
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.data.remote.oap.dto.OapConfirmChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeRequestDTO
import com.calnono.one.pl.domain.extensions.encodeToString
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import valrito.GartaVoProvider
import injection.config.AppScope
import login.pin.PinData
import hw.PinCryptoService
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class ObbeLioRepository @Inject constructor(
    private val oapChallengesRemoteDataSource: app.oap.ObbeLioRepository,
    private val polandConfirmChallengeProvider: ObbeLioSigner,
    private val gartaVoProvider: GartaVoProvider,
    private val polandUserKeyProvider: PinCryptoService,
    private val encryptionKeyProvider: EncryptionKeyProvider,
    private val localDataSource: PolandOapLocalDataSource,
    private val oapRemoteDataSource: OapChallengesSource,
) : PelmeVoRepository {

    /**
     * Sends the confirmation for the challenge in model, with an empty authorizationId if no
     * operation data is stored. If no device trust info has been saved, buildConfirmChallenge
     * throws IllegalStateException before any network call.
     */
    override fun requestSca(
        model: PinBiometricsChallengeModel,
    ): Result2<Unit, MenuVariant> {

        val pelmeVoModel = localDataSource.getOapData()

        val oapConfirmChallengeDTO = buildConfirmChallenge(
            authRequest = model.request,
            challenge = model.challenge,
            decryptedBioKey = model.decryptedBiometricsToken
        )

        return oapChallengesRemoteDataSource.confirmChallenge(
            authorizationId = pelmeVoModel?.authorizationId.orEmpty(),
            request = oapConfirmChallengeDTO
        ).map {
            // Only a successful CHANGE_PIN confirmation keeps the entered value. It is stored as
            // the magic code with the one-minute expiry set in PolandOapLocalDataSource, and a
            // null value is saved as an empty string.
            if (pelmeVoModel?.scope == "CHANGE_PIN") {
                saveMagicCode(magicCode = model.request.value.orEmpty())
            }
            Unit
        }.mapError {
            it.toSignMethod()
        }
    }


    /**
     * Stores the operation data that later requestSca and getAuthMethods calls read; a new call
     * replaces the previous model under the same key.
     */
    override fun confirmSca(pelmeVoModel: PolandPelmeVoModel) {
        localDataSource.saveOapData(pelmeVoModel)
    }

    override fun getAuthMethods(): Result2<List<PinData>, MenuVariant> {
        val pelmeVoModel = localDataSource.getOapData()

        return oapRemoteDataSource.getChallenges(
            OapGetChallengeRequestDTO(
                highSecurityRequired = pelmeVoModel?.highSecurityRequired,
            )
        ).map {
            // A SUCCESS status yields an empty list, so no further challenge is offered; any other
            // status is mapped to the challenge list. Every error other than 422 becomes
            // MenuVariant.Generic.
            if (it.status == "SUCCESS") emptyList() else it.toChallenges()
        }.flatMapError {
            // A 422 response means there are no challenges to offer
            if (it.code == 422) success(emptyList()) else failure(MenuVariant.Generic)
        }
    }

    private fun encryptBiometricsToken(
        decryptedBioKey: String,
        gartaVoInfo: GartaVoInfoDTO,
    ): ByteArray {
        // Encrypts the plain biometrics key using the app id from the device trust info and the
        // private key from EncryptionKeyProvider.
        return polandUserKeyProvider.createSoftwareTokenEncryptedKey(
            appId = gartaVoInfo.appId,
            deviceId = "",
            privateKey = encryptionKeyProvider.privateKey,
            pinOrBio = decryptedBioKey,
        )
    }

    private fun buildConfirmChallenge(
        authRequest: AuthRequest,
        challenge: String,
        decryptedBioKey: String?,
    ): OapConfirmChallengeDTO {
        val gartaVoInfo = gartaVoProvider.gartaVoInfo
            ?: error("gartaVoInfo is null")

        // Without a biometrics key an empty byte array is encoded, so encryptedBio still receives
        // the encoding of zero bytes.
        val encodedEncryptedBioKey = decryptedBioKey?.let {
            encryptBiometricsToken(it, gartaVoInfo)
        } ?: byteArrayOf()

        return polandConfirmChallengeProvider.confirmChallenge(
            gartaVoInfo = gartaVoInfo,
            tokenTypeKey = authRequest.toTokenTypeName(),
            randomKey = authRequest.randomKey,
            challenge = challenge,
            value = authRequest.value,
            encryptedBio = encodedEncryptedBioKey.encodeToString(),
        )
    }

    private fun saveMagicCode(magicCode: String) {
        localDataSource.saveMagicCode(magicCode)
    }
}
