/*
 * Contract for storing a raw byte payload and for reading the user profile and account data. Each
 * read returns a Result2 that carries either the data or a DomainError.
 */
package app.userdata

import app.core.result.Result2
import app.pl.model.DomainError
import personaldata2.AccountData
import personaldata2.PersonalDataProfile

interface UserDataStore {
    fun getPayload(): ByteArray
    fun getUserData(): Result2<PersonalDataProfile, DomainError>
    fun getAccountData(): Result2<AccountData, DomainError>
    fun setPayload(bytes: ByteArray)
}
