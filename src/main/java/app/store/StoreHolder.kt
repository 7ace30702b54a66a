/*
 * Exposes a Store for implementers to share key-value state.
 */
package app.store

interface StoreHolder {
    val store: Store
}
