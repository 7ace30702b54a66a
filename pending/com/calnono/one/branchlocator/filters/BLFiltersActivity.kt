/*
 * Shows the branch locator filters in two lists, most popular and others, and returns the outcome
 * to the caller as an activity result. onCreate injects, restores the home activity's filter
 * indexes after recreation, builds the UI and adapters, and then asks BLFiltersViewModel for data.
 * The activity observes the view model's LiveData to fill both adapters, expand or collapse the
 * others list, clear selections and show or hide the toggle. Applying passes both adapters'
 * selections to the view model and finishes with RESULT_OK. Back finishes with RESULT_CANCELED.
 */
package com.calnono.one.branchlocator.filters

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.branchlocator.BLBaseActivity
import com.calnono.one.branchlocator.BLConstants
import com.calnono.one.branchlocator.BLFontManager
import com.calnono.one.branchlocator.BLUtils
import com.calnono.one.branchlocator.BranchLocatorHomeActivity
import com.calnono.one.branchlocator.R
import com.calnono.one.branchlocator.databinding.ActivityBranchFiltersBinding
import com.calnono.one.branchlocator.di.BranchLocatorComponentProvider

class BLFiltersActivity : BLBaseActivity() {

    /**
     * The lazy delegate reads viewModelFactory on first access, so the inject call in onCreate
     * must run before viewModel is first used.
     */
    private val viewModel: BLFiltersViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityBranchFiltersBinding

    /**
     * Both adapters start empty and are created on first use in setUpAdapters; setFilters fills
     * them when the view model emits.
     */
    private val mostPopularAdapter by lazy { BLFiltersAdapter(applicationContext, listOf()) }

    private val othersAdapter by lazy { BLFiltersAdapter(applicationContext, listOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as BranchLocatorComponentProvider)
            .provideBranchLocatorComponent().inject(this)
        // The indexes are only reloaded when the activity is recreated, because a fresh start
        // passes a null bundle.
        if (savedInstanceState != null) {
            BranchLocatorHomeActivity.recoverFilterIndexes(applicationContext)
        }

        binding = ActivityBranchFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
        setUpAdapters()
        setupListeners()

        // The observers are registered after this call, but LiveData still hands each new observer
        // its current value, so the first data is not lost.
        viewModel.loadFilterData()

        viewModel.mostPopularData.observe(this) {
            mostPopularAdapter.setFilters(it)
        }

        viewModel.othersData.observe(this) {
            othersAdapter.setFilters(it)
        }

        // true shows the others list and the show-less label, and false hides it again with the
        // show-more label.
        viewModel.onSeeAll.observe(this) {
            when (it) {
                true -> expandOtherList()
                false -> collapseOtherList()
            }
        }

        // A false emission leaves the current selections untouched.
        viewModel.removeSelectedItems.observe(this) {
            if (it) {
                mostPopularAdapter.deselectAll()
                othersAdapter.deselectAll()
            }
        }

        viewModel.moreLessButtonVisibility.observe(this) {
            binding.txtSeeAll.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    private fun setupUi() {
        val fontManager = BLFontManager(applicationContext)
        fontManager.inserTypeFont(binding.txtSeeAll, BLConstants.BOLD_FONT)
        val spannableSeeMore = SpannableString(resources.getString(R.string.bl_show_more))
        // The underline covers the whole label, from index 0 to its length.
        spannableSeeMore.setSpan(UnderlineSpan(), 0, spannableSeeMore.length, 0)
        binding.txtSeeAll.text = spannableSeeMore
        binding.toolbar.drawerCustomTitleTextview.text = getString(R.string.toolbar_title_map)

    }

    private fun setupListeners() {
        // Selections are read from the adapters at tap time, before the result is set and the
        // activity finishes.
        binding.filterBtnFilter.setDefaultThrottledClickListener {
            viewModel.applyFiltersSelected(
                mostPopularAdapter.selectedFilters,
                othersAdapter.selectedFilters
            )
            setResult(RESULT_OK)
            finish()
        }
        binding.btnDeleteFilters.setDefaultThrottledClickListener {
            // The adapters are cleared only when the view model then emits true on
            // removeSelectedItems.
            viewModel.deselectAllFilters()
        }
        binding.txtSeeAll.setDefaultThrottledClickListener {
            viewModel.loadSeeAllFilters()
        }
        binding.toolbar.toolbarBackImageView.setDefaultThrottledClickListener {
            onBackPressed()
        }
    }

    private fun setUpAdapters() {
        binding.mostPopularList.layoutManager = BLUtils.getLayoutManager(
            applicationContext,
            false
        )
        // With nested scrolling off, the lists move with the enclosing filterScrollView instead of
        // scrolling on their own.
        binding.mostPopularList.isNestedScrollingEnabled = false
        binding.mostPopularList.adapter = mostPopularAdapter

        binding.othersList.layoutManager = BLUtils.getLayoutManager(
            applicationContext,
            false
        )
        binding.othersList.isNestedScrollingEnabled = false
        binding.othersList.adapter = othersAdapter
    }

    private fun expandOtherList() {
        binding.txtSeeAll.text = SpannableString(
            resources.getString(R.string.bl_show_less)
        ).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        binding.othersList.visibility = View.VISIBLE
        focusOnView(binding.othersList)
    }

    private fun collapseOtherList() {
        binding.txtSeeAll.text = SpannableString(
            resources.getString(R.string.bl_show_more)
        ).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        binding.othersList.visibility = View.GONE
        focusOnView(binding.filterScrollView)
    }

    // Scrolls the filter list so that the given view's top edge is shown
    private fun focusOnView(view: View) {
        // post runs the scroll after the pending layout pass, so view.top already reflects the
        // visibility change just made.
        binding.filterScrollView.post { binding.filterScrollView.P(0, view.top) }
    }

    /**
     * The toolbar back arrow also calls this, so both exits leave the filters unapplied with
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
