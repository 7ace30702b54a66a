/*
 * Base ConstraintLayout for KYC screens that implements KycView and turns visibility changes into
 * subclass hooks. Each setVisibility call applies the platform change first and then calls
 * onViewVisible for VISIBLE or onViewHidden otherwise, so INVISIBLE and GONE both count as hidden.
 * The presenter must be assigned before it is read.
 */
package com.zennotor.vcc.android.activities.kyc

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zennotor.vcc.android.feature.kyc.KycBasePresenter
import com.zennotor.vcc.android.feature.kyc.KycView

import kyc.KycState2

import timber.log.Timber

abstract class BaseKycView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KycView {

	/**
	 * Not set here; reading it before assignment throws.
	 */
	lateinit var presenter: KycBasePresenter

	override fun isAccessibilityServiceEnabled(): Boolean = super.isAccessibilityServiceEnabled()

	abstract override fun hideHint()

	abstract fun onViewHidden()

	abstract fun onViewVisible()

	abstract override fun render(state: KycState2)

	abstract override fun showHint(text: String, position: Int)

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		Timber.d("setVisibility, visibility: $visibility")
		if (visibility == VISIBLE) onViewVisible() else onViewHidden()
	}

}
