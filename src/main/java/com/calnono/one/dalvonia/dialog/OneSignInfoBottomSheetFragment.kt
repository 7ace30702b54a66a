/*
 * A fragment shown inside a bottom sheet that fills three text views with localized info strings.
 * Its floating button closes the enclosing sheet. Anvil contributes it to an AppScope multibinding
 * of Fragment, so it is built with its string loader injected.
 */
package com.calnono.one.dalvonia.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.dalvonia.DalvoniaLayoutIds
import com.calnono.one.dalvonia.databinding.DialogOneSignInfoBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import injection.config.AppScope
/**
 * The constructor takes a parameter, and the default FragmentFactory needs a no-arg constructor,
 * so instances must come from a factory that uses this multibinding.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = Fragment::class
)
internal class OneSignInfoBottomSheetFragment(
    private val stringLoader: LocalizedStrings
) : Fragment(DalvoniaLayoutIds.layoutOneSignInfo) {

    private val binding by FragmentViewBindingDelegate(this, DialogOneSignInfoBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the second, third and fifth texts are set here.
        binding.secondText.text = stringLoader.getString(ResourceIds2.oneSignInfoSecondText)
        binding.thirdText.text = stringLoader.getString(ResourceIds2.oneSignInfoThirdText)
        binding.fifthText.text = stringLoader.getString(ResourceIds2.oneSignInfoFifthText)
        // The button dismisses the parent bottom sheet that hosts this fragment, not this fragment
        // alone.
        binding.floatingButton.clickAction = { dismissParentBottomSheet() }
    }
}
