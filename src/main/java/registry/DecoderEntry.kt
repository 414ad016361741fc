package registry

/**
 * One decoder registration: the data class it reads and the resource class it produces.
 */
class DecoderEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
