package action.provider

/**
 * The action provider a screen or operation holds (see [ActionProviderHolder]); every
 * ActionProvider is a [BaseActionProvider], so an [ActionProviderOwner] can serve as an
 * [ActionProviderSource].
 */
public interface ActionProvider : BaseActionProvider
