/*
 * Holds three boolean chat feature switches in an immutable object that can only be built through
 * the nested Builder. Each Builder setter returns the builder for chaining. build copies the
 * current values, so later changes to the builder never affect configs already built.
 */
package com.zennotor.vcc.android.activities.fragments.chat;

public final class ChatConfig {

    /**
     * Any switch not set before build stays false, and one builder can produce several configs.
     */
    public static class Builder {

        private boolean inactivityWarningEnabled;
        private boolean introductionMessageEnabled;
        private boolean showTypingNotificationAsLoading;

        public ChatConfig build() {
            return new ChatConfig(this);
        }

        public Builder inactivityWarning(boolean enabled) {
            inactivityWarningEnabled = enabled;
            return this;
        }

        public Builder introductionMessage(boolean enabled) {
            introductionMessageEnabled = enabled;
            return this;
        }

        public Builder typingNotificationAsLoading(boolean enabled) {
            showTypingNotificationAsLoading = enabled;
            return this;
        }
    }

    private final boolean inactivityWarningEnabled;
    private final boolean introductionMessageEnabled;
    private final boolean showTypingNotificationAsLoading;

    /**
     * Private, so Builder.build is the only way to obtain an instance.
     */
    private ChatConfig(Builder builder) {
        this.inactivityWarningEnabled = builder.inactivityWarningEnabled;
        this.introductionMessageEnabled = builder.introductionMessageEnabled;
        this.showTypingNotificationAsLoading = builder.showTypingNotificationAsLoading;
    }

    public boolean isInactivityWarningEnabled() {
        return inactivityWarningEnabled;
    }

    public boolean isIntroductionMessageEnabled() {
        return introductionMessageEnabled;
    }

    public boolean isShowTypingNotificationAsLoading() {
        return showTypingNotificationAsLoading;
    }
}
