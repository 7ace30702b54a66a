package app.core4;

import pl.tallatia.module.delivery.api.DeliveryApi;

public final class SessionHandler
{
    private final Options policy;
    private final boolean active;
    private final String token;
    private final AppConfig repository;
    private final DependencyHolder clock;
    private final DeliveryApi listener;
    
    public SessionHandler(AppConfig repository, DependencyHolder clock, DeliveryApi listener, boolean active, Options policy)
    {
        this.repository = repository;
        this.clock = clock;
        this.listener = listener;
        this.active = active;
        this.policy = policy;
        // Escape decoding must come before the XOR step, because xorWithKey works on the decoded
        // chars.
        this.token = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(
            new LabelTable().toString()));
        // The result is not kept, but the decoding still runs during construction and can throw on
        // malformed input.
        StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(
            new StringPoolF().toString()));
    }
}
