package di.noop

/**
 * Whether the user is on the Robinson list (has refused commercial communications); offers built
 * from the user's own data are left out for such a user.
 */
interface RobinsonUserRepository {
    fun isRobinsonUser(): Boolean
}
