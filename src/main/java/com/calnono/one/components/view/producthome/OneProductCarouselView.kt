/*
 * A horizontally paging carousel built on ViewPager2, with tappable side zones that step one page
 * back or forward, an optional tab indicator and per-page spacing updates while scrolling. Items
 * go through bindItems or updateItems into the ItemListEmitter adapter, and pages render through
 * the delegate registered with setAdapterDelegate. Page callbacks toggle the side zones through
 * setClickableZone, then forward to the optional listeners. Outside edit mode, init injects
 * dependencies from the application context and throws if no injector is found.
 */
package com.calnono.one.components.view.producthome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calnono.one.components.databinding.OneProductCarouselBinding
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as CarouselItemDelegate
import ui.resources2.DimenIds
import app.common.view.applyPeekAndMargin
import app.common.view.clearAccessibilityFocus
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import extensions.setupAccessibility
import filteritems.CarouselItem
import filteritems.ItemListEmitter
import filteritems.Spacing
import ui.injection.ComponentInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import component.ComponentProvider

/**
 * T is the item type held by the adapter. When sideClickableZoneEnabled is false, both separators
 * are hidden and get no click listeners.
 */
class OneProductCarouselView<T : CarouselItem>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val sideClickableZoneEnabled: Boolean = true
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The XML inflation path, which always enables the side zones.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, true)

    /**
     * The binding is attached to this view, so its children exist before init wires them.
     */
    private val binding =
        OneProductCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The pager takes this instance in init, so assigning a new emitter later does not change what
     * the pager shows.
     */
    var productCarouselAdapter: ItemListEmitter<T> = ItemListEmitter()
    var onPageChanged: ((position: Int) -> Unit)? = null
    /**
     * Prepended to the tags set on tapped zones; for example "promo" gives
     * "promoClickableZoneLeft".
     */
    var clickableZonePrefixTag: String = ""

    var onPageSelected: ((position: Int, swipeOffset: Int, swipeDirection: GenericOnPageChangeCallback.SwipeDirectionType) -> Unit)? =
        null
    var onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Float, currentPagePosition: Float) -> Unit)? =
        null

    /**
     * Set only outside edit mode; reading this lateinit property in a layout preview throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    init {
        // Layout previews have no application component to inject from.
        if (!isInEditMode) {
            // Looks up the injector exposed by the application component
            val injector = sequenceOf(context.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
                ?: error(
                    "Unable to find bindings for ${ComponentInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ComponentInjector::class.java.simpleName}>()`."
                )
            // The cast is needed because inject takes the CarouselItem-typed view, and type
            // erasure makes it unchecked.
            @Suppress("UNCHECKED_CAST")
            injector.inject(this as OneProductCarouselView<CarouselItem>)
        }

        if (sideClickableZoneEnabled) {
            // The left zone steps back one page, clamped at 0, so a tap on the first page stays on
            // page 0.
            binding.topSeparator.setDefaultThrottledClickListener { _ ->
                val newItem = currentPosition - 1
                scrollToItem(newItem.coerceAtLeast(0), true)
                binding.topSeparator.tag = "${clickableZonePrefixTag}ClickableZoneLeft"
                if (contentDescription == null) {
                    setAccessibilityFocus()
                    clearAccessibilityFocus()
                }
            }
        } else {
            // GONE rather than INVISIBLE, so the disabled zone takes no layout space.
            binding.topSeparator.visibility = GONE_VISIBILITY
        }

        binding.viewPager.apply {
            adapter = productCarouselAdapter
            registerOnPageChangeCallback(
                GenericOnPageChangeCallback(
                    { position, swipeOffset, swipeDirection ->
                        setClickableZone(swipeOffset)
                        // The second selected-callback value also drives setClickableZone, which
                        // compares it with 0 and with the last index.
                        onPageSelected?.invoke(position, swipeOffset, swipeDirection)
                    },
                    {
                        onPageChanged?.invoke(it)
                    },
                    { position, positionOffset, positionOffsetPixels, currentPagePosition ->
                        post {
                            applyPageOffsets(
                                position,
                                positionOffset,
                                positionOffsetPixels,
                                currentPagePosition
                            )
                        }
                        onPageScrolled?.invoke(
                            position,
                            positionOffset,
                            positionOffsetPixels,
                            currentPagePosition
                        )
                    }
                )
            )
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps two pages on each side bound, so neighbouring pages already exist when their
            // spacing is updated.
            offscreenPageLimit = 2
            (getChildAt(0) as RecyclerView).apply {
                setHasFixedSize(false)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        if (sideClickableZoneEnabled) {
            binding.bottomSeparator.setDefaultThrottledClickListener { _ ->
                val newItem = currentPosition + 1
                // Clamped to the last index; with 3 items, a tap on page 2 stays on page 2.
                scrollToItem(newItem.coerceAtMost(items.size - 1), true)
                binding.bottomSeparator.tag = "${clickableZonePrefixTag}ClickableZoneRight"
                if (binding.viewPager.contentDescription == null) {
                    binding.viewPager.setAccessibilityFocus()
                    binding.viewPager.clearAccessibilityFocus()
                }
            }
        } else {
            binding.bottomSeparator.visibility = GONE_VISIBILITY
        }
    }

    /**
     * Writes a spacing value into each Spacing item around currentPosition and notifies that
     * index. With 3 items at position 0, the previous page is skipped and indices 0 and 1 are
     * updated; a single-item list updates nothing.
     */
    private fun applyPageOffsets(
        currentPosition: Int,
        positionOffsetPreviousPage: Float,
        positionOffsetCurrentPage: Float,
        positionOffsetNextPage: Float
    ) {
        val currentList = productCarouselAdapter.currentItems()
        if (currentList.isNullOrEmpty()) return

        val listSize = currentList.size

        // Keeps the index arithmetic below inside the current list.
        if (currentPosition < 0 || currentPosition >= listSize) return

        if (currentPosition > 0) {
            val previousPage = currentList[currentPosition - 1] as? Spacing
            if (previousPage != null) {
                previousPage.spacing = positionOffsetPreviousPage
                productCarouselAdapter.notifyItemChanged(currentPosition - 1)
            }
        }

        // The current page is updated only when there are at least two items.
        if (currentList.size >= 2) {
            val currentPage = currentList[currentPosition] as? Spacing
            if (currentPage != null) {
                currentPage.spacing = positionOffsetCurrentPage
                productCarouselAdapter.notifyItemChanged(currentPosition)
            }
        }

        if (currentPosition + 1 < currentList.size) {
            val nextPage = currentList[currentPosition + 1] as? Spacing
            if (nextPage != null) {
                nextPage.spacing = positionOffsetNextPage
                productCarouselAdapter.notifyItemChanged(currentPosition + 1)
            }
        }
    }

    /**
     * Applies immediately, unlike scrollToPosition, which waits for a post.
     */
    private fun scrollToItem(item: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(item, smoothScroll)
    }

    /**
     * Hands the delegate to the emitter's observe; it must be set for pages to render.
     */
    fun setAdapterDelegate(adapterDelegate: CarouselItemDelegate<List<T>>) {
        productCarouselAdapter.observe(adapterDelegate)
    }

    fun setPeekingAndMargin(nextItemVisibleInDp: Int, horizontalMarginInDp: Int) {
        binding.viewPager.applyPeekAndMargin(nextItemVisibleInDp, horizontalMarginInDp)
    }

    /**
     * Also removes the bottom padding set by applyDefaultPadding.
     */
    fun resetPadding() {
        binding.viewPager.setPadding(0, 0, 0, 0)
    }

    /**
     * Posting runs the change after pending layout, so it works right after bindItems or a resize.
     */
    fun scrollToPosition(item: Int, smoothScroll: Boolean) {
        binding.viewPager.post { binding.viewPager.setCurrentItem(item, smoothScroll) }
    }

    /**
     * Exposes the left zone to accessibility as a Button, ordered after and before the given
     * views.
     */
    fun setLeftClickableZoneDescription(
        contentDescription: CharSequence,
        afterView: View? = null,
        beforeView: View? = null
    ) {
        binding.topSeparator.apply {
            this.contentDescription = contentDescription
            setupAccessibility(
                className = Button::class.java.name,
                after = afterView,
                before = beforeView
            )
        }
    }

    /**
     * Same as the left zone, applied to the bottom separator.
     */
    fun setRightClickableZoneDescription(
        contentDescription: CharSequence,
        afterView: View? = null,
        beforeView: View? = null
    ) {
        binding.bottomSeparator.apply {
            this.contentDescription = contentDescription
            setupAccessibility(
                className = Button::class.java.name,
                after = afterView,
                before = beforeView
            )
        }
    }

    /**
     * Returns the binding. Tabs appear only when requested and the list has more than one item.
     * The jump to selectedPosition has no animation, and that item is refreshed after the next
     * layout pass.
     */
    fun bindItems(
        listItems: List<T>,
        selectedPosition: Int = 0,
        isTabLayoutVisible: Boolean = true
    ) = binding.apply {
        productCarouselAdapter.submitItems(listItems)
        if (isTabLayoutVisible && listItems.size > 1) {
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, _ ->
                tab.view.apply {
                    // The indicator tabs are kept out of focus and accessibility, so screen
                    // readers skip them.
                    isFocusable = false
                    setAccessibilityImportant(false)
                }

            }.attach()
            tabLayout.visibility = View.VISIBLE
        } else {
            tabLayout.visibility = GONE_VISIBILITY
        }
        scrollToItem(selectedPosition, false)
        post {
            productCarouselAdapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * The dimension is truncated to whole pixels by toInt.
     */
    fun applyDefaultPadding() {
        binding.viewPager.setPadding(
            0, 0, 0,
            resources.getDimension(DimenIds.carouselBottomPadding).toInt()
        )
    }

    /**
     * marginResId is read into itemOffset and offsetResId into itemMargin. For example, itemOffset
     * 16px, itemMargin 8px and position 1 give -(16 + 16) * 1 = -32, so the next page shifts 32px
     * toward the current one; in RTL the shift becomes +32. pageCallback runs only in horizontal
     * mode.
     */
    fun setPageTransformer(
        marginResId: Int,
        offsetResId: Int,
        pageCallback: (page: View, position: Float, negativeOffset: Float) -> Unit = { _, _, _ -> }
    ) {
        binding.viewPager.setPageTransformer { page, position ->
            val itemOffset =
                binding.viewPager.resources.getDimensionPixelSize(marginResId)
            val itemMargin =
                binding.viewPager.resources.getDimensionPixelSize(offsetResId)
            page.invalidate()
            page.requestLayout()

            val negativeOffset = -(itemOffset + 2 * itemMargin) * position

            if (binding.viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // The horizontal offset is mirrored for right-to-left layouts
                val translationX =
                    if (ViewCompat.getLayoutDirection(binding.viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) -negativeOffset else negativeOffset

                page.translationX = translationX
                pageCallback.invoke(page, position, translationX)
            } else {
                page.translationY = negativeOffset
            }
        }
    }

    /**
     * The payload lets the delegate rebind part of the item at position instead of the whole item.
     */
    fun updateItems(listItems: List<T>, position: Int, payload: Any? = null) {
        productCarouselAdapter.submitItems(listItems)
        post {
            productCarouselAdapter.notifyItemChanged(position, payload)
        }
    }

    val carouselViewPager get() = binding.viewPager
    @Suppress("UNCHECKED_CAST")
    val items: List<T> get() = productCarouselAdapter.currentItems() as List<T>
    val currentPosition get() = binding.viewPager.currentItem
    /**
     * With 3 items, position 0 hides the left zone, 2 hides the right zone and 1 shows both.
     * Visibility is set even when sideClickableZoneEnabled is false.
     */
    fun setClickableZone(position: Int) {
        binding.topSeparator.visibility =
            if (position == 0) GONE_VISIBILITY else View.VISIBLE
        binding.bottomSeparator.visibility =
            if (position == items.size - 1) GONE_VISIBILITY else View.VISIBLE
    }

    /**
     * A null argument leaves that dimension unchanged; reassigning layoutParams triggers a new
     * layout.
     */
    fun setViewPagerSize(height: Int? = null, width: Int? = null) {
        binding.viewPager.layoutParams = binding.viewPager.layoutParams.apply {
            if (height != null) this.height = height
            if (width != null) this.width = width
        }
    }

    companion object {
        private const val GONE_VISIBILITY = View.GONE
    }
}
