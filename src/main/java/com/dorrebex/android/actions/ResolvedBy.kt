package com.dorrebex.android.actions

import kotlin.reflect.KClass

/**
 * Names the [ActionResolver] that resolves the annotated [ActionCaller] when no other resolver was
 * registered for it. Kept at runtime, so the provider can read it by reflection; inherited, so
 * subclasses of an annotated caller use the same resolver.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@java.lang.annotation.Inherited
annotation class ResolvedBy(val value: KClass<out ActionResolver<*, *, *>>)
