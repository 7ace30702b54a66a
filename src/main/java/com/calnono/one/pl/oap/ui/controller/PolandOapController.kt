package com.calnono.one.pl.oap.ui.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calnono.one.pl.oap.ui.PolandOapViewModel
import app.viewmodel2.ViewModelFactory

/** Exposes the activity-scoped [PolandOapViewModel] as the OAP controller. */
fun Fragment.oapController(factory: () -> ViewModelFactory): Lazy<OapController> =
    activityViewModels<PolandOapViewModel>(factoryProducer = factory)
