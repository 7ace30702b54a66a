/*
 * Lists the five polling states as singletons that carry no data.
 */
package blik2

sealed class PollState {
    object Idle : PollState()
    object Loading : PollState()
    object Done : PollState()
    object Failed : PollState()
    object Cancelled : PollState()
}
