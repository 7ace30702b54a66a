/*
 * Turns an exception raised by the payment SDK or its engine packages into a numeric error code by
 * looking up the exception's runtime class in a fixed table. The table is built once and
 * afterwards only read. Lookup compares classes for equality, so a subclass of a mapped exception
 * does not inherit its parent's code. Assigned codes run from 1101 to 1145, and no class maps to
 * 1127.
 */
package pl.tallatia.sdk.mdes.mc.facade.model.mcfailures

import com.sylatix.mchipengine.abort.u1c3
import com.sylatix.mchipengine.abort.u237
import com.sylatix.mchipengine.abort.u269
import com.sylatix.mchipengine.abort.u26a
import com.sylatix.mchipengine.abort.u279
import com.sylatix.mchipengine.abort.u27e
import com.sylatix.mchipengine.abort.u399
import com.sylatix.mchipengine.abort.u406
import com.sylatix.mchipengine.abort.u4c0
import com.sylatix.mchipengine.emvtags.exceptions.If_2
import com.sylatix.mchipengine.emvtags.exceptions.u131
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipCrtComponentMissingException
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException
import com.sylatix.mpsdk.componentinterface.database.exception.DuplicateTransactionCredential
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException
import com.sylatix.mpsdk.componentinterface.http.HttpException
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException
import com.sylatix.mpsdk.exceptions.CardholderValidationNotSuccessful
import com.sylatix.mpsdk.exceptions.CdCvmCheckedException
import com.sylatix.mpsdk.exceptions.CdCvmValidationNotPerformed
import com.sylatix.mpsdk.exceptions.ContactlessCredentialsError
import com.sylatix.mpsdk.exceptions.ContactlessIncompatibleProfile
import com.sylatix.mpsdk.exceptions.DsrpCredentialsError
import com.sylatix.mpsdk.exceptions.DuplicateCardException
import com.sylatix.mpsdk.exceptions.InvalidCardStateException
import com.sylatix.mpsdk.exceptions.InvalidDigitizedCardProfile
import com.sylatix.mpsdk.exceptions.LdeNotInitialized
import com.sylatix.mpsdk.exceptions.McbpCardException
import com.sylatix.mpsdk.exceptions.McbpCardNotFound
import com.sylatix.mpsdk.exceptions.McbpCheckedException
import com.sylatix.mpsdk.exceptions.McbpUncheckedException
import com.sylatix.mpsdk.exceptions.ProvisioningSukFailedException
import com.sylatix.mpsdk.exceptions.SessionKeysNotAvailable
import com.sylatix.mpsdk.utils.tlv.ParsingException
import app.errors3.ErrorCodeMapper

/**
 * Implements ErrorCodeMapper, so any holder of that interface can turn a caught exception into a
 * code without depending on these exception classes.
 */
class McFailureCodeResolver : ErrorCodeMapper {

    /**
     * Several short class names appear twice, once from the abort package and once from emvtags.a.
     * These are different classes with different codes: abort u1c3 gives 1101, while emvtags.a
     * u1c3 gives 1112. The SDK's InternalError is written with its full package so that it is not
     * taken for the default-imported java.lang.InternalError.
     */
    private val codeMap: Map<Class<out Exception>, Int> by lazy {
        // mapOf keeps entry order, and a repeated key silently keeps only its last value. Each
        // class must therefore appear once for its listed code to be the one returned.
        mapOf(
            u1c3::class.java to 1101,
            u237::class.java to 1102,
            u269::class.java to 1103,
            u26a::class.java to 1104,
            u279::class.java to 1105,
            u27e::class.java to 1106,
            u399::class.java to 1107,
            u406::class.java to 1108,
            u4c0::class.java to 1109,

            If_2::class.java to 1110,
            u131::class.java to 1111,
            com.sylatix.mchipengine.emvtags.a.u1c3::class.java to 1112,
            com.sylatix.mchipengine.emvtags.a.u269::class.java to 1113,
            com.sylatix.mchipengine.emvtags.a.u399::class.java to 1114,
            com.sylatix.mchipengine.emvtags.a.u406::class.java to 1115,

            InvalidProfileException::class.java to 1116,
            MchipCrtComponentMissingException::class.java to 1117,
            MchipEngineNoValidCredentialsException::class.java to 1118,
            TransactionDeclinedException::class.java to 1119,

            ContactlessPaymentNotSupportedException::class.java to 1120,
            RolloverInProgressException::class.java to 1121,
            DuplicateTransactionCredential::class.java to 1122,
            InvalidInput::class.java to 1123,
            LdeUncheckedException::class.java to 1124,
            HttpException::class.java to 1125,
            LormeLorException::class.java to 1126,

            CardholderValidationNotSuccessful::class.java to 1128,
            CdCvmCheckedException::class.java to 1129,
            CdCvmValidationNotPerformed::class.java to 1130,
            ContactlessCredentialsError::class.java to 1131,
            ContactlessIncompatibleProfile::class.java to 1132,
            DsrpCredentialsError::class.java to 1133,
            DuplicateCardException::class.java to 1134,
            com.sylatix.mpsdk.exceptions.InternalError::class.java to 1135,
            InvalidCardStateException::class.java to 1136,
            InvalidDigitizedCardProfile::class.java to 1137,
            LdeNotInitialized::class.java to 1138,
            McbpCardException::class.java to 1139,
            McbpCardNotFound::class.java to 1140,
            McbpCheckedException::class.java to 1141,
            McbpUncheckedException::class.java to 1142,
            ProvisioningSukFailedException::class.java to 1143,
            SessionKeysNotAvailable::class.java to 1144,
            ParsingException::class.java to 1145
        )
    }

    // Matches the exact exception class only; null or unmapped exceptions give 0.
    override fun mapToErrorCode(exception: Exception?): Int {

        // Each call filters the whole table into a new map and takes its first value; because keys
        // are unique, at most one entry passes. For example, a McbpCardNotFound instance matches
        // only its own key and yields 1140. An instance of a class extending McbpCardException
        // matches no key and yields 0, not 1139.
        return codeMap
            .filterKeys { it == exception?.javaClass }
            .values
            .firstOrNull()
            ?: 0
    }
}
