/*
 * Builds a SessionState by passing a registrar built from the given security API facade to
 * PrefsBuilder.build.
 */
package app.core4;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class ProviderFactory {
   public static final SessionState create(SecurityApiFacade securityApi) {
      return PrefsBuilder.build(new SecurityModuleRegistrar(securityApi));
   }
}
