/*
 * Mutable, app-scoped holder whose userId stays null until some caller assigns it.
 */
package app.blik4

@injection.config.AppScope
class BlikUserIdHolder {
    var userId: String? = null
}
