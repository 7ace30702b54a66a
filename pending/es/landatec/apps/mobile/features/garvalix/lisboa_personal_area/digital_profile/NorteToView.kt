/*
 * Fills a digital profile layout with a title, description, status text, icon, avatar image, an
 * animated progress bar and a vertical item list. onBind creates a fresh ItemAdapter and attaches
 * it to the RecyclerView, so addItem works only after binding; before that the lateinit adapter
 * throws. Each setter looks up its view by id on every call and keeps no references. showImage and
 * setDescription share the norteToTitle view, and showImage hides it.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile

import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.manager.image.ImageManager
import presenter.ViewAttachedPresenter
import progress.ProgressAnimation
import resources.R
import app.resources5.LocalizedStrings
import views.findViewById

class NorteToView(
    private val context: Context,
    presenter: Presenter,
) : ViewAttachedPresenter<Presenter>(presenter) {

    interface Presenter

    /**
     * lateinit members must be assigned through NorteToViewMembersInjector before they are
     * read; an early read throws.
     */
    lateinit var stringLoader: LocalizedStrings
    lateinit var imageManager: ImageManager
    /**
     * Assigned by setupRecyclerView, not by the injector.
     */
    lateinit var adapter: ItemAdapter

    override fun getLayoutId(): Int {
        return R.layout.digital_profile_view
    }

    override fun onBind(mainView: View) {
        setupRecyclerView()
    }

    fun addItem(item: ListItem<*>) {
        adapter.addItem(item)
    }

    fun setProgress(value: Int) {
        // 0f and value are passed to ProgressAnimation as floats on every call, whatever the bar
        // currently shows.
        val animation = ProgressAnimation(findViewById(R.id.progressBar), 0f, value.toFloat())
        // startAnimation takes an Android Animation, whose duration is in milliseconds, so this
        // runs for one second.
        animation.duration = 1000
        findViewById<ProgressBar>(R.id.progressBar).startAnimation(animation)
    }

    fun showImage(imageBytes: ByteArray) {
        // No method here makes the title visible again, so a later setDescription writes text into
        // a hidden view.
        findViewById<TextView>(R.id.norteToTitle).visibility = View.GONE
        imageManager.loadImage(
            imageBytes,
            type = ImageManager.ResType.BYTES_ARRAY,
            holder = findViewById(R.id.norteToAvatar),
            animate = false,
            transformation = ImageManager.Transformation.Default
        )
    }

    fun setIcon(resId: Int) {
        // ContextCompat.getDrawable resolves resId against the constructor context and its theme.
        findViewById<ImageView>(R.id.norteToIcon).setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    fun setHeader(text: CharSequence) {
        // Writes to norteToDescription, not to a view named for the header.
        findViewById<TextView>(R.id.norteToDescription).text = text
    }

    fun setDescription(text: CharSequence) {
        // Writes to norteToTitle, the same view showImage hides.
        findViewById<TextView>(R.id.norteToTitle).text = text
    }

    fun setSummary(text: CharSequence) {
        findViewById<TextView>(R.id.norteToStateTitle).text = text
    }

    fun showProgress(progress: Int, text: CharSequence) {
        findViewById<TextView>(R.id.progressTitle).text = text
        setProgress(progress)
    }

    fun setupRecyclerView() {
        // A new adapter on each bind starts the list empty, dropping items added to an earlier
        // adapter.
        adapter = ItemAdapter()
        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.norteToItemList).apply {
            setLayoutManager(layoutManager)
            // this@NorteToView is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own adapter property.
            setAdapter(this@NorteToView.adapter)
        }
    }
}
