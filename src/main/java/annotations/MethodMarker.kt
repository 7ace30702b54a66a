package annotations

/**
 * Runtime-retained, documented marker for functions.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
