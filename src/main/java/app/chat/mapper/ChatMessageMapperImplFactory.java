/*
 * Dagger factory for ChatMessageMapperImpl: on every call, get() asks the injected provider for a
 * RichContentParser and builds a new mapper with it, so no mapper is cached here. The static
 * helpers let callers create the factory or the mapper directly.
 */
package app.chat.mapper;

import dagger.internal.Factory;
import app.richcontent.RichContentParser;
import javax.inject.Provider;

public final class ChatMessageMapperImplFactory implements Factory<ChatMessageMapperImpl> {
    private final Provider<RichContentParser> provider;

    public ChatMessageMapperImplFactory(Provider<RichContentParser> provider) {
        this.provider = provider;
    }

    public static ChatMessageMapperImplFactory create(Provider<RichContentParser> provider) {
        return new ChatMessageMapperImplFactory(provider);
    }

    public static ChatMessageMapperImpl createChatMessageMapperImpl(RichContentParser richContentParser) {
        return new ChatMessageMapperImpl(richContentParser);
    }

    @Override
    public ChatMessageMapperImpl get() {
        return createChatMessageMapperImpl(this.provider.get());
    }
}
