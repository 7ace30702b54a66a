/*
 * Creates a new AuditLoggerFactory on every call, and INSTANCE is the single shared supplier to
 * hand out.
 */
package app.core4

internal class AuditLoggerFactorySupplier : Function0<Any> {
    override fun invoke(): Any = AuditLoggerFactory()

    companion object {
        internal val INSTANCE: AuditLoggerFactorySupplier = AuditLoggerFactorySupplier()
    }
}
