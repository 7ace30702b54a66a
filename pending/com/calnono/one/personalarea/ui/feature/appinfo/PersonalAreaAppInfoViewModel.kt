/*
 * Builds the app-info screen's list of rows from the decorator's item types and exposes it as a
 * state flow, alongside a shared flow of one-off UI events. Static rows (OS version, app version,
 * separators and section titles) are placed during init from device info. Change-log and update
 * rows are filled in later, by collecting use-case flows in viewModelScope. Every row is stored
 * under its decorator index, so rows that arrive out of order still publish in decorator order.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.DeviceInfo
import app.images.IconIdProvider
import injection.config.AppScope
import app.settings.model.AppVersionItem
import app.settings.model.ChangeLogTagRow
import app.settings.model.ChangeLogTitleItem
import app.settings.model.OsVersionInfoItem
import app.settings.model.UpdateRow
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.appinfo.usecase.GetChangeLogUseCase
import com.calnono.one.personalarea.domain.appinfo.usecase.GetUpdateInfoAppUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contributed through Anvil into the ViewModel multibinding for AppScope.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PersonalAreaAppInfoViewModel internal constructor(
    private val resourceProvider: IconIdProvider,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val changeLogUseCase: GetChangeLogUseCase,
    private val updateInfoAppUseCase: GetUpdateInfoAppUseCase,
    personalAreaAppInfoDecorator: PersonalAreaAppInfoDecorator,
    private val deviceInfoManager: DeviceInfo,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Keyed by decorator index, so a later row for the same index replaces the earlier one; an
     * index whose flow never emits a row has no entry.
     */
    private val itemsByIndex = HashMap<Int, AppInfoItem>()
    /**
     * Holds the sorted snapshot rebuilt from itemsByIndex on each updateItem call, and stays empty
     * until init places the first row.
     */
    private val itemsState = MutableStateFlow<List<AppInfoItem>>(emptyList())
    val items = itemsState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is not delivered.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()

    interface UiEvent {
        class StartUpdate(val packageManager: String) : UiEvent
    }

    init {
        // The list index becomes the row's final position, e.g. a Separator at index 3 stays
        // fourth even if the change log at index 1 arrives last.
        personalAreaAppInfoDecorator.items.forEachIndexed { index, item ->
            when (item) {
                is AppInfoItemType.ChangeLog -> requestChangeLog(index, item)
                AppInfoItemType.Update -> requestUpdateInfo(index)
                is AppInfoItemType.OsVersion -> updateItem(
                    index,
                    AppInfoItem.VersionItem(
                        item.title,
                        deviceInfoManager.osVersion,
                        OsVersionInfoItem()
                    )
                )
                is AppInfoItemType.AppVersion -> updateItem(
                    index,
                    AppInfoItem.VersionItem(
                        item.title,
                        deviceInfoManager.appVersionName,
                        AppVersionItem()
                    )
                )
                AppInfoItemType.Separator -> updateItem(index, AppInfoItem.SpacerItem)
                is AppInfoItemType.SectionTitle -> updateItem(
                    index,
                    AppInfoItem.SectionTitleItem(item.title, ChangeLogTitleItem())
                )
            }
        }

    }

    /**
     * Passed as a function reference into the update row; launching in viewModelScope lets the
     * suspending emit run from a plain callback.
     */
    private fun onUpdate() {
        viewModelScope.launch {
            mutableEvents.emit(UiEvent.StartUpdate(deviceInfoManager.appPackageName))
        }
    }

    private fun requestChangeLog(index: Int, item: AppInfoItemType.ChangeLog) {
        // showMessage runs when collection starts and showDelay if the flow throws; an empty
        // change log leaves this index without a row.
        changeLogUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showMessage()
            }
            .onEach { changeLog ->
                if (changeLog.isNotEmpty()) {
                    // Only SectionTitle and Separator entries nested in the ChangeLog type become
                    // header rows, and any other nested type is dropped.
                    val title = item.items
                        .mapNotNull {
                            when (it) {
                                is AppInfoItemType.SectionTitle -> AppInfoItem.SectionTitleItem(
                                    it.title,
                                    ChangeLogTitleItem()
                                )
                                AppInfoItemType.Separator -> AppInfoItem.SpacerItem
                                else -> null
                            }
                        }

                    // Each entry's position in the values becomes its tag row argument, so the
                    // first entry gets 0 and the second 1.
                    val logs = changeLog.values.mapIndexed { indexVersion, changeLog ->
                        ChangeLog(
                            versionTitle = changeLog.minVersion,
                            description = changeLog.changeLog,
                            tags = ChangeLogTagRow(indexVersion)
                        )
                    }
                    updateItem(index, AppInfoItem.ChangeLogItem(logs, title))
                }
            }.catch {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }

    private fun requestUpdateInfo(index: Int) {
        updateInfoAppUseCase.safePrepare()
            .onEach { updateInfo ->
                updateItem(
                    index = index,
                    item = with(updateInfo) {
                        // App name and needToUpdate come from the emitted update info, and
                        // onUpdate is bound as the row's action.
                        AppInfoItem.UpdateItem(
                            resourceProvider.defaultIconId,
                            appName,
                            needToUpdate,
                            UpdateRow(),
                            ::onUpdate
                        )
                    }
                )
            }.launchIn(viewModelScope)
    }

    // Items are published ordered by their position in the decorator list
    private fun updateItem(index: Int, item: AppInfoItem) {
        itemsByIndex[index] = item
        itemsState.update {
            // Sorting the keys on each call means that rows stored at indexes 2, 0 and 1 publish
            // in the order 0, 1, 2.
            itemsByIndex.toSortedMap().values.toList()
        }
    }
}
