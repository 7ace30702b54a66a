/*
 * Exposes a shared flow of strings for collectors to observe.
 */
package app.files

import kotlinx.coroutines.flow.SharedFlow as q_2

interface StringFlowProvider {
    val stringFlow: q_2<String>
}
