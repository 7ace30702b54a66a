/*
 * Converts the fee response DTO into the domain fee list, with one model per verified product.
 * Each product model is built from small helpers. Amount DTOs become money values of currency code
 * and value. Rate DTOs become rate values. An amount-with-rate pairs one of each, so the product
 * mapper only chains these helpers.
 */
package mappers3

import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeAmountDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeAmountWithRateDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeRateDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeVerifiedSlinkProductDTO
import fee.verified.PackageTransactionFeeVerifiedSlinkProductModel as PackageTransactionFeeModel
import fee.verified.FeeMoney as TransactionFeeAmount
import fee.verified.FeeDetail as TransactionFeeAmountWithRate
import fee.verified.TransactionFeeList
import fee.verified.FeeRate as TransactionFeeRate

/**
 * Keeps the product order; an empty product list gives an empty fee list.
 */
fun PackageTransactionFeeResponseDTO.toFeeResponse() = TransactionFeeList(
    this.verifiedSlinkProducts.map {
        it.toVerifiedSlinkProduct()
    }
)

fun PackageTransactionFeeAmountDTO.toFeeAmount() = TransactionFeeAmount(
    currencyCode, value
)

fun PackageTransactionFeeAmountWithRateDTO.toFeeAmountWithRate() =
    TransactionFeeAmountWithRate(
        amount.toFeeAmount(), rate.toFeeRate()
    )

fun PackageTransactionFeeRateDTO.toFeeRate() = TransactionFeeRate(
    currencyCodes, value
)

/**
 * The discount is the only part mapped with a safe call, so a missing discount stays null in the
 * model. Arguments are positional and must follow the model constructor's order.
 */
fun PackageTransactionFeeVerifiedSlinkProductDTO.toVerifiedSlinkProduct() =
    PackageTransactionFeeModel(
        feeDiscount?.toFeeAmountWithRate(),
        feeOrigin.toFeeAmountWithRate(),
        fee2Sac.toFeeAmountWithRate(),
        feeAmount.toFeeAmount(),
        feeTotalAmount.toFeeAmount(),
        feeTotalAmount2Sac.toFeeAmount(),
        productId,
        trnDate,
        feeTitle,
        feeId,
        feeAccountNo
    )
