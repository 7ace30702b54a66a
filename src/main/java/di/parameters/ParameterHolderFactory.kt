package di.parameters

/**
 * Creates an empty parameter holder.
 */
fun create(): ParameterHolder {
    // Each call returns a new holder backed by its own empty list.
    return ParameterHolder()
}
