package app.text11

public object WalletStoreFactory :
    Function2<Container, ArgumentBundle, MarkerB> {
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): MarkerB {
        // The session holder is resolved, but the created instance takes no arguments.
        container.get(
            qualifier = null,
            kClass = PaymentSessionHolder::class,
            argumentBundle = null,
        ) as PaymentSessionHolder
        // A new MarkerB is returned per call, after the PaymentSessionHolder lookup and cast have
        // run.
        return MarkerB()
    }
}
