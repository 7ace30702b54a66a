/*
 * Wires the environment repository factory to a manager whose source lists two environments and
 * whose session state is a fake backed by a local variable. Through the use cases, the test reads
 * the current environment and the list, switches to the second one and reads again.
 */
package poland.environment2

import api.CommonApiUrlBaseDTO
import app.environment.model.PublicFilesEnvironmentImpl
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.environments.domain.environment.ChangeEnvironmentUseCase
import com.calnono.one.environments.domain.environment.GetEnvironmentsUseCase
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO
import environment.source.EnvironmentSource
import environment2.EnvironmentManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandEnvironmentRepositoryTest {

    private fun environment(name: String, url: String) = PolandEnvironmentDTO(name, url, "", CommonApiUrlBaseDTO(), "", "", "")

    @Test
    fun theEnvironmentScreenListsTheHostsAndSwitchesBetweenThemByName() = runBlocking {
        val pre = environment("PRE", "https://pre.example/")
        val pro = environment("PRO", "https://pro.example/")
        var selected = pre
        // getEnvironment returns the variable and setEnvironment replaces it, so the test can see
        // what the repository writes. Any other call fails with the method name.
        val session = fake<PolandSessionState> { name, args ->
            when (name) {
                "getEnvironment" -> selected
                "setEnvironment" -> { selected = args[0] as PolandEnvironmentDTO; Unit }
                else -> error(name)
            }
        }
        val repository = PolandEnvironmentRepositoryFactory.provideRepository(
            EnvironmentManager(fake<EnvironmentSource> { _, _ -> listOf(pre, pro) }, session)
        )
        // Unconfined dispatchers let the use-case flows run inside runBlocking without another
        // thread.
        val io = UnconfinedIoDispatchers

        // Each flow emits exactly one pair, the current environment and the full list, and
        // single() fails if it emits more or none.
        val (current, all) = GetEnvironmentsUseCase(repository, io).prepare(Unit).single()
        // The current environment comes back as a name and URL pair built from the session's DTO.
        assertEquals(PublicFilesEnvironmentImpl("PRE", "https://pre.example/"), current)
        assertEquals(listOf("PRE", "PRO"), all.map { it.getName() })

        // Choosing the listed environment by name should write the matching DTO into the session.
        ChangeEnvironmentUseCase(repository, io).prepare(all[1]).single()

        assertEquals(pro, selected)
        // After the switch, a fresh read reports the second environment as current.
        assertEquals(all[1], GetEnvironmentsUseCase(repository, io).prepare(Unit).single().first)
    }
}
