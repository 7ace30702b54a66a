/*
 * Fills a contact row from a SummaryDetailContactItem. It shows the name, the phone number and an
 * initials text on a tinted icon, an optional payment logo, and a photo or a default avatar. It
 * first writes every field directly, then overwrites several of them depending on whether the name
 * is empty. The later branch therefore decides what finally appears.
 */
package app.confirmation.ui

import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DrawableIds
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setImageTint
import app.common.view.setVisible
import app.summary3.SummaryDetailContactItem
import com.calnono.one.presentation.databinding.ViewSummaryDetailContactBinding
import com.calnono.one.presentation.manager.image.ImageManager

internal class ContactViewHolder(
    private val binding: ViewSummaryDetailContactBinding,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contactItem: SummaryDetailContactItem): ViewSummaryDetailContactBinding {
        binding.detailText.text = contactItem.name
        binding.valueText.text = contactItem.phoneNumber
        // Both branches below set nameText again, so the text shown at the end comes from them.
        binding.nameText.text = contactItem.initials
        binding.firstIcon.setImageTint(getColorCompat(contactItem.color.value))
        // The payment logo is shown when present and hidden otherwise.
        contactItem.logoPhonePay?.let {
            binding.actionIcon.setVisible()
            binding.actionIcon.setImageResource(it)
        } ?: run { binding.actionIcon.setGone() }
        // For a non-empty name, the initials text becomes its first character, e.g. "Ana" becomes
        // "A".
        if (contactItem.name.isNotEmpty()) {
            binding.nameText.text = contactItem.name.subSequence(0, 1).toString()
            binding.valueText.text = contactItem.phoneNumber
            binding.detailText.text = contactItem.name
            binding.firstIcon.setImageTint(getColorCompat(contactItem.color.value))
            contactItem.logoPhonePay?.let {
                binding.actionIcon.setVisible()
                binding.actionIcon.setImageResource(it)
            }
            // A photo loads from an absolute URL into secondIcon with an 8 rounded radius and fill
            // crop.
            contactItem.photo?.let { photo ->
                imageManager.loadImage(
                    photo,
                    ImageManager.ResType.URL_ABSOLUTE,
                    binding.secondIcon,
                    roundedRadius = 8,
                    cropType = ImageManager.CropType.FillCrop
                )
            } ?: run {
                // Without a photo, names of two or more characters keep their first letter. A
                // one-character name gets empty text, e.g. "A" becomes "".
                if (contactItem.name.isNotEmpty()) {
                    if (contactItem.name.length >= 2) {
                        binding.nameText.text =
                            contactItem.name.subSequence(0, 1).toString()
                    } else {
                        binding.nameText.text =
                            contactItem.name.subSequence(0, 0).toString()
                    }
                }
            }
        } else {
            // For an empty name, the initials are blank, the default contact avatar is shown, and
            // the phone number also appears in the subtitle.
            binding.nameText.text = contactItem.name.subSequence(0, 0).toString()
            binding.secondIcon.setImageDrawable(
                getDrawableCompat(DrawableIds.defaultContactAvatar)
            )
            binding.subtitleText.setVisible()
            binding.subtitleText.text = contactItem.phoneNumber
        }
        // The click is throttled, and it does nothing when contactListener is null.
        binding.container.setDefaultThrottledClickListener { contactItem.contactListener?.invoke(contactItem) }
        return binding
    }
}
