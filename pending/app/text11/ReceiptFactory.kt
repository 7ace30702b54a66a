package app.text11

/** Builds a [WalletEnrollmentGateway] backed by the card API. */
private object ReceiptFactory : Function2<Container, ArgumentBundle, WalletEnrollmentGateway> {
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): WalletEnrollmentGateway {
        // The card API is resolved by type on each build and passed by name.
        val api: CardApi = container.get(null, CardApi::class, null)
        return WalletEnrollmentGateway(api = api)
    }
}
