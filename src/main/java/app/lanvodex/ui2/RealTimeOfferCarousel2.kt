/*
 * Hosts a horizontal ViewPager2 whose pages come from an ItemListAdapter and change only from
 * code, since user swipes are disabled. loadItems fills the adapter and picks a start page; after
 * that, updateSelectedPosition advances one page at a time and wraps to the first. Page callbacks
 * from the pager are forwarded to the optional onPageSelected and onPageChanged lambdas, while
 * mainAction and closeAction let the host react to a Render. Scrolls are posted to the view's
 * message queue rather than run at once.
 */
package app.lanvodex.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.lanvodex.Render
import app.lanvodex.carousel.ItemListAdapter
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import com.calnono.one.lanvodex.ui.carrousel.callback.RealTimeOfferOnPageChangeCallback
import com.calnono.one.lanvodex.ui.databinding.ViewRealtimeOfferSwapCarrouselBinding
import brireto.RTOCarousel as RtoCarousel

class RealTimeOfferCarousel2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onPageSelected: ((position: Int, positionOffsetPixels: Int) -> Unit)? = null

    var onPageChanged: ((position: Int) -> Unit)? = null

    var suffixIdTag: String? = null
        set(value) {
            with(carouselBinding) {
                // A null value still builds a tag, because Kotlin's String?.plus writes "null"
                // before the suffix.
                pager.tag = value + RtoCarousel().viewPager
                field = value
            }
        }

    var mainAction: ((Render) -> Unit)? = null

    var closeAction: ((Render) -> Unit)? = null

    var carouselAdapter: ItemListAdapter<RealTimeOfferCarouselItem> =
        ItemListAdapter()

    /**
     * The default handler drops the item from the adapter; assigning another lambda replaces that
     * removal.
     */
    var onRemoveItem: ((RealTimeOfferCarouselItem) -> Unit)? = {
        removeItem(it)
    }

    var selectedItem = -1

    /**
     * Initialisers run in declaration order, so carouselAdapter already exists when it is set on
     * the pager; reassigning carouselAdapter later does not change the pager's adapter.
     */
    private val carouselBinding: ViewRealtimeOfferSwapCarrouselBinding =
        ViewRealtimeOfferSwapCarrouselBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply {
            pager.run {
                isUserInputEnabled = false
                adapter = carouselAdapter
                registerOnPageChangeCallback(
                    RealTimeOfferOnPageChangeCallback(
                        ::dispatchPageSelected,
                        ::dispatchPageChanged
                    )
                )
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
        }

    val currentPosition: Int
        get() = carouselBinding.pager.currentItem

    val items: List<RealTimeOfferCarouselItem>
        get() = carouselAdapter.items!!

    val carouselViewPager: ViewPager2
        get() = carouselBinding.pager

    private fun dispatchPageSelected(position: Int, positionOffsetPixels: Int) {
        onPageSelected?.invoke(position, positionOffsetPixels)
    }

    private fun dispatchPageChanged(position: Int) {
        onPageChanged?.invoke(position)
    }

    private fun removeItem(item: RealTimeOfferCarouselItem) {
        val mutableItems = carouselAdapter.items!!.toMutableList()
        // Only the first item equal to the argument is removed; an absent item leaves the list
        // unchanged, but updateItems still runs.
        mutableItems.remove(item)
        carouselAdapter.updateItems(mutableItems)
    }

    private fun scrollToNext() {
        carouselBinding.pager.setCurrentItem(selectedItem + 1, false)
    }

    private fun scrollToFirst() {
        carouselBinding.pager.setCurrentItem(0, false)
    }

    private fun scrollToPosition(position: Int) {
        carouselBinding.pager.setCurrentItem(position, false)
    }

    private fun notifyItemChangedAt(position: Int) {
        carouselAdapter.notifyItemChanged(position)
    }

    fun addAdapterDelegate(adapterDelegate: com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<RealTimeOfferCarouselItem>>) =
        carouselAdapter.setDelegate(adapterDelegate)

    fun removeItemAt(item: Render, position: Int) {
        // closeAction fires even when the list is empty; a position outside the list makes
        // removeAt throw.
        closeAction?.invoke(item)
        val list = carouselAdapter.items!!.toMutableList()
        if (list.size > 0) {
            list.removeAt(position)
            carouselAdapter.updateItems(list)
            carouselAdapter.notifyItemRemoved(position)
        }
    }

    fun dispatchMainAction(item: Render) = mainAction?.invoke(item)

    // Moves to the next page, wrapping around to the first one after the last
    fun updateSelectedPosition() {
        // With 3 items, a current page of 2 equals itemCount - 1 and scrolls to 0, while a current
        // page of 1 scrolls to 2.
        selectedItem = currentPosition
        if (selectedItem == carouselAdapter.itemCount - 1) {
            carouselBinding.pager.post {
                scrollToFirst()
            }
        } else {
            carouselBinding.pager.post {
                scrollToNext()
            }
        }
    }

    fun loadItems(
        listItems: List<RealTimeOfferCarouselItem>,
        selectedPosition: Int
    ): ViewRealtimeOfferSwapCarrouselBinding {
        // An empty list makes the modulo throw; with 3 items, a selectedPosition of 7 gives page
        // 1.
        val pageNumber = selectedPosition % listItems.size
        carouselAdapter.updateItems(listItems)
        carouselViewPager.setCurrentItem(pageNumber, false)
        if (pageNumber == 0) {
            this.post {
                this.notifyItemChangedAt(pageNumber)
            }
        }
        return carouselBinding
    }

    fun setItemPosition(selectedPosition: Int) {
        // Empty items give page 0; with 4 items, a selectedPosition of 10 maps to page 2.
        val pageNumber = if (!items.isNullOrEmpty()) selectedPosition % items.size else 0
        this.post {
            this.scrollToPosition(pageNumber)
        }
    }
}
