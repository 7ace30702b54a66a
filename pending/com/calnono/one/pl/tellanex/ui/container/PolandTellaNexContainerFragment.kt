/*
 * Narrows the container screen's shared view model to the Poland-specific type by overriding
 * getSharedViewModel.
 */
package com.calnono.one.pl.tellanex.ui.container

import androidx.fragment.app.viewModels
import com.calnono.one.pl.tellanex.ui.viewmodel.PolandTellaNexSharedViewModel
import com.calnono.one.tellanex.ui.feature.container.TellaNexContainerFragment

class PolandTellaNexContainerFragment : TellaNexContainerFragment() {
	/**
	 * Created lazily on first access and scoped to this fragment's lifecycle, using the inherited
	 * viewModelFactory.
	 */
	private val sharedViewModel: PolandTellaNexSharedViewModel by viewModels { viewModelFactory }

	override fun getSharedViewModel(): PolandTellaNexSharedViewModel = sharedViewModel
}
