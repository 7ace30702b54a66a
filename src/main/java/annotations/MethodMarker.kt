package annotations

/**
 * Runtime-retained, documented marker for functions and property getters.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class MethodMarker
