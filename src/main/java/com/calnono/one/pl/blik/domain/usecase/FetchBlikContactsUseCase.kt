/*
 * Looks up which device contacts can receive BLIK transfers and emits them with their hasBlik flag
 * set. Contacts from the items provider have their numbers normalized and are deduplicated. They
 * are then split into chunks of at most 500, and each number is hashed. Each chunk's non-empty
 * hashes go to one API call, picked per customer context through resolve. The hashes in the reply
 * are matched back to contacts in markBlikAvailability. Each chunk produces its own success or
 * failure emission, so collectors receive results piece by piece.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.blik.BlikItemsProvider
import blik2.BlikDeviceContactModel
import blik2.BlikTicketState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchBlikContactsUseCase @Inject constructor(
    private val blikDeviceContactsRepository: BlikItemsProvider,
    private val normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
    private val encodeBlikPhoneNumberUseCase: Sha256HashUseCase,
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result<List<BlikDeviceContactModel>, BlikTicketState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Result<List<BlikDeviceContactModel>, BlikTicketState>> =
        flow {
            val deviceContacts = blikDeviceContactsRepository.getItems()
            if (deviceContacts.isEmpty()) {
                // With no contacts, one empty success is emitted and no request is made; this also
                // keeps splitIntoChunks from producing a single empty chunk.
                emit(success(listOf()))
                return@flow
            }

            // distinct compares whole models after normalization, so entries whose numbers
            // normalize to the same value collapse only if all their other fields are equal too.
            val normalizedDeviceContacts =
                deviceContacts.map {
                    it.copy(
                        phoneNumber = normalizeBlikPhoneNumberUseCase.normalize(it.phoneNumber)
                    )
                }.distinct()

            val contacts = normalizedDeviceContacts.splitIntoChunks()

            val contactsPhoneNumbersChunks =
                contacts.map { contactsChunk ->
                    contactsChunk.associateWith {
                        // The contact is the key and its hash the value, so the reply, which is
                        // matched against hashes, can be traced back to the contact that produced
                        // each hash.
                        encodeBlikPhoneNumberUseCase.hash(it.phoneNumber)
                    }
                }

            // A failed chunk is emitted as a failure and the loop goes on with the next chunk, so
            // a collector may see successes after a failure.
            contactsPhoneNumbersChunks.forEach { contactsPhoneNumbers ->
                val result =
                    resolve(
                        mapOf(
                            BlikCustomerContextModel.REGULAR to {
                                // Empty hashes are left out of the request, but their contacts are
                                // still returned and flagged only by whether their hash appears in
                                // the reply.
                                val nonEmptyPhoneNumbers =
                                    collectNonEmptyNumbers(contactsPhoneNumbers)
                                blikRepository.encodeAccountNumbers(nonEmptyPhoneNumbers)
                            },

                            BlikCustomerContextModel.SME to {
                                // SME customers use encodeNumbers while REGULAR customers use
                                // encodeAccountNumbers; both receive the same filtered hash list.
                                val nonEmptyPhoneNumbers =
                                    collectNonEmptyNumbers(contactsPhoneNumbers)
                                blikRepository.encodeNumbers(nonEmptyPhoneNumbers)
                            }
                        )
                    )

                when (result) {
                    is Result.Success -> emit(
                        success(
                            markBlikAvailability(
                                contactsPhoneNumbers,
                                result.data
                            )
                        )
                    )

                    is Result.Failure -> emit(failure(result.error))
                }
            }
        }

    /**
     * Sets each contact's hasBlik to whether its hash is in the reply. mapValues is used only for
     * this side effect: its values are discarded and the keys are returned in the chunk's original
     * order.
     */
    private fun markBlikAvailability(
        phoneNumbersMap: Map<BlikDeviceContactModel, String>,
        numbersAllowedForBlik: List<String>
    ): List<BlikDeviceContactModel> =
        phoneNumbersMap
            .mapValues { (contact, hashedPhoneNumber) ->
                contact.hasBlik =
                    hashedPhoneNumber in numbersAllowedForBlik
            }.keys
            .toList()

    // Splits the contacts into views of at most BLIK_API_MAX_NUMBERS_PER_REQUEST_QTY elements each
    private fun List<BlikDeviceContactModel>.splitIntoChunks(): List<List<BlikDeviceContactModel>> {
        // For 1200 contacts this gives the views [0,500), [500,1000) and [1000,1200). The first
        // chunk is created before the loop, so an empty list would give one empty chunk. The views
        // share the backing list, so that list must not be structurally changed while the chunks
        // are in use.
        val chunks = mutableListOf(subList(0, min(BLIK_API_MAX_NUMBERS_PER_REQUEST_QTY, size)))
        var fromIndex = BLIK_API_MAX_NUMBERS_PER_REQUEST_QTY
        while (size > fromIndex) {
            val toIndex = fromIndex + BLIK_API_MAX_NUMBERS_PER_REQUEST_QTY
            chunks.add(subList(fromIndex, min(size, toIndex)))
            fromIndex = toIndex
        }
        return chunks
    }

    private fun collectNonEmptyNumbers(phoneNumbersMap: Map<BlikDeviceContactModel, String>): List<String> =
        phoneNumbersMap.values.filter { it.isNotEmpty() }.toList()

    companion object {
        // Upper bound on the numbers sent in one API request, which sets the chunk size.
        private const val BLIK_API_MAX_NUMBERS_PER_REQUEST_QTY = 500
    }
}
