/*
 * Joins the date, the id and the hash with no separator between them, so "d1", 7 and "ab" give
 * "d17ab". Anvil binds it to BatchHashFormatter in AppScope.
 */
package batch

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class BatchHashFormatterImpl : BatchHashFormatter {
    override fun format(batchDate: String, batchId: Long, transactionHash: String): String {
        return "$batchDate$batchId$transactionHash"
    }

}
