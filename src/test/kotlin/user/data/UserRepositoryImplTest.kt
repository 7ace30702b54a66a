/*
 * Builds the user repository from a fixed user id source and a display name provider over a fake
 * session and a fake persisted user. It then reads the user model and the user id through their
 * use cases. The session supplies the customer's names, the persisted user supplies the alias, and
 * the id comes from the id source.
 */
package user.data

import app.customer.context.CustomerContextProvider
import app.poland.session.PolandSessionState
import app.user.session.userSessionStore
import app.userinfo.UserDisplayNameProvider
import app.usersession.PersistedUserDataSource
import app.usersession.PolandPersistedUser
import com.calnono.flame.testing.fake
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.mobileauth.domain.usecase.GetUserIdUseCase
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserDataModel
import user.name.UserDisplayNameResolver

@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {

    @Test
    fun theUserDataJobReadsTheSessionCustomerAndTheStoredAlias() {
        val ids = object : UserIdDataSource {
            override fun fetchUserId() = "42"
            override val defaultUserId: String? = null
        }
        // Only hasSession and getDorsaVikData are answered; every other session call returns null.
        val session = fake<PolandSessionState> { name, _ ->
            when (name) {
                "hasSession" -> true
                "getDorsaVikData" -> PolandDorsaVikData().apply {
                    // These three name parts give the fullName "Anna Maria Nowak". The name keeps
                    // the first name, and nameAndSurname leaves out the second name.
                    customer = Gson().fromJson("""{"firstName":"Anna","secondName":"Maria","lastName":"Nowak"}""", CustomerDTO::class.java)
                }
                else -> null
            }
        }
        // The persisted-user fake answers every call with the same user, whose alias "Ania" ends
        // up in the model.
        val names = UserDisplayNameProvider(
            userSessionStore(),
            fake<PersistedUserDataSource> { _, _ -> PolandPersistedUser("anna", "pro", userAlias = "Ania") },
            session,
            fake<CustomerContextProvider>(),
        )
        val repository = UserRepositoryImplFactory.createRepository(ids, names)

        // first() takes the first value the use case's flow emits, and runBlocking waits for it.
        val user = runBlocking { GetUserDataUseCase(repository, UnconfinedIoDispatchers).prepare(Unit).first() }

        assertEquals(
            UserDataModel(id = "42", alias = "Ania", fullName = "Anna Maria Nowak", name = "Anna", nameAndSurname = "Anna Nowak"),
            user,
        )
        // The personal area header's label.
        assertEquals("Anna Nowak", UserDisplayNameResolver().getUserLabel(user))
        // The id use case reads the same repository and gets the "42" returned by the id source.
        assertEquals("42", runBlocking { GetUserIdUseCase(repository, UnconfinedIoDispatchers).prepare(Unit).first() })
    }
}
