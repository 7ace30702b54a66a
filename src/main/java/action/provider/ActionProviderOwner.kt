/*
 * Joins source and holder, so provideActionProvider simply returns the held actionProvider.
 */
package action.provider

public interface ActionProviderOwner : ActionProviderSource, ActionProviderHolder {

    override fun provideActionProvider(): BaseActionProvider = actionProvider
}
