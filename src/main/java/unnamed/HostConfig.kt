package unnamed

/**
 * The app's server: the system property "cashapp.server" when set, else localhost:8080. Returned
 * without the trailing slash, as callers append "/path" to it.
 */
object HostConfig {
    fun getBaseUrl(): String = System.getProperty("cashapp.server", "http://localhost:8080/").trimEnd('/')
}

object Config {
    val domain: String get() = HostConfig.getBaseUrl()
}

object ServerConfig {
    fun followPageUrl(): String = HostConfig.getBaseUrl() + "/cash/view/follow"
}

object AppUrls {
    fun webUrl(): String = HostConfig.getBaseUrl() + "/cash/view/about"
}
