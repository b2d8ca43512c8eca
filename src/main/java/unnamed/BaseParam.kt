package unnamed

/** Base of every request payload; EncryptUtil.encryptParam takes any of them. */
open class BaseParam
