package app.cards.model

object CardStatusMatcher {

    /**
     * Determina si el código de estado coincide con alguno de los estados reconocidos.
     * @return `true` si coincide, `false` en caso contrario.
     */
    fun String?.matchesStatus(): Boolean {
      // A null receiver never matches, since the list holds no null; matching is exact and
      // case-sensitive.
      return   this in listOf(
            "001C", "003C", "005CDISPATCHED", "016C", "001D",
            "003D", "005DDISPATCHED", "72", "001Cstopped", "005LS", "034stopped",
            "44stopped", "47stopped", "80stopped", "051ADDRESS", "001Dstopped", "051ADDRESS"
        )
    }
}
