package address

/**
 * Address service that ServiceModule.provideAddressService creates with Retrofit; nothing in the tree calls an endpoint of it.
 */
interface AddressService
