package model

/**
 * A request or response body of the app-protection client that app.protection.JsonSerializer
 * writes as JSON with Gson. It declares no members: implementers are plain Gson models.
 */
interface JsonModel
