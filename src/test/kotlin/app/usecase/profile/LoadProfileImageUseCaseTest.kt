/*
 * Tests the profile photo use case over a fake global position repository and an app repository
 * where only loadUserDataById works. Each call to load builds new fakes and runs the use case with
 * null request values. It returns the bytes from the ok result, and askedIds records which user id
 * reached the repository.
 */
package app.usecase.profile

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.dto.UserDataDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.LocalResponse
import response.Response2
import userimage.UserImageDTO

/** The profile photo: looked up by the id of the user in the global position and decoded from Base64. */
@RunWith(RobolectricTestRunner::class)
class LoadProfileImageUseCaseTest {

    /**
     * Each user id passed to loadUserDataById, in call order, so a test can check which lookup was
     * made.
     */
    private val askedIds = mutableListOf<String?>()

    private fun load(stored: UserImageDTO?): ByteArray {
        val position = GlobalPositionDTO().apply {
            // Person type "F" and code "123" are set here, and the test expects the repository to
            // be asked for "F123", the type followed by the code.
            userDataDTO = UserDataDTO().apply { setClientPersonType("F"); setClientPersonCode("123") }
        }
        val managers = zenveRo.BsanManagers(
            fake<GlobalPositionRepository> { _, _ -> BSANOkResponse(position) }, fake<CardRepository> { _, _ -> null },
            fake<PortfolioRepository> { _, _ -> null }, fake<TransferRepository> { _, _ -> null }, fake<BooleanFlagService> { _, _ -> null }
        )
        // Every AppRepository member except the one overridden below fails by calling error with
        // n, so any unexpected call stops the test.
        val repository = object : AppRepository by fake<AppRepository>({ n, _ -> error(n) }) {
            override fun loadUserDataById(userId: String?): Response2<UserImageDTO?> = LocalResponse(stored).also { askedIds += userId }
        }
        // okResult is read directly, so a failed result would make the test fail here rather than
        // at an assertion.
        return LoadProfileImageUseCase(repository, managers).setRequestValues(null).run().okResult.bytes
    }

    @Test
    fun theStoredPhotoOfTheUserIsDecoded() {
        assertArrayEquals(byteArrayOf(1, 2, 3, -1), load(UserImageDTO("F123", "AQID/w==")))
        assertEquals(listOf<String?>("F123"), askedIds)
    }

    @Test
    fun noStoredPhotoGivesNoBytes() {
        // With nothing stored, the use case still gives an ok result, holding an empty byte array.
        assertEquals(0, load(null).size)
    }
}
