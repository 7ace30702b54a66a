/*
 * Holds the refresh lambda for tracking. Its string form names the lambda's class.
 */
package compose.pullrefresh

class PullRefreshInfo(
    val onRefresh: () -> Unit
) {
    override fun toString(): String {
        return "PullRefreshInfo{" +
            ", function=" + onRefresh.javaClass.name +
            "}"
    }
}
