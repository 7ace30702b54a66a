/*
 * Keeps an editable copy of an alert contact's email, phone and international prefix, validates
 * it, and writes it back to a DalteDorInfoWrapper held in the shared Store. On construction it
 * copies the stored contact item and starts loading the phone prefix list. The update methods
 * change the copy and recompute the button colours, and reset commits the copy to the wrapper.
 */
package com.calnono.one.daltedor.ui.feature.editcontact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.one.daltedor.domain.usecase.GetPrefixPhoneUseCase
import com.calnono.one.daltedor.ui.model.AlertEditContactInfoItem
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.domain.common.utils.EmailUtils
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import alerts.model.PrefixPhoneModel
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(
	scope = AppScope::class,
	boundType = ViewModel::class,
)
class DalteDorEditContactViewModel(
	override val store: Store,
	private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
	private val getPrefixPhoneUseCase: GetPrefixPhoneUseCase,
) : ViewModel(),
	StoreHolder,
	SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
	/**
	 * Not cached: each read and write goes to the store through the delegate, so every holder of
	 * the same store sees the same wrapper.
	 */
	var infoWrapper by SharedDataPropertyDelegate()

	data class CountryInfo(
		val prefixList: List<PrefixPhoneModel>,
	)

	private val prefixListState = MutableStateFlow(
		CountryInfo(
			prefixList = arrayListOf(),
		),
	)
	val prefixListFlow = prefixListState.asStateFlow()

	private val selectedPrefixIndexState = MutableStateFlow<Int?>(null)
	val selectedPrefixIndexFlow = selectedPrefixIndexState.asStateFlow()

	/**
	 * An explicit selection wins, and otherwise the index comes from the stored code. Example:
	 * with codes [X, Y], stored code Y and no selection, the result is 1. A stored code Z that is
	 * not in the list gives indexOfFirst -1, which takeIf rejects, so the result is 0.
	 */
	fun resolvePrefixIndex(
		countrySelected: Int?,
		countryPrefixList: List<PrefixPhoneModel>?,
	) = countrySelected ?: findSelectedPrefixIndex(
		countryPrefixList,
	)

	// Falls back to the first prefix when the stored code is missing or not in the list.
	private fun findSelectedPrefixIndex(countryPrefixList: List<PrefixPhoneModel>?) =
		infoWrapper?.editContactInfoItem?.internationalCode?.let { internationalCode ->
			countryPrefixList?.indexOfFirst { it.prefixCode == internationalCode }?.takeIf { it >= 0 }
		} ?: 0

	private val phoneValidationState = MutableStateFlow<ButtonColors>(ButtonColors.PrimaryColors)
	val phoneValidationFlow = phoneValidationState.asStateFlow()

	private val infoWrapperState = MutableStateFlow(
		infoWrapper?.editContactInfoItem ?: AlertEditContactInfoItem(),
	)
	val infoWrapperFlow = infoWrapperState.asStateFlow()

	/**
	 * Placed after the state fields because Kotlin runs initialisers and init blocks in source
	 * order, and the prefix collection writes to prefixListState.
	 */
	init {
		getPrefixPhone()
	}

	private fun getPrefixPhone() {
		// Collects in viewModelScope, so it stops when the view model is cleared. A null emission
		// is ignored and keeps the previous list.
		getPrefixPhoneUseCase
			.safePrepare()
			.onEach { prefixList ->
				if (prefixList != null) {
					prefixListState.update { CountryInfo(prefixList.toList()) }
				}
			}.launchIn(viewModelScope)
	}

	private fun isEmailValid() =
		infoWrapperFlow.value.email.orEmpty().let {
			// An empty email counts as valid, so the field is optional.
			EmailUtils.EMAIL_ADDRESS_PATTERN.matcher(it).matches() || it.isEmpty()
		}

	/**
	 * The phone must be empty or exactly maxLength characters long for the resolved prefix.
	 * Example: with maxLength 9, nine digits or none pass and eight fail. With no prefixes loaded,
	 * getOrNull gives null and the result is false.
	 */
	private fun isPhoneValid() =
		infoWrapperFlow.value.phone.orEmpty().let { phone ->
			prefixListFlow.value
				.prefixList
				.getOrNull(
					resolvePrefixIndex(
						selectedPrefixIndexFlow.value,
						prefixListFlow.value.prefixList,
					),
				)
				?.maxLength
				?.let { maxLength ->
					phone.length == maxLength ||
						phone.isEmpty()
				} ?: false
		}

	private fun saveInfoToWrapper() {
		infoWrapper?.let { wrapper ->
			wrapper.editContactInfoItem.email = infoWrapperFlow.value.email
			wrapper.editContactInfoItem.phone = infoWrapperFlow.value.phone
			wrapper.editContactInfoItem.internationalCode = infoWrapperFlow.value.internationalCode
		}
	}

	// SecondaryColors only when the edited data differs from the stored data and is valid.
	private fun updateValidationState() {
		phoneValidationState.update {
			when {
				// Each failing branch yields null, which the elvis turns into PrimaryColors. The
				// checks run in order, so validity is evaluated only when the data has changed.
				infoWrapper?.editContactInfoItem == infoWrapperFlow.value -> null
				!isPhoneValid() -> null
				!isEmailValid() -> null
				else -> ButtonColors.SecondaryColors
			} ?: ButtonColors.PrimaryColors
		}
	}

	fun reset() {
		saveInfoToWrapper()
		phoneValidationState.update { ButtonColors.PrimaryColors }
	}

	fun updateEmail(email: String) {
		infoWrapperState.update {
			it.copy(
				email = email,
			)
		}
		updateValidationState()
	}

	fun updatePhone(phone: String) {
		infoWrapperState.update {
			it.copy(
				phone = phone,
			)
		}
		updateValidationState()
	}

	fun selectPrefix(
		index: Int,
	) {
		// Clears the phone because its valid length depends on the prefix. index must lie within
		// the loaded prefixList, or the list access throws.
		infoWrapperState.update {
			it.copy(
				phone = "",
				internationalCode =
					prefixListFlow.value.prefixList[index].prefixCode,
			)
		}
		selectedPrefixIndexState.update { index }
	}

	companion object

	// Reads and writes the wrapper in the shared data, keyed by its class name.
	class SharedDataPropertyDelegate : ReadWriteProperty<StoreHolder, DalteDorInfoWrapper?> {
		/**
		 * The key falls back to the binary name when canonicalName is null. The cast throws if a
		 * different type is stored under that key.
		 */
		override fun getValue(
			thisRef: StoreHolder,
			property: KProperty<*>,
		): DalteDorInfoWrapper? = thisRef.store.get(
			DalteDorInfoWrapper::class.java.canonicalName
				?: DalteDorInfoWrapper::class.java.name,
		) as DalteDorInfoWrapper?

		override fun setValue(
			thisRef: StoreHolder,
			property: KProperty<*>,
			value: DalteDorInfoWrapper?,
		) {
			thisRef.store.put(
				DalteDorInfoWrapper::class.java.canonicalName
					?: DalteDorInfoWrapper::class.java.name,
				value,
			)
		}
	}
}
