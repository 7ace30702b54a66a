package com.zennotor.util.di.module

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.component.CoreComponent
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.rest.InteractionType
import dagger.Binds
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * The core's binding modules say which class stands behind each interface the SDK injects; no annotation
 * processor reads them here, so the core component that is built by hand must hand out those classes.
 */
@RunWith(RobolectricTestRunner::class)
class BindsCoreModuleTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun configuration() = PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    )

    private val needServerSettings = setOf("olpInteractor", "kycInteractor")

    @After
    fun dropCore() = InjectionCoreContext.setCoreComponent(null)

    @Test
    fun coreHandsOutTheClassesItsModulesBind() {
        val binds = listOf(BaseBindsCoreModule::class.java, BindsCoreModule::class.java)
            .flatMap { it.declaredMethods.toList() }
            .filter { it.isAnnotationPresent(Binds::class.java) }
        assertTrue(binds.size > 100)
        // Dagger's rule for a binding: what it takes is a kind of what it gives.
        binds.forEach { assertTrue(it.name, it.returnType.isAssignableFrom(it.parameterTypes.single())) }

        InjectionCoreContext.create(CoreModule(context, InteractionConfig(configuration()), SafeThreadFactory(fake<ThrowableListener>())))
        val core = InjectionCoreContext.getCoreComponent()
        val bound = binds.associate { it.returnType to it.parameterTypes.single() }
        val checked = CoreComponent::class.java.methods
            .filter { it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && it.returnType in bound }
            .mapNotNull { provision ->
                // The identity-check interactors read the server's file-transmission settings, which this core has not loaded.
                val instance = try { provision.invoke(core) } catch (e: InvocationTargetException) {
                    if (provision.name in needServerSettings) return@mapNotNull null else throw e
                }
                val expected = bound.getValue(provision.returnType)
                assertTrue("${provision.name}: ${instance?.javaClass}", expected.isInstance(instance))
                provision.name
            }
        assertTrue(checked.size > 100)
    }
}
