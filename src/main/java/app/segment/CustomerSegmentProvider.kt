/*
 * Gives screens a segment label by reading the current customer context and returning its
 * marketing segment.
 */
package app.segment

import app.customer.context.CustomerContextProvider
import app.core.result.Result2
import injection.config.AppScope
import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.squareup.anvil.annotations.ContributesBinding
import segment.labels.ScreenSegmentLabelProvider
import segments.SegmentsRepository

@AppScope
@ContributesBinding(AppScope::class)
class CustomerSegmentProvider(
    private val customerRepository: CustomerContextProvider,
    private val userSegmentsRepository: SegmentsRepository,
) : ScreenSegmentLabelProvider {

    /**
     * Fetches the context on each call; a Failure result or a null marketingSegment both yield an
     * empty string.
     */
    override fun getSegmentName(screen: ScreenSegmentType): String {
        val result = customerRepository.fetchContext()
        val customer = if (result is Result2.Success) result.data else null
        return customer?.marketingSegment ?: ""
    }
}
