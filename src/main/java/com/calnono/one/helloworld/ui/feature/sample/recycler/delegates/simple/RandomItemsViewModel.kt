/*
 * Builds a random mix of banner, icon-with-text and summary items once, when the view model is
 * created, and publishes it through LiveData. The init block fills the private list through
 * populateItems. That method picks one of three item builders for each entry. Each builder draws
 * its own random variant to choose its drawable and string resources.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.simple

import injection.config.AppScope
import app.activity.result.DrawableIds
import app.strings.LocalizedText
import resources.StringIds
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.squareup.anvil.annotations.ContributesMultibinding
import delegate.DelegateBannerItem
import delegate.DelegateImageTextItem
import delegate.DelegateSummaryItem
import kotlin.random.Random

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class RandomItemsViewModel : ViewModel() {

    private val items = mutableListOf<Any>()
    private val mutableItems = MutableLiveData<List<Any>>()

    val itemsLiveData: LiveData<List<Any>> = mutableItems

    init {
        if (items.isEmpty()) {
            populateItems()
        }
        // Publishes the list object itself rather than a copy. Assigning value directly must
        // happen on the main thread.
        mutableItems.value = items
    }

    private fun populateItems() {
        // nextInt(6, 12) yields 6 to 11, and the inclusive range 0..amount runs amount + 1 times,
        // so the list holds 7 to 12 items; for example, amount 6 gives indices 0 to 6, which is
        // seven items.
        val amount = Random.nextInt(6, 12)
        for (index in 0..amount) {
            // Each kind has a one-in-three chance: 0 gives a banner, 1 a summary and 2 an icon
            // item.
            when (Random.nextInt(3)) {
                0 -> items.add(createBadgedItem())
                1 -> items.add(createTextPairItem())
                else -> items.add(createIconItem())
            }
        }
    }

    private fun createBadgedItem(): DelegateBannerItem {

        // Variant 0 pairs the first banner with a null label, so that banner carries no label
        // text.
        val pair = when (Random.nextInt(5)) {
            0 -> Pair(DrawableIds.bannerFirst, null)
            1 -> Pair(DrawableIds.bannerSecond, StringIds.oddBannerLabel)
            2 -> Pair(DrawableIds.bannerThird, StringIds.evenItemLabel)
            3 -> Pair(DrawableIds.bannerFourth, StringIds.oddBannerLabel)
            4 -> Pair(DrawableIds.bannerFifth, StringIds.evenItemLabel)
            else -> Pair(DrawableIds.bannerDefault, StringIds.oddBannerLabel)
        }
        val image = pair.first
        val label = pair.second?.let { LocalizedText(it) }
        return DelegateBannerItem(image, label)
    }

    private fun createIconItem(): DelegateImageTextItem {
        // Variants 0, 2 and 4 give the even icon and label, and variants 1 and 3 give the odd
        // ones, so the even pair appears three times in five.
        val pair = when (Random.nextInt(5)) {
            0 -> Pair(DrawableIds.iconEven, StringIds.evenItemLabel)
            2 -> Pair(DrawableIds.iconEven, StringIds.evenItemLabel)
            4 -> Pair(DrawableIds.iconEven, StringIds.evenItemLabel)
            else -> Pair(DrawableIds.iconOdd, StringIds.oddIconLabel)
        }

        val icon = pair.first
        val description = LocalizedText(pair.second)
        return DelegateImageTextItem(icon, description)
    }

    private fun createTextPairItem(): DelegateSummaryItem {
        // A single draw selects both texts so the title and subtitle stay matched. Variants 2 and
        // 4 have no subtitle; for example, variant 2 yields the third title with a null bottom
        // line.
        val variant = Random.nextInt(5)
        val primaryTop = when (variant) {
            0 -> LocalizedText(StringIds.summaryTitleFirst)
            1 -> LocalizedText(StringIds.summaryTitleSecond)
            2 -> LocalizedText(StringIds.summaryTitleThird)
            3 -> LocalizedText(StringIds.summaryTitleFourth)
            else -> LocalizedText(StringIds.summaryTitleDefault)
        }
        val primaryBottom = when (variant) {
            0 -> LocalizedText(StringIds.summarySubtitleFirst)
            1 -> LocalizedText(StringIds.summarySubtitleSecond)
            3 -> LocalizedText(StringIds.summarySubtitleFourth)
            else -> null
        }

        return DelegateSummaryItem(primaryTop, primaryBottom)
    }
}
