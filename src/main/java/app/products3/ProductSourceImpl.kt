package app.products3

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import loadingtip.LoadingTip
import loadingtips.LoadingTipsRepository

/**
 * The loading tips of the public file, in file order; a field the file leaves out is empty text.
 */
@ContributesBinding(AppScope::class)
class ProductSourceImpl(
    private val loadingTipsRepository: LoadingTipsRepository
) : ProductSource {

    override val products: List<LoadingTip>
        get() = loadingTipsRepository.data?.loadingTips.orEmpty().map {
            LoadingTip(it.mainTitle.orEmpty(), it.title.orEmpty(), it.boldTitle.orEmpty(), it.subtitle.orEmpty())
        }
}
