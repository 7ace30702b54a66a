/*
 * Turns a Single unread count into a ChatPackage: the count is saved, passed to the subclass's
 * loadHistory, then paired with the resulting history state.
 */
package com.zennotor.vcc.android.components.chat.history

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

abstract class InitialChatHistoryTransformer: SingleTransformer<Int, ChatPackage> {

    /**
     * Shared by every subscription through this instance, between doOnSuccess and map.
     */
    private var unreadMessagesCount = 0

    override fun apply(upstream: Single<Int>): SingleSource<ChatPackage> =
            upstream
                    .doOnSuccess { unreadMessagesCount = it }
                    .flatMap { loadHistory(it) }
                    .map { ChatPackage(it, unreadMessagesCount) }

    abstract fun loadHistory(unreadMessagesCount: Int): Single<ChatHistoryState>

}
