package annotations

/**
 * Runtime-retained, documented marker for classes and files.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
annotation class TypeMarker
