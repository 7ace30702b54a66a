package sampling

/**
 * Marks a class that serves preview data of type T (the alert samples: each hands out one shared instance
 * through its companion's getSample()).
 */
interface Sample<T>
