/*
 * Checks the Poland session loader by giving it recording fakes and reading back the order of
 * their calls. Every collaborator, whether a proxy from fake or a plain lambda, appends a
 * "name.method" entry to the shared calls list. The assertions compare both the flow's emissions
 * and the exact call sequence. A successful customer fetch expects the whole chain through matrix,
 * BLIK and contactless; a failed one expects the chain to stop right after the customer fetch.
 */
package com.calnono.one.pl.session.domain

import app.common.kotlin.Unit as GatewayUnit
import app.core.result.Result2
import app.pl.model.DomainError
import app.services.SessionManager2
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.session.domain.usecase.UserKidStateUseCase.UserKidResult
import com.zennotor.util.nio.Action3
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.gateway.PackageResultProvider
import packages.gateway.PackageResultSource

class PolandLoadSessionUseCaseTest {

    private val calls = mutableListOf<String>()

    /**
     * Builds a JDK dynamic proxy for interface T; every method call on it is logged as name plus
     * method name, then answered by answer, which defaults to Unit.
     */
    private inline fun <reified T> fake(name: String, noinline answer: () -> Any? = { Unit }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> calls += "$name.${m.name}"; answer() } as T

    /**
     * Collects every emission of prepare, so the expected lists below hold the whole sequence,
     * starting with Idle.
     */
    private fun load(customers: Result2<GatewayUnit, DomainError>) = runBlocking {
        PolandLoadSessionUseCase(
            fake<SessionManager2>("session"), fake<PackageResultSource>("position") { Result2.Success(GatewayUnit) },
            fake<PackageResultProvider>("customers") { customers }, { calls += "matrix.execute" }, fake<BlikService>("blik"),
            Action3 { calls += "contactless.handle" }, object : DispatcherProvider {}
        ).prepare(Unit).toList()
    }

    @Test
    fun `after login the session is loaded in order and the BLIK state refreshed`() {
        assertEquals(listOf(Result2.Success(UserKidResult.Idle), Result2.Success(UserKidResult.Success())), load(Result2.Success(GatewayUnit)))
        assertEquals(listOf("session.logout", "position.fetchResult", "customers.fetchResult", "matrix.execute",
            "blik.refresh", "blik.dismiss", "contactless.handle"), calls)
    }

    @Test
    fun `a failed customer load stops before the product matrix`() {
        assertEquals(listOf(Result2.Success(UserKidResult.Idle), Result2.Failure(DomainError("", ""))), load(Result2.Failure(DomainError("1"))))
        assertEquals(listOf("session.logout", "position.fetchResult", "customers.fetchResult"), calls)
    }
}
