/*
 * Declares an empty fragment marked with the BackStackExcluded interface.
 */
package com.calnono.one.presentation.view.shared.shortly

import androidx.fragment.app.Fragment
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded

class ShortlyFragment : Fragment(), BackStackExcluded
