/*
 * A readable and writable slot for the persisted user, which may be null.
 */
package app.usersession

interface PersistedUserDataSource {
    var persistedUser: PolandPersistedUser?
}
