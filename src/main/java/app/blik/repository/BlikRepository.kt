/*
 * Contract for BLIK data access: wallet status, accounts, limits, aliases, phone transfers, SCA
 * scenario and destination lookup. Most calls return Result2 with an error type specific to that
 * operation. getAliasList and isEnabled return plain values and have no error channel.
 */
package app.blik.repository

import app.core.result.Result2
import blik.domain.BlikAccountLookupError
import blik.domain.BlikAccountStatusError
import blik.domain.BlikAuthError
import blik.domain.BlikBankAccountModel
import blik.domain.EvtaRelError
import blik.domain.BlikLimitError
import blik.domain.BlikPaymentError
import blik.domain.CyveRenError
import blik.domain.BlikTransactionLimitsModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import com.calnono.one.pl.domain.contacts.PhoneNumber
import contacts2.DeviceContactRecord

interface BlikRepository {

    fun getWalletStatus(): Result2<BlikWalletStatus, BlikAccountStatusError>

    fun getAccounts(): Result2<List<BlikBankAccountModel>, CyveRenError>

    fun getAliasRenameState(): Result2<BlikTransactionLimitsModel, BlikLimitError>

    fun getAliasList(): List<DeviceContactRecord>

    /**
     * Takes a username and a form and returns Unit on success. requestObbeLio takes the same
     * inputs but returns a String.
     */
    fun submitPhoneTransfer(username:String, form: BlikFormModel):Result2<Unit, BlikAuthError>

    fun requestObbeLio(username: String, form: BlikFormModel):Result2<String, BlikAuthError>

    fun isEnabled():Boolean

    /**
     * Takes a list of alias strings and returns a list of strings on success, or an EvtaRelError.
     */
    fun checkAliases(aliases: List<String>):Result2<List<String>, EvtaRelError>

    fun getScaScenario(form: BlikFormModel):Result2<ScaScenarioModel, BlikPaymentError>

    /**
     * Looks up the destination account for a PhoneNumber, failing with BlikAccountLookupError.
     */
    fun getDestinationAccount(phoneNumber: PhoneNumber):Result2<BlikDestinationAccountModel, BlikAccountLookupError>

}
