package recycler.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls `onLoadMore` once the list is scrolled down to its last item,
 * but only if it holds at least `visibleThreshold` (10) items.
 *
 * Call `resetLoading` to allow the next load to be triggered.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
	RecyclerView.OnScrollListener() {
	
	private var loading = false
	private var visibleThreshold = 10
	private var firstVisibleItem = 0
	private var visibleItemCount = 0
	private var totalItemCount = 0
	
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		
		// Only downward scrolls are checked, so scrolling back up never triggers a load.
		if (dy > 0) {
			visibleItemCount = layoutManager.childCount
			totalItemCount = layoutManager.itemCount
			firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
			
			// firstVisibleItem is -1 when nothing is laid out, which the >= 0 check excludes.
			if (!loading
				&& (visibleItemCount + firstVisibleItem >= totalItemCount)
				&& firstVisibleItem >= 0
				&& totalItemCount >= visibleThreshold
			) {
				// Set before posting so that later scroll events cannot request again until
				// resetLoading.
				loading = true
				// Posting runs onLoadMore after this scroll callback returns rather than inside
				// it.
				recyclerView.post { onLoadMore() }
			}
		}
	}
	
	fun resetLoading() {
		loading = false
	}
	
	abstract fun onLoadMore()
}
