/*
 * Declares the single operation that tears down an interaction's media and reports a Boolean
 * result.
 */
package com.zennotor.vcc.android.interaction.mediacontrol

import io.reactivex.Single

interface InteractionMediaTerminator {

  fun terminateMedia(): Single<Boolean>
}
