/*
 * Shows system notices for an agent joining, joining after a transfer, or leaving, each only when
 * its flag in FastCustomizationConfig is on. Binding first fills in the role and avatar for
 * historical messages. initViews then maps the message source to a pair of text-resource keys for
 * the title and message. It writes those texts, the consultant's name, role and avatar into the
 * view binding, and builds one content description from them. Each holder keeps its own binding,
 * which initViews reads.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.AvatarBitmaps
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.databinding.DemoChatInteractionViewBinding
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider

class DemoConsultantInteractionMessageAdapterDelegate(
    private val textResourcesProvider: ITextResourcesProvider,
    private val config: FastCustomizationConfig,
    val avatarProvider: AvatarProvider,
) : AdapterDelegate<List<ChatMessage>> {
    /**
     * Each accepted source is tied to its own config flag; every other source is declined.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return when (items[position].source) {
            ChatMessageSource.AgentJoined -> config.agentJoinedInteractionMessageEnabled
            ChatMessageSource.AgentJoinedAfterTransfer -> config.agentTransferMessageEnabled
            ChatMessageSource.AgentLeft -> config.agentLeftInteractionMessageEnabled
            else -> false
        }
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val item = items[position]
        // For historical messages the role and avatar are written into the message's
        // consultantData object before the views read it; live messages use the data already
        // stored there.
        if (item.isHistorical) {
            with(item.consultantData) {
                this.role = textResourcesProvider.getText(
                    com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey.ConsultantAvatarTitle
                )

                // Historical avatars are looked up by the message's partyPublicId.
                this.avatar = avatarProvider.getConsultantHistoricalAvatar(item.partyPublicId)
            }

            initViews(item, holder)
        } else {
            initViews(item, holder)
        }
    }

    /**
     * Resolves both keys through the text provider into one TitleMsg.
     */
    private fun getTitleAndMessage(
        messageTitle: ApplicationTextResourcesKey,
        message: ApplicationTextResourcesKey
    ) = TitleMsg(
        title = textResourcesProvider.getText(messageTitle),
        message = textResourcesProvider.getText(message)
    )

    private fun initViews(item: ChatMessage, holder: RecyclerView.ViewHolder) {
        val consultantData = item.consultantData
        // The else branch gives empty strings; accepted items never reach it, because
        // isForViewType only passes the three agent sources.
        val titleMsg = when (item.source) {
            ChatMessageSource.AgentJoined -> getTitleAndMessage(
                ApplicationTextResourcesKey.MobileChatAgentJoinedSystemMessageTitle,
                ApplicationTextResourcesKey.MobileChatAgentJoinedSystemMessage
            )

            ChatMessageSource.AgentJoinedAfterTransfer -> getTitleAndMessage(
                ApplicationTextResourcesKey.MobileChatAgentJoinedAfterTransferSystemMessageTitle,
                ApplicationTextResourcesKey.MobileChatAgentJoinedAfterTransferSystemMessage
            )

            ChatMessageSource.AgentLeft -> getTitleAndMessage(
                ApplicationTextResourcesKey.MobileChatAgentLeftSystemMessageTitle,
                ApplicationTextResourcesKey.MobileChatAgentLeftSystemMessage
            )

            else -> TitleMsg(
                title = "",
                message = ""
            )
        }

        // The cast only holds for holders built by onCreateViewHolder in this class.
        val viewHolder = holder as DemoOutboundMessageViewHolder
        val binding = viewHolder.binding

        binding.titleTv.text = titleMsg.title
        binding.messageTv.text = titleMsg.message
        binding.fullnameTv.text = consultantData.fullname
        binding.roleTv.text = consultantData.role
        // AvatarBitmaps turns the consultant's avatar into a bitmap scaled for the
        // ConsultantAvatar type.
        binding.avatar.setImageBitmap(
            AvatarBitmaps.getAvatar(
                binding.root.context,
                consultantData.avatar,
                BitmapHelper.BitmapScaleType.ConsultantAvatar
            )
        )

        // Screen readers hear title, name, role and message in that order, each separated by ". ".
        binding.root.contentDescription =
            "${titleMsg.title}. ${consultantData.fullname}. ${consultantData.role}. ${titleMsg.message}"
    }

    /**
     * This field is replaced on every onCreateViewHolder call, so it only refers to the most
     * recently inflated row; binding reads the holder's own binding instead.
     */
    private lateinit var binding: DemoChatInteractionViewBinding

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        binding =
            DemoChatInteractionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DemoOutboundMessageViewHolder(binding)
    }

    /**
     * The holder keeps its binding so each bind writes to the views of that exact row.
     */
    private class DemoOutboundMessageViewHolder(val binding: DemoChatInteractionViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
