package injection

/**
 * Tags a hand-written members injector with the type whose fields it fills (its static inject*
 * methods set them); it declares no members itself.
 */
interface InstanceInjector<T>
