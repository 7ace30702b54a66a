/*
 * Scrollable container that shows a list of share detail items through a RecyclerView adapter,
 * with its background colour and padding taken from resources. Construction inflates the binding
 * with this view as parent, then injects dependencies from the application's component when not in
 * edit mode. It then styles the view and finally builds the adapter from the injected image
 * manager, so injection has to complete before the adapter is created.
 */
package com.calnono.one.components.view.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.activity.result.ColorIds
import com.calnono.one.components.databinding.OneShareSummaryViewBinding
import com.calnono.one.presentation.manager.image.ImageManager
import ui.injection.ComponentInjector
import app.common.view.getColorCompat
import component.ComponentProvider
import javax.inject.Inject
import ui.resources2.DimenIds
import summary.ShareDetailItem
import app.summary.SummaryListAdapter

class OneShareSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val binding = OneShareSummaryViewBinding
        .inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var imageManager: ImageManager

    /**
     * Exposes the inflated layout's LinearLayout so callers can reach the container directly.
     */
    var containerView: LinearLayout = binding.linearLayout

    /**
     * Items are forwarded to the adapter when it already exists and are always stored, so the
     * getter returns the last assigned list.
     */
    var listItems: List<ShareDetailItem> = emptyList()
        set(value) {
            adapter?.setItems(value)
            field = value
        }

    private var adapter: SummaryListAdapter? = null

    init {
        if (!isInEditMode) {
            // Looks up the injector exposed by the application context
            val injector = sequenceOf(context.applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
                .firstOrNull()
            // If the application context does not provide a ComponentInjector, construction stops
            // with an IllegalStateException carrying the hint text below.
            if (injector == null) {
                val simpleName = ComponentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
            injector.inject(this)
        }
        setBackgroundColor(getColorCompat(ColorIds.summaryBackground))

        // Padding is read in pixels from four separate dimension resources, one per side.
        setPadding(
            resources.getDimensionPixelSize(DimenIds.summaryPaddingLeft),
            resources.getDimensionPixelSize(DimenIds.summaryPaddingTop),
            resources.getDimensionPixelSize(DimenIds.summaryPaddingRight),
            resources.getDimensionPixelSize(DimenIds.summaryPaddingBottom)
        )

        adapter = SummaryListAdapter(imageManager)
        binding.recyclerView.adapter = adapter
    }
}
