/*
 * Declares an empty class that serves as the country error handler's result type.
 */
package app.personaldata.display

class Placeholder
