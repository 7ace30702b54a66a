/*
 * Runtime-retained field annotation carrying one string, readable through reflection.
 */
package app.ui.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldLabel(val value: String)
