/*
 * Dagger factory singleton for AccountTransactionOptionConfigurer; get delegates to create, which
 * constructs a new configurer on every call because the class has no dependencies.
 */
package poland.accounts.navigation

import dagger.internal.Factory as e_2

object AccountTransactionOptionConfigurerFactory : e_2<AccountTransactionOptionConfigurer>{
   
   public override fun get(): AccountTransactionOptionConfigurer = create()
   
   @JvmStatic
   public fun getInstance(): AccountTransactionOptionConfigurerFactory = this
   
   @JvmStatic
   public fun create(): AccountTransactionOptionConfigurer = AccountTransactionOptionConfigurer()
}
