/*
 * Keeps small values in SharedPrefs under fixed keys: per-package opened flags, the attribution
 * id, the authorized channel type and the invite screen's counters. The objects after LocalCache
 * only forward to it. The exception is commission and max invite reward, which come from
 * UserInfoStore rather than from these keys.
 */
package unnamed

/** Small local flags and counters, kept in SharedPrefs. */
object LocalCache {
    private const val KEY_AUTH_DEVICE = "auth_device"
    private const val KEY_INVITE_INPUT_STATUS = "invite_input_status"
    private const val KEY_INVITE_COUNT = "invite_count"
    private const val KEY_INVITE_REWARD = "invite_reward"

    /**
     * Each package gets its own key, "open_" plus the package name. A package never marked reads
     * false, and nothing here clears the flag.
     */
    fun isOpen(pkg: String): Boolean = SharedPrefs.getBoolean("open_$pkg", false)
    fun saveOpen(pkg: String) = SharedPrefs.putBoolean("open_$pkg", true)
    /**
     * Reads the id that ServiceManager.init writes once per install; it may be null before init
     * has run.
     */
    fun getAfId(): String? = SharedPrefs.getString(ServiceManager.KEY_AF_ID)

    /** The channel type the device was authorized with; -1 before the first authorization. */
    fun getAuthDevice(): Int = SharedPrefs.getInt(KEY_AUTH_DEVICE, -1)
    fun saveAuthDevice(type: Int) = SharedPrefs.putInt(KEY_AUTH_DEVICE, type)

    /**
     * Each invite value reads 0 until it is first saved.
     */
    fun getInviteInputStatus(): Int = SharedPrefs.getInt(KEY_INVITE_INPUT_STATUS, 0)
    fun setInviteInputStatus(status: Int) = SharedPrefs.putInt(KEY_INVITE_INPUT_STATUS, status)
    fun getInviteCount(): Int = SharedPrefs.getInt(KEY_INVITE_COUNT, 0)
    fun saveInviteCount(count: Int) = SharedPrefs.putInt(KEY_INVITE_COUNT, count)
    fun getReward(): Int = SharedPrefs.getInt(KEY_INVITE_REWARD, 0)
    fun saveReward(reward: Int) = SharedPrefs.putInt(KEY_INVITE_REWARD, reward)
}

/** Other names the screens use for LocalCache. */
object KVNationalParam {
    fun getAuthDevice(): Int = LocalCache.getAuthDevice()
}

object AppPreferences {
    fun getInviteInputStatus(): Int = LocalCache.getInviteInputStatus()
    fun setInviteInputStatus(status: Int) = LocalCache.setInviteInputStatus(status)
}

object InviteInfoCache {
    fun saveInviteCount(count: Int) = LocalCache.saveInviteCount(count)
    fun saveReward(reward: Int) = LocalCache.saveReward(reward)
    fun getInviteCount(): Int = LocalCache.getInviteCount()
    fun getReward(): Int = LocalCache.getReward()
    fun getCommission(): Int = UserInfoStore.commission()
    fun getMaxInvite(): Int = UserInfoStore.maxInviteReward()
}
