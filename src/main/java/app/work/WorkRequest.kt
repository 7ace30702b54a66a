/*
 * Pairs a work id with any payload. dataId defaults to a new random UUID.
 */
package app.work

import java.util.UUID

class WorkRequest(
    val workId: String,
    val data: Any?,
    val dataId: String = UUID.randomUUID().toString()
)
