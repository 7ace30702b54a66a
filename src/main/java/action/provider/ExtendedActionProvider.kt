package action.provider

/**
 * Subtype of ActionProvider that declares no members of its own.
 */
public interface ExtendedActionProvider : ActionProvider
