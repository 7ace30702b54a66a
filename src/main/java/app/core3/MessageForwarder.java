package app.core3;

import keystore2.AliasRemover;

public final class MessageForwarder {

    private final AliasRemover service;

    public MessageForwarder(AliasRemover serviceProvider) {
        super();
        this.service = serviceProvider;
    }

    public final void send(String message) {
        // The message is passed straight through as the alias to remove.
        this.service.removeAlias(message);
    }
}
