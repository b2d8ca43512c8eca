package unnamed

/** Holds the key that EncryptUtil encrypts request payloads with; App sets it first in onCreate. */
object SecretConfig {
    private var key: String = ""

    fun setKey(key: String) {
        this.key = key
    }

    /**
     * Read on every encryption, so a later setKey changes all later payloads.
     */
    fun getKey(): String = key
}
