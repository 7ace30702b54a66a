package app.network

/**
 * Generic interface for network requests
 */
interface ServiceRequest<T>
