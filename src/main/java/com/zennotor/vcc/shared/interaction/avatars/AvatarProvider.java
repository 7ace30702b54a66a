package com.zennotor.vcc.shared.interaction.avatars;

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage;

import io.reactivex.Single;

/**
 * Avatars of the customer and the consultants (host and guest), current and historical. Declared
 * with getters, as PelvitorAvatarProvider implements it; Kotlin callers read them as properties.
 */
public interface AvatarProvider {
    AvatarData getCustomerAvatar();

    AvatarData getConsultantHostAvatar();

    AvatarData getConsultantGuestAvatar();

    AvatarData getConsultantHistoricalAvatar(String senderPublicId);

    boolean isCustomerAvatarAvailable();

    boolean isConsultantHostAvatarAvailable();

    boolean isConsultantGuestAvatarAvailable();

    /**
     * avatarData may be null. findAvatarData stores the current host or guest avatar here, keyed
     * by the message's partyPublicId, for later getConsultantHistoricalAvatar lookups.
     */
    void addHistorical(String senderPublicId, AvatarData avatarData);

    void attachAvatarChangedListener(AvatarChangedListener listener);

    void detachAvatarChangedListener(AvatarChangedListener listener);

    Single<ChatMessage> downloadHistoricalAvatar(ChatMessage message);

    void dispose();

    void initialize();
}
