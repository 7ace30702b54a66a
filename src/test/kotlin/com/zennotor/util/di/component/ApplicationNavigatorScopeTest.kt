/*
 * Checks that the application navigator holder is one shared instance when wrapped in DoubleCheck,
 * while SingletonFactory alone makes a new holder on each get. One holder is used through two
 * interfaces: one sets the navigator and the other reads it. clearNavigator empties the holder
 * only when given the navigator it currently holds.
 */
package com.zennotor.util.di.component

import app.provider.impl.InteractionController
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import factory.ApplicationNavigatorHolder
import factory.ApplicationNavigatorProvider
import factory.MutableNavigatorHolder
import factory.SingletonFactory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The application navigator is @AppScope: DaggerCoreComponent wires it as
 * DoubleCheck.provider(SingletonFactory.getInstance()) and hands that one provider to the hold
 * controller, the transfer controller and the interaction initializer.
 */
class ApplicationNavigatorScopeTest {

    /**
     * A proxy InteractionController that answers only equals, hashCode and toString, all by
     * identity. Each proxy is therefore distinct, and any other call throws.
     */
    private fun navigator(): InteractionController =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InteractionController::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "navigator@" + System.identityHashCode(proxy)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as InteractionController

    @Test
    fun scopedProviderGivesOneHolderThatAllUsersShare() {
        val applicationNavigatorProvider: Provider<ApplicationNavigatorHolder> =
            DoubleCheck.provider<ApplicationNavigatorHolder>(SingletonFactory.getInstance())

        val first = applicationNavigatorProvider.get()
        val second = applicationNavigatorProvider.get()
        assertSame(first, second)
        // Without the scope every get() builds a new holder.
        assertNotSame(SingletonFactory.getInstance().get(), SingletonFactory.getInstance().get())

        // The activity sets the navigator through one view; the controllers read it through the other.
        val setter: MutableNavigatorHolder = first
        val reader: ApplicationNavigatorProvider = second
        // A fresh holder reports not initialized until setNavigator is called.
        assertFalse(reader.isInitialized)
        val nav = navigator()
        setter.setNavigator(nav)
        assertTrue(reader.isInitialized)
        assertSame(nav, reader.get())
    }

    @Test
    fun onlyTheHeldNavigatorCanClearItself() {
        val holder = ApplicationNavigatorHolder()
        val old = navigator()
        val current = navigator()
        holder.setNavigator(old)
        holder.setNavigator(current)

        // Clearing with a navigator that was already replaced leaves the current one in place.
        holder.clearNavigator(old)
        assertSame(current, holder.get())

        holder.clearNavigator(current)
        assertFalse(holder.isInitialized)
        // An empty holder's get throws UninitializedPropertyAccessException rather than returning
        // null.
        val error = runCatching { holder.get() }.exceptionOrNull()
        assertEquals(UninitializedPropertyAccessException::class.java, error?.javaClass)
    }
}
