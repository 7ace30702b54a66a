/*
 * Registers a single MessageRelay definition, built around the given EventForwarder, into the
 * builder's scope.
 */
package app.text8

import kotlin.jvm.functions.Function1

internal class RegisterLoggerModule(eventForwarder: EventForwarder) : Function1<AdaptedResult, Unit> {
  private val module = eventForwarder

  override fun invoke(moduleBuilder: AdaptedResult) = moduleBuilder.let { builder ->
    val scopeSpec = builder.scopeSpec
    // The lambda ignores its arguments and always wraps the same EventForwarder.
    ScopeSpec.register(scopeSpec, BeanDefinition2(scopeSpec, MessageRelay::class, null, { _, _ -> MessageRelay(module) }, ServiceLifetime.Single, emptyList(), builder.options(false)))
    Unit
  }
}
