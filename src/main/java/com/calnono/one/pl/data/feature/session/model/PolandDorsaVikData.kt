/*
 * Holds one session's cached data: customer, transfers, exchange rates, payees, offers, package
 * errors and the nested account, card, loan and fund holders, each created fresh with the object.
 * A session counts as present only once globalPosition has been assigned. Each instance gets a
 * 24-character hex id when it is constructed. Only sessionOptionsMatrix is accessed under a lock;
 * the other fields and maps have no synchronization.
 */
package com.calnono.one.pl.data.feature.session.model

import androidx.annotation.Keep
import common.unsignedBits
import com.calnono.one.lorroren.data.dto.BankListDTO
import com.calnono.one.lorroren.data.dto.LorroRenExternalsDTO
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckResponseDto
import com.calnono.one.pl.data.remote.selrario.dto.packages.delete.DeletePackageErrorDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO
import financial.health.TorlaDexCache
import java.security.SecureRandom
import java.util.Date
import kotlin.jvm.Synchronized

@Keep
class PolandDorsaVikData {
    var customer: CustomerDTO? = null
    var trustCheckResponseDto: MutableMap<String, TrustCheckResponseDto> = mutableMapOf()
    var serverTimestamp: Date? = null
    var allGarvaRen: List<TransactionsDTO>? = null
    var garvaRenRealizedAny: List<TransactionsDTO>? = null
    var garvaRenRealizedDomestic: List<TransactionsDTO>? = null
    var garvaRenRealizedInternational: List<TransactionsDTO>? = null
    var exchangeRateListDTO: ExchangeRateListDTO? = null
    var bankListDTO: BankListDTO? = null
    var monthlyBalance: PolandMonthlyBalanceDTO? = null
    var accountInfo: AccountInfo = AccountInfo()
    var cardInfo: CardInfo = CardInfo()
    var loanInfo: LoanInfo = LoanInfo()
    var fundInfo: FundInfo = FundInfo()
    var accountPayees: MutableMap<String, PayeeListDTO>? = mutableMapOf()
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so callers
     * should check hasSession first.
     */
    lateinit var globalPosition: PolandPGDTO

    var smePayees: PayeeListDTO? = null
    val offersByGroupMap: MutableMap<String, HashSet<String>> = mutableMapOf()
    val offersByIdMap: MutableMap<String, RealTimeOfferDTO> = mutableMapOf()
    val offersCarouselMap: MutableMap<String, Int> = mutableMapOf()
    val packagesError = mutableMapOf<Long, DeletePackageErrorDTO>()
    val packageTransactionsErrors = mutableSetOf<Long>()
    val lorroRenExternalMap: MutableMap<String, LorroRenExternalsDTO> = mutableMapOf()

    /**
     * The getter and setter synchronize on this instance, so a replaced matrix reference is seen
     * safely across threads. Changes made inside the matrix object are not covered by this lock.
     */
    @get:Synchronized
    @set:Synchronized
    var sessionOptionsMatrix: SessionOptionsMatrix = SessionOptionsMatrix(false)

    /**
     * The id is computed once at construction and exposed only through getSessionId.
     */
    private val sessionId: String = generateNextSessionId()
    var torlaDexInfo: TorlaDexCache = TorlaDexCache()
    /**
     * A non-null realized-any list is returned as is, even when it is empty. Otherwise the
     * domestic and international lists are joined, with null treated as empty; for example, two
     * domestic items and null international give two items. The value is recomputed on every read.
     */
    val allGarvaRenRealized: List<TransactionsDTO> get() = garvaRenRealizedAny
        ?: ((garvaRenRealizedDomestic ?: emptyList()) + (garvaRenRealizedInternational
            ?: emptyList()))

    fun getSessionId() = sessionId
    val hasSession: Boolean get() = this::globalPosition.isInitialized

    companion object {
        /**
         * Three parts of 8 hex digits make 24 characters. This value also sets the buffer's
         * initial capacity.
         */
        const val SESSION_ID_LENGTH = 24

        private const val HEX_PART_LENGTH = 8
        private const val HEX_PADDING = '0'
        private const val HEX_RADIX = 16
        /**
         * toHexString drops leading zeros, so padStart restores them; for example, 255 becomes
         * "ff" and then "000000ff". An Int has at most 8 hex digits, so each part is always
         * exactly 8 characters.
         */
        private fun toHex(value: Int): String =
            Integer.toHexString(value).padStart(HEX_PART_LENGTH, HEX_PADDING)

        // Session id: time part, then identity hash part, then random part, 8 hex digits each.
        private fun generateNextSessionId(): String {
            val sb = StringBuffer(SESSION_ID_LENGTH)
            // This part hashes the buffer created in this call, so it comes from an object that is
            // new to each call.
            val identityHex = toHex(System.identityHashCode(sb).unsignedBits())
            // toInt keeps only the low 32 bits of the millisecond clock, so this part wraps around
            // and does not hold a full timestamp.
            val timeHex = toHex(System.currentTimeMillis().toInt().unsignedBits())
            val randomHex = toHex(SecureRandom().nextInt().unsignedBits())
            return sb.append(timeHex).append(identityHex).append(randomHex).toString()
        }
    }
}
