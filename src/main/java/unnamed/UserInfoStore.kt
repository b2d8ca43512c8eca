/*
 * Keeps one User as a JSON string under a single preferences key and decodes that string again on
 * every read, so this object holds no copy of its own. Every write replaces the whole stored
 * object. Gold changes go through a read, a copy and a save. The objects after UserInfoStore only
 * forward to it, or to LocalCache, under other names and keep no state.
 */
package unnamed

import com.dordevio.cashapp.base.bean.user.User

/** The logged-in (or device-authorized) user, kept as JSON in SharedPrefs. */
object UserInfoStore {
    private const val KEY_USER = "user"

    /**
     * A missing or empty string gives a default User(), so reads before the first save return that
     * object's defaults rather than failing. Decoding uses GsonProvider's shared instance.
     */
    private fun user(): User = SharedPrefs.getString(KEY_USER).takeUnless { it.isNullOrEmpty() }
        ?.let { GsonProvider.instance.fromJson(it, User::class.java) } ?: User()

    fun saveUser(user: User) = SharedPrefs.putString(KEY_USER, GsonProvider.instance.toJson(user))
    /**
     * Copies the stored user with only gold changed, so the token and other fields survive. For
     * example, stored gold 100 and saveGold(300) stores 300 with the same token.
     */
    fun saveGold(gold: Int) = saveUser(user().copy(gold = gold))
    /**
     * Reads the stored gold, adds the delta and saves the sum: gold 100 and addGold(50) store 150.
     * A negative delta subtracts.
     */
    fun addGold(delta: Int) = saveGold(gold() + delta)
    fun gold(): Int = user().gold
    /**
     * A null mail becomes the empty string, while the other text getters pass null through.
     */
    fun mailAddress(): String = user().mail ?: ""
    fun inviteGold(): Int = user().inviteReward
    fun inviteCodeReward(): Int = user().inputReward
    fun userId(): Int = user().uid
    fun inviteCode(): String? = user().inviteCode
    fun userName(): String? = user().name
    fun loginStatus(): Int = user().status
    fun userIcon(): String? = user().icon
    fun token(): String? = user().token
    fun commission(): Int = user().commission
    fun maxInviteReward(): Int = user().maxInviteReward
}

/** Other names the screens use for UserInfoStore. */
object UserManager {
    val instance: UserManager get() = this
    val token: String? get() = UserInfoStore.token()
    val account: String? get() = UserInfoStore.token()
    val loginStatus: Int get() = UserInfoStore.loginStatus()
    val mail: String get() = UserInfoStore.mailAddress()
    fun setUserBean(user: User) = UserInfoStore.saveUser(user)
    fun updateGold(gold: Int) = UserInfoStore.saveGold(gold)
    fun saveGold(gold: Int) = UserInfoStore.saveGold(gold)
}

object UserInfoHelper {
    fun getToken(): String? = UserInfoStore.token()
}

object UserCache {
    fun getUid(): Int = UserInfoStore.userId()
}

object UserHelper {
    val instance: UserHelper get() = this
    fun getLoginState(): Int = UserInfoStore.loginStatus()
    fun getAuthKey(): String? = UserInfoStore.token()
}

object UserInfoManager {
    fun getGold(): Int = UserInfoStore.gold()
}

object UserState {
    val gold: Int get() = UserInfoStore.gold()
}

object GoldManager {
    /**
     * Each read decodes the store again, and each write saves through saveGold.
     */
    var gold: Int
        get() = UserInfoStore.gold()
        set(value) = UserInfoStore.saveGold(value)
}

object GoldHelper {
    val instance: GoldHelper get() = this
    fun addGold(delta: Int) = UserInfoStore.addGold(delta)
}

object GoldCache {
    fun getGold(): Int = UserInfoStore.gold()
}

object AppStatusHelper {
    fun setGold(gold: Int) = UserInfoStore.saveGold(gold)
    /**
     * Answers from LocalCache, not from the stored user.
     */
    fun isAppOpen(pkg: String): Boolean = LocalCache.isOpen(pkg)
}
