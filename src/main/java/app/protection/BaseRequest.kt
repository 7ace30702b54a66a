package app.protection

import model.JsonModel

/**
 * Base request to be sent to backend.
 */
abstract class BaseRequest : JsonModel
