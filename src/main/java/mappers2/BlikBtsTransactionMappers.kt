/*
 * Converts BLIK transaction DTOs from the remote layer into domain models field by field. Along
 * the way it derives a display location and the kind of trusted entity.
 */
package mappers2

import app.domain.blik.TransactionsPendingModel
import com.calnono.one.pl.blik.domain.model.codev2.AliasesModel
import com.calnono.one.pl.blik.domain.model.codev2.AmountModel
import com.calnono.one.pl.blik.domain.model.codev2.AuthModel
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.model.codev2.MerchantModel
import com.calnono.one.pl.blik.domain.model.codev2.ProposalModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionAuthModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionTransferTypeDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionsPendingDto

/**
 * Missing auth alias fields become empty strings. The transfer type is matched by enum name, so
 * valueOf throws if the model enum has no constant with the DTO's name. The trusted entity looks
 * only at the first proposal's type, ignoring case: md, cookie and uid map to DEVICE, BROWSER and
 * SHOP, while no proposals or any other type give NONE.
 */
fun TransactionDto.toBlikBtsTransaction() = BlikBtsTransactionModel(
    aliases = AliasesModel(
        auth = AuthModel(
            label = aliases.auth?.label.orEmpty(),
            type = aliases.auth?.type.orEmpty()
        ),
        proposal = aliases.proposal.map {
            ProposalModel(
                alias = it.alias,
                label = it.label,
                type = it.type
            )
        }
    ),
    amount = AmountModel(
        amount = amount.amount,
        cashback = amount.cashback,
        exDate = amount.exDate,
        exRate = amount.exRate,
    ),
    date = date,
    goods = goods,
    goodsUrl = goodsUrl,
    merchant = MerchantModel(
        acqId = merchant.acqId,
        address = merchant.address,
        city = merchant.city,
        merchantId = merchant.merchantId,
        name = merchant.name,
        shortName = merchant.shortName
    ),
    location = when {
        // Web purchases show the goods text as the location. Every other type builds "name
        // address, city"; for example, name Shop, address Main 1 and city Town give "Shop Main 1,
        // Town".
        transferType == TransactionTransferTypeDto.TRN_TYPE_WEB_PURCHASE -> {
            goods
        }

        else -> {
            "${merchant.name} " +
                    "${merchant.address}, " +
                    merchant.city
        }
    },
    time = time,
    title = title,
    transferType = TransactionTransferTypeModel.valueOf(transferType.name),
    trnId = trnId,
    trustedEntity = when(aliases.proposal.firstOrNull()?.type?.lowercase()) {
        "md" -> BlikBtsTransactionModel.TrustedEntity.DEVICE
        "cookie" -> BlikBtsTransactionModel.TrustedEntity.BROWSER
        "uid" -> BlikBtsTransactionModel.TrustedEntity.SHOP
        else -> BlikBtsTransactionModel.TrustedEntity.NONE
    },
    auth =
        TransactionAuthModel(
            challenge = auth.challenge,
            dataToSign = auth.dataToSign
        )
)

/**
 * Each transaction goes through toBlikBtsTransaction. A null transactions list stays null rather
 * than becoming empty.
 */
fun TransactionsPendingDto.toPendingTransactions() =
    TransactionsPendingModel(
        transactions = transactions?.map { it.toBlikBtsTransaction() }
    )
