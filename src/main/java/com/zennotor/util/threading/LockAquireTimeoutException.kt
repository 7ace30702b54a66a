/*
 * An exception whose message gives the lock's id, the timeout in milliseconds and the id of the
 * thread that last held the lock.
 */
package com.zennotor.util.threading

import app.sync.NamedLock

class LockAquireTimeoutException(
        syncObject: NamedLock,
        timeout: Long) : Exception("Unable to obtain lock on ${syncObject.id} in ${timeout}ms, last obtained by thread id: ${syncObject.holderId}")
