package app.features

/**
 * A named ad setting with its default value.
 */
class AdKey(val name: String, val defaultValue: Long)
