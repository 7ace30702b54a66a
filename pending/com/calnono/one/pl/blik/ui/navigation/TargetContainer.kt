/*
 * Maps each container version to the fragment class to open and the function that builds that
 * fragment's arguments Bundle from BlikNavigationData.
 */
package com.calnono.one.pl.blik.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.ui.features.BlikContainerFragment
import com.calnono.one.pl.blik.ui.featuresv2.BlikV2ContainerFragment

/**
 * Each entry takes both properties from one fragment class, so the built arguments match the
 * fragment that receives them.
 */
enum class TargetContainer(
    val fragment: Class<out Fragment>,
    val argumentsBuilder: (BlikNavigationData) -> Bundle
) {
    V1(
        fragment = BlikContainerFragment::class.java,
        argumentsBuilder = BlikContainerFragment.Companion::createBundle
    ),
    V2(
        fragment = BlikV2ContainerFragment::class.java,
        argumentsBuilder = BlikV2ContainerFragment.Companion::createBundle
    )
}
