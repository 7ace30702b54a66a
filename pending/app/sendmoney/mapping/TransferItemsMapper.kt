/*
 * Declares how a TransferOperativeModel becomes a list of ShareDetailItem in three ways: plain,
 * with recipient extra labels supplied through a callback, or for a given user alias. A nested
 * class is bound by Anvil as the Singleton-scoped implementation.
 */
package app.sendmoney.mapping

import app.summary3.SummaryDetailExtraInfo
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import summary.ShareDetailItem

interface TransferItemsMapper {
    fun mapWithLabels(
        infoWrapper: TransferOperativeModel,
        getRecipientExtraLabels: () -> List<SummaryDetailExtraInfo>,
    ): List<ShareDetailItem>

    fun mapInfo(
        infoWrapper: TransferOperativeModel,
    ): List<ShareDetailItem>

    fun mapForAlias(
        userAlias: String,
        infoWrapper: TransferOperativeModel,
    ): List<ShareDetailItem>

    @Singleton
    @ContributesBinding(
        scope = Singleton::class,
    )
    class TransferItemsMapperDefault() : TransferItemsMapper
}
