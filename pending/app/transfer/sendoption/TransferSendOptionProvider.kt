/*
 * Decides how a transfer may be sent: one fixed send type, or a list the user picks from. The
 * implementation bound into AppScope passes itself to the resolver object, which calls back into
 * getSendDateTypes to merge the model's list and array of date types. Because the resolver reads
 * the types through the provider interface, another provider can change that merging without
 * touching the resolver. getOptionCount returns null in this implementation.
 */
package app.transfer.sendoption

import injection.config.AppScope
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.RecipientState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.SendTypeSelection
import com.squareup.anvil.annotations.ContributesBinding

interface TransferSendOptionProvider {
    fun getOptionCount(): Int?
    fun buildSendOption(
        transferOneInfoWrapper: TransferOperativeModel?,
        recipientState: RecipientState?
    ): SendTypeSelection
    fun getSendDateTypes(infoWrapper: TransferOperativeModel): List<TransferSendDateType>

    @ContributesBinding(AppScope::class)
    @injection.config.AppScope
    class TransferSendOptionProviderImpl : TransferSendOptionProvider {

        override fun getOptionCount(): Int? = null

        override fun buildSendOption(
            transferOneInfoWrapper: TransferOperativeModel?,
            recipientState: RecipientState?
        ): SendTypeSelection {
            return TransferSendOptionResolver.resolveSendOption(
                provider = this,
                infoWrapper = transferOneInfoWrapper,
                recipientState = recipientState
            )
        }

        override fun getSendDateTypes(infoWrapper: TransferOperativeModel): List<TransferSendDateType> {
            val typesFromList = infoWrapper.sendDateTypes
            val typesFromArray = infoWrapper.allowedSendDateTypes?.asList()
            // The list wins; the array is used only when the list is null or empty and the array
            // has items. List empty and array [A, B] gives [A, B]; both null gives an empty list.
            return if (typesFromList.isNullOrEmpty() && !typesFromArray.isNullOrEmpty()) {
                typesFromArray
            } else {
                // An empty non-null list with an empty or null array returns that same empty list.
                typesFromList ?: emptyList()
            }
        }
    }

    object TransferSendOptionResolver {
        fun resolveSendOption(
            provider: TransferSendOptionProvider,
            infoWrapper: TransferOperativeModel?,
            recipientState: RecipientState?
        ): SendTypeSelection {
            // Branch order matters: a null model and a new non-IBAN recipient both force NOW
            // before the model's own send-date setting is read.
            return when {
                infoWrapper == null -> {
                    SendTypeSelection.Predefined(TransferOneSendType.NOW)
                }
                // A new recipient whose source is not an IBAN can only be sent immediately
                recipientState is RecipientState.NewRecipient && recipientState.selectedSource !is IbanSourceModel -> {
                    SendTypeSelection.Predefined(TransferOneSendType.NOW)
                }
                else -> {
                    val option = infoWrapper.sendDateOption
                    // An explicit sendDateOption overrides the available types, even when those
                    // would allow several choices.
                    if (option != null) {
                        return SendTypeSelection.Predefined(TransferOneSendType.fromSendDateType(option))
                    }

                    // Goes through the provider, not the model, so the provider's merging rule
                    // applies.
                    val sendDateTypes = provider.getSendDateTypes(infoWrapper)
                    val options = sendDateTypes.map { TransferOneSendType.fromSendDateType(it) }
                    // Exactly one type is preselected; zero or several become Selectable, so no
                    // available types yields Selectable with an empty list.
                    if (options.size == 1) {
                        return SendTypeSelection.Predefined(options.first())
                    }
                    SendTypeSelection.Selectable(options)
                }
            }
        }
    }
}
