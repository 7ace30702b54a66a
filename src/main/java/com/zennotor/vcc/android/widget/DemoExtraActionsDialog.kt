/*
 * Drives a popup list of four checkable items (chat, file, camera, storage) built by
 * PopupRenderingComponent, and forwards MediaControls calls to the given listener. Three flags
 * record which items should be highlighted; updateNotifications sets them and highlights matching
 * items in the dialog if one exists. Item clicks forward a MediaControls callback and clear a
 * flag. showPopup must run before highlighting can reach a dialog, since every item update goes
 * through the nullable listDialog.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import app.di.init.InjectionHolder
import app.tree.factory.MediaControls
import app.ui.option.CheckableItem
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.dialog.list.ListDialogBase
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import javax.inject.Inject
import timber.log.Timber

class DemoExtraActionsDialog(
    private val context: Context,
    private val textResourcesProvider: ITextResourcesProvider,
    private val listener: MediaControls,
    private val showNotificationAction: () -> Unit
) :
    MediaControls {

	private companion object {
		/**
		 * Item ids used to find and update items in the dialog.
		 */
		const val CHAT_ITEM_ID = 1
		const val FILE_ITEM_ID = 2
		const val CAMERA_ITEM_ID = 3
		const val STORAGE_ITEM_ID = 4
	}

	@Inject
	lateinit var popup: PopupRenderingComponent

	/**
	 * Null until showPopup; while null, item updates and dismissPopup do nothing.
	 */
	private var listDialog: ListDialogBase? = null

	private var chatSelected = false
	private var fileSelected = false
	private var storageSelected = false

	init {
		InjectionHolder.getUiComponent().inject(this)
	}

	// Highlights the camera and storage items, adding them first if the dialog lacks them
	private fun refreshItems() {
		// The elvis branch runs only when the item is missing, because also returns the non-null
		// id; the new item is built from the current storageSelected flag.
		val cameraItem = listDialog?.findItemById(CAMERA_ITEM_ID)
		val storageItem = listDialog?.findItemById(STORAGE_ITEM_ID)

		cameraItem?.id?.also {
			updateItem(it)
		} ?: listDialog?.addItem(createCameraItem())

		storageItem?.id?.also {
			updateItem(it)
		} ?: listDialog?.addItem(createStorageItem())
	}

	private fun createCameraItem() = CheckableItem(
		id = CAMERA_ITEM_ID,
		label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileLaunchCamera),
		icon = DrawableIds.cameraIcon,
		onClickListener = {
			onRecordingStopped()
			storageSelected = false
		},
		highlighted = storageSelected,
		obligatory = false
	)

	private fun createChatItem() = CheckableItem(
		id = CHAT_ITEM_ID,
		label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomerMenuChat),
		icon = DrawableIds.chatIcon,
		onClickListener = {
			onRecordingCancelled()
			chatSelected = false
		},
		highlighted = chatSelected,
		obligatory = false
	)

	private fun createFileItem() = CheckableItem(
		id = FILE_ITEM_ID,
		label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomerMenuFiles),
		icon = DrawableIds.filesIcon,
		onClickListener = {
			onRecordingError()
			fileSelected = false
		},
		highlighted = fileSelected,
		obligatory = false
	)

	private fun createStorageItem() = CheckableItem(
		id = STORAGE_ITEM_ID,
		label = textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileAddButton),
		icon = DrawableIds.storageIcon,
		onClickListener = {
			onRecordingStarted()
			storageSelected = false
		},
		highlighted = storageSelected,
		obligatory = false
	)

	/**
	 * Only ever sets highlighted to true, by replacing the item with a copy.
	 */
	private fun updateItem(id: Int) {
		listDialog?.findItemById(id)?.also { item ->
			listDialog?.updateItem(item.copy(highlighted = true))
		}
	}

	private fun isPopupShowing() = listDialog?.isShowing ?: false

	fun dismissPopup() {
		listDialog?.dismiss()
	}

	/**
	 * Each argument is compared with its flag, e.g. chatSelected false and newMessage true. A
	 * differing chat or file value, in either direction, sets that flag to true, and the
	 * notification action fires for each difference only while the popup is hidden. Storage always
	 * takes newUploadRequest and refreshes items only when it is true.
	 */
	fun updateNotifications(newMessage: Boolean, newFile: Boolean, newUploadRequest: Boolean) {
		if (newMessage != chatSelected) {
			if (!isPopupShowing()) {
				showNotificationAction()
			}
			setChatActive(true)
		}
		if (newFile != fileSelected) {
			if (!isPopupShowing()) {
				showNotificationAction()
			}
			setFileActive(true)
		}
		if (newUploadRequest != storageSelected) {
			if (!isPopupShowing()) {
				showNotificationAction()
			}
		}
		setStorageActive(newUploadRequest)
	}

	fun showPopup() {
        Timber.d("showPopup")
		// Builds a new dialog on each call from the current flags, replacing any earlier
		// reference.
		listDialog = popup.showFileUploadOptionsPopup(
			context,
			storageSelected,
			createChatItem(),
			createFileItem(),
			createCameraItem(),
			createStorageItem()
		) as ListDialogBase?
		listDialog?.show()
	}

	private fun setChatActive(active: Boolean) {
		chatSelected = active
		updateItem(CHAT_ITEM_ID)
	}

	private fun setFileActive(active: Boolean) {
		fileSelected = active
		updateItem(FILE_ITEM_ID)
	}

	private fun setStorageActive(active: Boolean) {
		storageSelected = active
		if (active) {
			refreshItems()
		}
	}

	override fun onRecordingStarted() {
		listener.onRecordingStarted()
	}

	override fun onRecordingStopped() {
		listener.onRecordingStopped()
	}

	override fun onRecordingCancelled() {
		listener.onRecordingCancelled()
	}

	override fun onRecordingError() {
		listener.onRecordingError()
	}
}
