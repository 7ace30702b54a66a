/*
 * Shows one selectable card for a block option, with a title, a description and a comment input.
 * The checked flag drives the look: text colour, card background and whether the comment area
 * shows all come from refreshState, which runs at construction and on every isChecked assignment.
 * Clicks on the inner container go to the caller's block; this view never changes its own checked
 * state, so the caller must set isChecked. setEditable only stores a flag, which takes effect on
 * the next refresh.
 */
package com.calnono.one.cards.ui.feature.operative.block.confirm

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.calnono.one.cards.ui.databinding.BlockCardTypeViewBinding
import app.activity.result.ColorIds
import app.cards.tags.ViewTag
import views.clearText
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setTextColorRes

class CardBlockTypeItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : CardView(context, attrs, defStyleAttr) {
    private var checked: Boolean = false
    /**
     * Read only inside refreshState, so changing it has no visible effect until the next refresh.
     */
    private var editable: Boolean = false
    /**
     * The binding is created before the init block below, because Kotlin runs property
     * initializers and init blocks in textual order and refreshState reads the binding.
     */
    private val binding: BlockCardTypeViewBinding = BlockCardTypeViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        refreshState()
    }

    var isChecked: Boolean
        get() = this.checked
        set(value) {
            this.checked = value
            refreshState()
        }

    private fun refreshState() {
        // Checked cards use the surface colour for text on the selected background; unchecked
        // cards use the default text colour on the surface background.
        val textColor = if (this.checked) ColorIds.surface else ColorIds.defaultText
        setTextColorRes(this.binding.title, textColor)
        setTextColorRes(this.binding.description, textColor)
        setCardBackgroundColor(getColorCompat(this, if (this.checked) ColorIds.selectedBackground else ColorIds.surface))
        // The comment area is only shown for a checked, editable item
        this.binding.commentContainer.visibility = if (this.checked && this.editable) View.VISIBLE else View.GONE
        // Unchecking drops any typed comment, so switching to another option and back starts with
        // an empty input.
        if (!this.checked) {
            clearText(this.binding.commentInput)
        }
    }

    /**
     * Returns the input's text even when the comment area is hidden; null only when the EditText
     * reports no text.
     */
    fun getComment(): String? {
        val text: Editable? = this.binding.commentInput.text
        if (text != null) {
            return text.toString()
        }
        return null
    }

    fun setDescription(description: CharSequence?) {
        this.binding.description.text = description
    }

    /**
     * Does not refresh. For example, setEditable(true) on an item that is already checked leaves
     * the comment area hidden until isChecked is assigned again.
     */
    fun setEditable(value: Boolean) {
        this.editable = value
    }

    fun setListener(block: () -> Unit) {
        // The throttled listener is attached to the inner cardContainer, not to this CardView
        // itself.
        setDefaultThrottledClickListener(this.binding.cardContainer) { block() }
    }

    fun setTitle(title: CharSequence?) {
        this.binding.title.text = title
    }

    /**
     * Gives each child view a tag string that depends on the block type. Any type other than LOST,
     * STOLEN or WEAR leaves the existing tags as they are.
     */
    fun setViewTags(blockType: BlockType) {
        when (blockType) {
            BlockType.LOST -> {
                this.binding.title.tag = ViewTag.BlockCardCommentTag.InputLossTag.tag.toString()
                this.binding.description.tag = ViewTag.BlockCardCommentTag.DescriptionLossTag.tag.toString()
                this.binding.commentLabel.tag = ViewTag.BlockCardCommentTag.LabelCommentLossTag.tag.toString()
                this.binding.concept.tag = ViewTag.BlockCardCommentTag.ConceptLossTag.tag.toString()
                this.binding.commentInput.tag = ViewTag.BlockCardCommentTag.CommentInputLossTag.tag.toString()
            }
            BlockType.STOLEN -> {
                this.binding.title.tag = ViewTag.BlockCardCommentTag.InputStoleTag.tag.toString()
                this.binding.description.tag = ViewTag.BlockCardCommentTag.DescriptionStoleTag.tag.toString()
                this.binding.commentLabel.tag = ViewTag.BlockCardCommentTag.LabelCommentStoleTag.tag.toString()
                this.binding.concept.tag = ViewTag.BlockCardCommentTag.ConceptStoleTag.tag.toString()
                this.binding.commentInput.tag = ViewTag.BlockCardCommentTag.CommentInputStoleTag.tag.toString()
            }
            BlockType.WEAR -> {
                this.binding.title.tag = ViewTag.BlockCardCommentTag.InputWearTag.tag.toString()
                this.binding.description.tag = ViewTag.BlockCardCommentTag.DescriptionWearTag.tag.toString()
                this.binding.commentLabel.tag = ViewTag.BlockCardCommentTag.LabelCommentWearTag.tag.toString()
                this.binding.concept.tag = ViewTag.BlockCardCommentTag.ConceptWearTag.tag.toString()
                this.binding.commentInput.tag = ViewTag.BlockCardCommentTag.CommentInputWearTag.tag.toString()
            }
            else -> {
            }
        }
    }
}
