/*
 * Declares one call that returns the BaseActionProvider an implementer wants used.
 */
package action.provider

public interface ActionProviderSource{

    public fun provideActionProvider(): BaseActionProvider
}
