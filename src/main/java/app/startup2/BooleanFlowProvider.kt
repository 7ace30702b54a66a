/*
 * Exposes a Flow of Boolean enabled values through observeEnabled.
 */
package app.startup2

import kotlinx.coroutines.flow.Flow as d_2

interface BooleanFlowProvider {
    fun observeEnabled(): d_2<Boolean>
}
