/*
 * Holds an AccessTypeStore given at construction and declares no members.
 */
package access.type2

import app.access2.AccessTypeStore

class AccessTypeWrapper constructor(private val accessTypeRepository: AccessTypeStore)
