package eu.pelravex.mobilebanking.britero.actions;

/**
 * Inserting or reordering constants shifts the ordinals of all later ones. CONTACT and CALLPHONE
 * share a comment but are separate values.
 */
public enum BriteroCommonActions {
    DIDYOUKNOW, // Czy wiesz że
    LOGIN, // Logowanie zwykłe
    INFO, // Informacje o banku
    CURRENCIES, // Kursy walut
    MAPS, // Znajdź placówkę / bankomat
    VAS,
    LOANS, // Kredyty
    BLIK, // BLIK
    SCANANDPAY, // Skanuj i Płać
    AVIVA, //Polisy
    CONTACT, // Zadaj pytanie
    ZENSABEX, // Doradca online
    OPENACCOUNT, // Otwieranie rachunków
    TRANSACTIONS, // Przelewy
    PACKS, // Wybierz konto
    DEMO, // Demo
    NOTIFICATIONS, // Centrum powiadomień
    WHATSNEW, // Co nowego
    BLOG, // Blog
    ABOUT,
    TELLFRIEND, // Powiedz znajomemu
    CALLPHONE, // Zadaj pytanie
    BATCHES, //Przelewy zbiorcze
    ADDRESS, //Adres do korespondencji
    PRIVACY_POLICY,
    ABOUT_DIALOG,
    HCE, // HCE
    RECOMMEND_PRODUCT,
    BLIK_TRANSFER,
    BLIK_SETTINGS,
    OPEN_WWW, // Otworz strone www
    SCAN_AND_PAY_SECURE

    ;
}
