/*
 * A ConstraintLayout that inflates its own content and shows the shared transfer details. A caller
 * passes raw strings to bindShareTransferInfo, which puts most of them into text fields as given.
 * The sender name is inserted into a localized template.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.blik.databinding.ViewCyveRenV2ShareTransferInfoBinding
import com.calnono.one.strings.StringReplacement

class ShareTransferInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this view as their parent.
     */
    private val binding: ViewCyveRenV2ShareTransferInfoBinding =
        ViewCyveRenV2ShareTransferInfoBinding.inflate(LayoutInflater.from(context), this)

    fun bindShareTransferInfo(
        sender: String,
        amount: String,
        recipient: String,
        phoneNumber: String,
        title: String,
        sourceIban: String,
        stringLoader: LocalizedStrings
    ) {
        // The amount is shown exactly as passed in, so any formatting must be done by the caller.
        binding.firstText.text = amount
        binding.seventhText.text = recipient
        // A blank recipient hides its row, though the text is still set. An empty string and a
        // whitespace-only string are treated the same.
        binding.seventhText.isVisible = recipient.isNotBlank()
        binding.eighthText.text = phoneNumber
        binding.ninthText.text = title
        binding.eleventhText.text = sourceIban
        // The sender is not shown raw. It is inserted into the shareTransferSender string through
        // a text replacement, so the wording comes from the localized resource.
        binding.fifthText.text = stringLoader.formatString(
            ResourceIds2.shareTransferSender,
            StringReplacement.forValue().withText(sender)
        )
    }
}
