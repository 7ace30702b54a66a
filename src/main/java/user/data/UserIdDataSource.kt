package user.data

import com.calnono.one.domain.error.exception.BSANException

private const val DEFAULT_USER_ID = "0"

interface UserIdDataSource {
    @Throws(BSANException::class)
    fun fetchUserId(): String?

    val defaultUserId: String?

    // Falls back to the default id, and then to "0", when fetching fails or yields nothing.
    fun resolve(): String =
            try {
                fetchUserId()
            } catch (e: Throwable) {
                null
            } ?: defaultUserId ?: DEFAULT_USER_ID
}
