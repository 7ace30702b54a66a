package scope

/**
 * The scope Anvil merges view-model contributions into (`@ContributesMultibinding(ViewModelScope::class)`);
 * only its class literal is used.
 */
abstract class ViewModelScope private constructor()
