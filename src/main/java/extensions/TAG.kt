package extensions

import util.extensions.logTag

/**
 * The log tag of any object: its class's simple name.
 */
val Any.TAG: String
    get() = logTag()
