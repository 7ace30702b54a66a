/*
 * Builds the help center main screen as a Flow of four sections: channels, affairs, write mail and
 * the service line. It combines three use-case flows: the channel list result, the info text
 * result and the auth-session flag. Once all three have emitted, every later emission from any of
 * them yields a new HelpCenterMainSections. The other three sections are built from resource ids
 * and two boolean settings, read from SettingsStore on every build. If the combined flow throws,
 * getSections logs the error and emits one fallback value with an empty channels section and no
 * service line number.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main

import help.advisor.AdvisorChannelModel
import channels.ChannelMapper
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.pl.helpcenter.domain.usecase.CheckAuthSessionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetZensaBexChannelsUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetZensaBexInfoUseCase
import com.calnono.one.pl.helpcenter.ui.feature.main.model.HelpCenterStaticButtonType
import app.config.SettingsStore
import app.activity.result.DrawableIds
import errors.HelpCenterError
import util.extensions.logTag
import icons.HelpCenterIcons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import app.logging4.Logger2
import resources.ResourceIds
import app.core.result.Result2 as Result
import app.core.result.getOrNull
import sections.HelpCenterHeaderItem
import sections.HelpCenterInfoItem
import app.helpcenter5.HelpCenterMainSections
import app.helpcenter5.HelpCenterSection
import app.helpcenter5.HelpCenterServiceLineItem
import app.helpcenter5.HelpCenterStaticButtonItem

class MainScreenSectionsProvider(private val getZensaBexChannelsUseCase: GetZensaBexChannelsUseCase,
                                 private val getZensaBexInfoUseCase: GetZensaBexInfoUseCase,
                                 private val checkAuthSessionUseCase: CheckAuthSessionUseCase,
                                 private val channelsMapper: ChannelMapper,
                                 private val staticAppConfig: SettingsStore) {

    /**
     * transform { emit(it) } forwards each value unchanged. catch handles only exceptions thrown
     * upstream of it, in fetchData or the use-case flows, not exceptions thrown by the collector.
     * After the fallback is emitted the flow completes, so no further updates arrive.
     */
    fun getSections(): Flow<HelpCenterMainSections> = fetchData()
        .transform { emit(it) }
        .catch {
            // Log the failure and fall back to the static sections with an empty channels section
            Logger2.logError(logTag, it)
            // Passing false makes the service line numberId null regardless of the
            // enableClick2Call setting.
            emit(
                HelpCenterMainSections(
                    channels = HelpCenterSection(),
                    affairs = affairsSection(),
                    writeMail = writeMailSection(),
                    talviTra = talviTraSection(false)
                )
            )
        }

    /**
     * combine waits until each of the three prepared flows has emitted at least once. It then
     * rebuilds all sections from the latest value of each flow, so one new info text rebuilds the
     * static sections too.
     */
    private fun fetchData(): Flow<HelpCenterMainSections> = combine(
        getZensaBexChannelsUseCase.prepare(),
        getZensaBexInfoUseCase.prepare(),
        checkAuthSessionUseCase.prepare()
    ) { channelsResult: Result<List<AdvisorChannelModel>, HelpCenterError>,
        infoResult: Result<String, HelpCenterError>,
        isAuthSession: Boolean ->
            return@combine HelpCenterMainSections(
                channels = channelsResult.getOrNull()?.takeIf {
                    // An empty successful list is treated like a failed result: takeIf yields null
                    // and the section falls back to HelpCenterSection(). Example: success with []
                    // gives an empty section; success with two channels gives a header, an
                    // optional info item and two mapped options.
                    it.isNotEmpty()
                }?.let { channelModels ->
                    channelsSection(infoResult.getOrNull(), channelModels)
                } ?: HelpCenterSection(),
                affairs = affairsSection(),
                writeMail = writeMailSection(),
                talviTra = talviTraSection(isAuthSession)
            )
        }

    /**
     * If the info result failed, infoMessage is null and only the info item is dropped; the header
     * and the mapped channel options are still shown.
     */
    private fun channelsSection(infoMessage: String?, channels: List<AdvisorChannelModel>) =
        HelpCenterSection(
            header = infoHeader(),
            info = infoMessage?.let { HelpCenterInfoItem(it) },
            options = channelsMapper.mapChannels(channels)
        )
    /**
     * The "your affairs" button always comes first. The complaint button is added second only when
     * enableFileAComplaint is true, so the list holds one or two items.
     */
    private fun affairsSection() =
        HelpCenterSection(
            header = HelpCenterHeaderItem(
                titleId = ResourceIds.AFFAIRS_HEADER
            ),
            options = buildList {
                add(
                    HelpCenterStaticButtonItem(
                        helpCenterStaticButtonType = HelpCenterStaticButtonType.YOUR_AFFAIRS,
                        icon = HelpCenterIcons.AFFAIRS,
                        titleId = ResourceIds.YOUR_AFFAIRS_TITLE
                    )
                )
                if (isFileAComplaintEnabled()) add(
                    HelpCenterStaticButtonItem(
                        helpCenterStaticButtonType = HelpCenterStaticButtonType.REPORT_COMPLAINT,
                        icon = HelpCenterIcons.COMPLAINT,
                        titleId = ResourceIds.REPORT_COMPLAINT_TITLE
                    )
                )
            }
        )

    private fun writeMailSection() =
        HelpCenterSection(
            header = HelpCenterHeaderItem(
                titleId = ResourceIds.WRITE_MAIL_HEADER
            ),
            options = listOf(
                HelpCenterStaticButtonItem(
                    helpCenterStaticButtonType = HelpCenterStaticButtonType.WRITE_MAIL,
                    icon = HelpCenterIcons.MAIL,
                    titleId = ResourceIds.WRITE_MAIL_TITLE
                )
            )
        )

    /**
     * The service line row is always present; only its numberId depends on isTalviTraEnabled, and
     * it becomes null when that check is false.
     */
    private fun talviTraSection(isAuthSession: Boolean) =
        HelpCenterSection(
            header = HelpCenterHeaderItem(
                titleId = ResourceIds.CLICK_TO_CALL_HEADER
            ),
            options = listOf(
                HelpCenterServiceLineItem(
                    iconId = DrawableIds.PHONE,
                    titleId = ResourceIds.SERVICE_LINE_TITLE,
                    numberId = if(isTalviTraEnabled(isAuthSession)) ResourceIds.SERVICE_LINE_NUMBER  else null
                )
            )
        )

    private fun infoHeader() = HelpCenterHeaderItem(
        titleId = ResourceIds.CHANNELS_HEADER
    )

    /**
     * Both conditions must hold. Because && short-circuits, the enableClick2Call setting is not
     * read when there is no auth session.
     */
    private fun isTalviTraEnabled(isAuthSession: Boolean) =
        isAuthSession && staticAppConfig.getBoolean("enableClick2Call")

    /**
     * This is evaluated on every affairsSection() call, so each emission uses the value getBoolean
     * returns at that moment.
     */
    private fun isFileAComplaintEnabled() =
        staticAppConfig.getBoolean("enableFileAComplaint")

}
