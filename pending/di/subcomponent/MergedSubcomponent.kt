/*
 * Declares a Dagger subcomponent that Anvil merges for HelloWorldScope and keeps single per that
 * scope; it joins the HelloWorld subcomponent and fragment injector contracts and has a nested
 * factory.
 */
package di.subcomponent

import com.squareup.anvil.annotations.MergeSubcomponent
import com.squareup.anvil.annotations.optional.SingleIn
import helloworld.di.HelloWorldFragmentInjector
import helloworld.di.HelloWorldSubcomponent
import helloworld.scope.HelloWorldScope

@[MergeSubcomponent(HelloWorldScope::class) SingleIn(HelloWorldScope::class)]
interface MergedSubcomponent : HelloWorldSubcomponent, HelloWorldFragmentInjector {
    interface Factory : HelloWorldSubcomponent.HelloWorldSubcomponentFactory
}
