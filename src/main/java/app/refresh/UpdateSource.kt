/*
 * Single-method interface returning a Flow of Unit, so its emissions carry no data, only the fact
 * that they happened.
 */
package app.refresh

import kotlinx.coroutines.flow.Flow

fun interface UpdateSource {
    fun getUpdates(): Flow<Unit>
}
