package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik.domain.EvtaRelError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel
import contacts2.DeviceContactRecord
import kotlinx.coroutines.flow.flow

/**
 * Fetches contacts from the repository and checks their Blik status through it.
 *
 * Each contact's phone number is encoded via [AliasEncoder] before being sent to the repository.
 * The distinct encoded aliases are chunked into batches of 500.
 * A contact is marked as [BlikContactModel.hasBlik] = `true` when its encoded alias
 * appears in the repository's response list.
 */
class FetchBlikContactsUseCase(
    private val aliasEncoder: AliasEncoder,
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<List<BlikContactModel>, EvtaRelError>>(dispatcherProvider) {

    /**
     * Emits exactly one value per collection: either the first chunk failure or a success with the
     * full list.
     */
    override fun prepareFlow(input: Unit): kotlinx.coroutines.flow.Flow<Result2<List<BlikContactModel>, EvtaRelError>> =
        flow {
            val aliases = phoneTransferRepository.getAliasList()
            // Keyed by record, so equal records collapse into one entry and only the last encoding
            // is kept.
            val deviceContacts: MutableMap<DeviceContactRecord, String> = mutableMapOf()
            for (contact in aliases) {
                deviceContacts[contact] = aliasEncoder.encodeAlias(contact.phoneNumber)
            }
            // With no contacts, checkAliases is never called and an empty success is emitted.
            val contactsList = if (deviceContacts.isNotEmpty()) {
                // Example: 1200 distinct aliases give three calls of 500, 500 and 200; duplicates
                // across contacts are sent once.
                val aliases: List<String> =
                    deviceContacts.values.distinct().chunked(500).flatMap { aliasesChunks ->
                        when (val response = phoneTransferRepository.checkAliases(aliasesChunks)) {
                            is Result2.Success -> response.data
                            is Result2.Failure -> {
                                emit(failure(response.error))
                                // Stops the flow after the first failing chunk, so later chunks
                                // are not sent and no success follows.
                                return@flow
                            }
                        }
                    }
                // A contact sharing an alias with another gets the same hasBlik value, because the
                // flag is decided by the alias alone.
                deviceContacts.entries.map {
                    BlikContactModel(
                        id = it.key.id,
                        displayName = it.key.displayName,
                        phoneNumber = it.key.phoneNumber,
                        hasBlik = aliases.contains(it.value),
                    )
                }
            } else {
                emptyList()
            }
            emit(success(contactsList))
        }

    companion object
}
