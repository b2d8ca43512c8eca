package com.dordevio.cashapp.stub

// Stand-in for the app's backend (which cannot be reached): the in-memory state and the rules of
// every endpoint of http/api/Api.kt. StandInServer serves it over HTTP; seed.json fills it.

import com.dordevio.cashapp.base.bean.exchange.ExchangeBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeCardBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordLog
import com.dordevio.cashapp.base.bean.exchange.GiftCard
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.base.bean.extratask.ETaskFollowUpAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskHistory
import com.dordevio.cashapp.base.bean.extratask.ETaskHistoryBean
import com.dordevio.cashapp.base.bean.extratask.ETaskSourceAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskUploadImageBean
import com.dordevio.cashapp.base.bean.invite.InviteInfoBean
import com.dordevio.cashapp.base.bean.invite.InviteInputStatusBean
import com.dordevio.cashapp.base.bean.invite.InviteRecordBean
import com.dordevio.cashapp.base.bean.invite.InviteRecordItem
import com.dordevio.cashapp.base.bean.invite.InviteValidationBean
import com.dordevio.cashapp.base.bean.record.GoldRecord
import com.dordevio.cashapp.base.bean.record.GoldRecordBean
import com.dordevio.cashapp.base.bean.sign.SignBean
import com.dordevio.cashapp.base.bean.task.CommentBean
import com.dordevio.cashapp.base.bean.task.CommentTask
import com.dordevio.cashapp.base.bean.task.SignTask
import com.dordevio.cashapp.base.bean.task.TaskDetailBean
import com.dordevio.cashapp.base.bean.task.TaskDetailInfo
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.base.bean.task.TaskRewardBean
import com.dordevio.cashapp.base.bean.upload.UploadFileBean
import com.dordevio.cashapp.base.bean.user.RedDotBean
import com.dordevio.cashapp.base.bean.user.User
import com.dordevio.cashapp.base.bean.user.UserBean
import com.dordevio.cashapp.http.param.Param
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** A rule refused the request: the reply is code 0 with this message. */
class Refused(message: String) : Exception(message)

/** A success reply with its own message. */
class Ok(val message: String, val data: Any? = null)

class TaskDef(
    val item: TaskInfoItem = TaskInfoItem(),
    val steps: List<TaskDetailInfo> = listOf(),
    val sign: SignTask? = null,
    val comment: CommentTask? = null,
    val hours: Int = 24
)

class Seed(
    val newUserGold: Int = 0,
    val signRewards: List<Int> = listOf(0),
    val inviteReward: Int = 0,
    val inputReward: Int = 0,
    val commission: Int = 0,
    val maxInviteReward: Int = 0,
    val extraReward: Int = 0,
    val pageSize: Int = 10,
    val users: List<Account> = listOf(),
    val aceAccounts: Map<String, Int> = mapOf(),
    val tasks: List<TaskDef> = listOf(),
    val extraTasks: List<TaskInfoItem> = listOf(),
    val sourceApps: List<AppInfo> = listOf(),
    val giftCards: List<GiftCard> = listOf()
)

/** One user of the app, made by device authorization and found again by its token. */
class Account(
    var androidId: String = "",
    var token: String = "",
    var uid: Int = 0,
    var inviteCode: String = "",
    var gold: Int = 0,
    var status: Int = 0,
    var name: String? = null,
    var icon: String? = null
) {
    var fbAccount: String? = null
    var ggAccount: String? = null
    var signDays = 0
    var lastSignDay = -1L
    var enteredCode: String? = null
    var aceUid: Int? = null
    val appsFlyerCallbacks = mutableListOf<String>()
    /** The unlocked tasks, by taskId. */
    val tasks = LinkedHashMap<Int, UserTask>()
    val goldRecords = mutableListOf<GoldRecord>()
    val exchanges = mutableListOf<ExchangeRecordLog>()
    val invites = mutableListOf<InviteRecordItem>()
    val extraApps = mutableListOf<AppInfo>()
    val extraHistory = mutableListOf<ETaskHistory>()
    val followUpDays = HashMap<Int, Long>()
}

/**
 * A task a user unlocked. Steps: taskStatus 0/1 = open the app first, 2 = reward to claim, 3 = done
 * (the target app's report, which moves a step to 2, has no endpoint here: tests set it).
 * Comment tasks: commentStatus 8 = send the screenshots, 3 = under review, 4 = approved (claim),
 * 5 = rejected (see remarks), 1 = rewarded; a reviewer (a test) moves 3 to 4 or 5.
 */
class UserTask(val def: TaskDef, val token: String, val unlockedAt: LocalDateTime) {
    val steps = def.steps.map { it.copy() }
    var signDays = 0
    var lastSignDay = -1L
    var commentStatus = 8
    var remarks: String? = null
    var scoreImg: String? = null
    var commentImg: String? = null
}

/**
 * Gson for the seed and the replies; it skips AppInfo.appIconFile (a java.io.File), UserTask and
 * BaseMultiBean's layout type, which each bean's constructor sets.
 */
val stubGson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes) = f.name == "mType"
    override fun shouldSkipClass(c: Class<*>) = c == File::class.java || c == UserTask::class.java
}).create()

class BackendState(seedJson: String) {
    private val seed = stubGson.fromJson(seedJson, Seed::class.java)
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    var clock: Clock = Clock.systemDefaultZone()
    /** "http://127.0.0.1:PORT/", for the URLs of uploaded files and pages. */
    var baseUrl = ""
    val users = seed.users.toMutableList()
    /** Uploaded files by name, served back at baseUrl + "files/" + name. */
    val files = LinkedHashMap<String, ByteArray>()

    fun user(token: String?) = users.firstOrNull { !token.isNullOrEmpty() && it.token == token }

    private fun fail(message: String): Nothing = throw Refused(message)
    private fun now() = LocalDateTime.now(clock)
    private fun stamp() = now().format(time)
    private fun today() = LocalDate.now(clock).toEpochDay()
    private fun secondsToTomorrow() =
        Duration.between(now(), LocalDate.now(clock).plusDays(1).atStartOfDay()).seconds.toInt()

    private fun Account.earn(amount: Int, why: String) {
        gold += amount
        goldRecords.add(0, GoldRecord(why, amount, stamp()))
    }

    private fun Account.bean() = User(gold, inviteCode, status, token, uid, signReward(this), seed.inviteReward,
        seed.inputReward, seed.commission, seed.maxInviteReward, name, icon, fbAccount, baseUrl + "cash/view/mail", ggAccount)

    private fun signReward(u: Account) = seed.signRewards[u.signDays % seed.signRewards.size]

    /** One page (pageNum from 1) of a list, and whether it is the last one. */
    private fun <T> page(list: List<T>, p: Param): Pair<List<T>, Boolean> {
        val from = ((p.pageNum ?: 1).coerceAtLeast(1) - 1) * seed.pageSize
        return list.drop(from).take(seed.pageSize) to (from + seed.pageSize >= list.size)
    }

    /** Answers one call: [body] is the plain JSON body, [parts] the uploaded (part name, file name, bytes). */
    fun call(path: String, token: String?, p: Param, body: String, parts: List<Triple<String, String, ByteArray>>): Any? {
        if (path == "/auth/android/device") return authDevice(p)
        val u = user(token) ?: fail("Unknown token: authorize the device first")
        return when (path) {
            "/userCenter/login" -> login(u, p) { u.fbAccount = it }
            "/userCenter/googleLogin" -> login(u, p) { u.ggAccount = it }
            "/userCenter/sign" -> sign(u)
            "/userCenter/sign/state" -> signState(u)
            "/userCenter/rewardLog" -> page(u.goldRecords, p).let { GoldRecordBean(it.second, it.first) }
            "/userCenter/can/input-code" -> InviteInputStatusBean(u.enteredCode != null, u.enteredCode, if (u.enteredCode != null) 2 else 1)
            "/userCenter/invite/validation" -> validateInvite(u, p.inviteCode.orEmpty().trim())
            "/cash/user/invite/info" -> InviteInfoBean(u.invites.size, u.invites.sumOf { it.reward })
            "/cash/user/invite/log" -> page(u.invites, p).let { InviteRecordBean(it.second, it.first) }
            "/cash/task/list" -> page(seed.tasks.map { item(u, it) }, p).let { TaskInfoBean(it.second, it.first) }
            "/cash/task/doing/list" ->
                page(seed.extraTasks + u.tasks.values.map { item(u, it.def) }, p).let { TaskInfoBean(it.second, it.first) }
            "/cash/task/doing/state" -> RedDotBean(u.tasks.values.any { t ->
                t.steps.any { it.taskStatus == 2 } || t.commentStatus == 4 || signRow(t)?.signStatus == 2 })
            "/cash/task/unlock" -> unlock(u, p.taskId)
            "/cash/task/detail/list" -> detail(task(u, p.taskId))
            "/cash/task/reward" -> stepReward(u, p.taskInfoId)
            "/cash/commentTask/queryOne" -> commentBean(task(u, p.taskId).also { if (it.def.comment == null) fail("Not a comment task") })
            "/cash/commentTask/submit" -> submitComment(commentTask(u, p.taskInfoId), p.urls.orEmpty())
            "/cash/commentTask/giveUpTask" -> giveUp(u, commentTask(u, p.taskInfoId))
            "/cash/commentTask/sendReward" -> commentReward(u, commentTask(u, p.taskInfoId))
            "/cash/commentTask/upload/images", "/cash/extra/task/upload/images" -> ETaskUploadImageBean(store(parts, "files"))
            "/reward/giftCard/uploadQRcode" -> UploadFileBean(store(parts, "file").first())
            "/reward/giftCard/list" -> ExchangeCardBean(seed.giftCards)
            "/reward/giftCard/exchange" -> exchange(u, p)
            "/reward/giftCard/log" -> page(u.exchanges, p).let { ExchangeRecordBean(it.second, it.first, (p.pageNum ?: 1) + 1) }
            "/cash/extra/task/sourceApp" -> ETaskSourceAppBean(seed.sourceApps)
            "/cash/extra/task/submit" -> submitExtra(u, stubGson.fromJson(body, JsonObject::class.java))
            "/cash/extra/task/list" -> page(u.extraApps, p).let { ETaskFollowUpAppBean(it.second, it.first) }
            "/cash/extra/task/followup" -> followUp(u, p)
            "/cash/extra/task/history" -> page(u.extraHistory, p).let { ETaskHistoryBean(it.first, it.second) }
            "/cash/bind/ace" -> bindAce(u, p.aceUid ?: fail("No account to bind"))
            "/cdx/appsflyer/call" -> u.appsFlyerCallbacks.add(p.callbackData?.takeIf { it.isNotBlank() } ?: fail("No callback data")).let { null }
            else -> fail("No such endpoint: $path")
        }
    }

    private fun authDevice(p: Param): UserBean {
        val id = p.device?.androidId?.takeIf { it.isNotBlank() } ?: fail("No device id")
        val u = users.firstOrNull { it.androidId == id } ?: Account(id, UUID.randomUUID().toString(),
            (users.maxOfOrNull { it.uid } ?: 100000) + 1).also {
            it.inviteCode = "C${it.uid}"
            it.earn(seed.newUserGold, "Welcome gift")
            users.add(it)
        }
        return UserBean(user = u.bean())
    }

    private fun login(u: Account, p: Param, account: (String) -> Unit): UserBean {
        val info = p.loginInfo?.takeIf { !it.tpId.isNullOrBlank() } ?: fail("No login info")
        account(info.tpId!!)
        u.status = 1
        u.name = info.tpName
        u.icon = info.icon
        return UserBean(user = u.bean())
    }

    private fun sign(u: Account): SignBean {
        if (u.lastSignDay == today()) fail("Already signed in today")
        val reward = signReward(u)
        u.signDays++
        u.lastSignDay = today()
        u.earn(reward, "Daily sign-in, day ${u.signDays}")
        return SignBean(false, reward, secondsToTomorrow())
    }

    private fun signState(u: Account) =
        if (u.lastSignDay == today()) SignBean(false, signReward(u), secondsToTomorrow()) else SignBean(true, signReward(u), 0)

    private fun validateInvite(u: Account, code: String): InviteValidationBean {
        if (u.status != 1) fail("Log in first")
        if (code.isEmpty()) fail("Enter an invite code")
        if (u.enteredCode != null) fail("An invite code was already entered")
        val inviter = users.firstOrNull { it.inviteCode.equals(code, true) } ?: fail("Invite code not found")
        if (inviter === u) fail("This is your own invite code")
        u.enteredCode = inviter.inviteCode
        u.earn(seed.inputReward, "Invite code ${inviter.inviteCode}")
        inviter.earn(seed.inviteReward, "Invited user ${u.uid}")
        inviter.invites.add(0, InviteRecordItem(stamp(), seed.inviteReward, u.uid, u.name ?: "User ${u.uid}"))
        return InviteValidationBean(u.gold, "+${seed.inputReward}")
    }

    private fun def(taskId: Int?) = seed.tasks.firstOrNull { it.item.taskId == taskId } ?: fail("Task not found")
    private fun task(u: Account, taskId: Int?) = u.tasks[def(taskId).item.taskId] ?: fail("Unlock the task first")
    private fun commentTask(u: Account, id: Int) =
        u.tasks.values.firstOrNull { it.def.comment?.taskInfoId == id } ?: fail("Task not found")

    /** A list row: status 0 = locked, 1 = unlocked, 3 = all done. */
    private fun item(u: Account, def: TaskDef): TaskInfoItem {
        val t = u.tasks[def.item.taskId]
        val done = t != null && (if (def.comment != null) t.commentStatus == 1
            else t.steps.all { it.taskStatus == 3 } && signRow(t) == null)
        return def.item.copy(status = if (t == null) 0 else if (done) 3 else 1, lock = t == null, token = t?.token,
            taskInfoId = def.comment?.taskInfoId ?: 0)
    }

    private fun unlock(u: Account, taskId: Int?): Any? {
        val def = def(taskId)
        if (u.status != 1) fail("Log in first")
        u.tasks.getOrPut(def.item.taskId) { UserTask(def, UUID.randomUUID().toString(), now()) }
        return null
    }

    /** The daily sign row, until all its days are signed: signStatus 2 = sign today, 3 = signed today. */
    private fun signRow(t: UserTask): SignTask? {
        val s = t.def.sign ?: return null
        if (t.signDays >= s.totalDays) return null
        val signed = t.lastSignDay == today()
        return s.copy(currentDay = if (signed) t.signDays else t.signDays + 1, currentNum = t.signDays, num = s.totalDays,
            currentReward = s.todayReward * t.signDays, reward = s.todayReward * s.totalDays, signStatus = if (signed) 3 else 2, type = 3)
    }

    private fun detail(t: UserTask) = TaskDetailBean(signRow(t), t.steps.filter { !(it.type == 1 && it.taskStatus == 3) },
        if (t.def.comment != null) commentBean(t) else null)

    private fun stepReward(u: Account, id: Int): TaskRewardBean {
        val t = u.tasks.values.firstOrNull { t -> t.def.sign?.taskInfoId == id || t.steps.any { it.taskInfoId == id } }
            ?: fail("Task not found")
        val step = t.steps.firstOrNull { it.taskInfoId == id }
        val reward = if (step != null) {
            if (step.taskStatus != 2) fail(if (step.taskStatus == 3) "Reward already claimed" else "Finish this step first")
            step.taskStatus = 3
            step.reward
        } else {
            val row = signRow(t) ?: fail("All days are signed")
            if (row.signStatus != 2) fail("Already signed today")
            t.signDays++
            t.lastSignDay = today()
            row.todayReward
        }
        u.earn(reward, t.def.item.title.orEmpty())
        return TaskRewardBean(u.gold, "+$reward", status = 3)
    }

    private fun commentBean(t: UserTask): CommentBean {
        val c = t.def.comment!!
        val left = Duration.between(now(), t.unlockedAt.plusHours(t.def.hours.toLong())).seconds.coerceAtLeast(0)
        return CommentBean(c.copy(taskStatus = t.commentStatus, remarks = t.remarks, scoreImg = t.scoreImg, commentImg = t.commentImg),
            t.commentStatus, left.toInt())
    }

    private fun submitComment(t: UserTask, urls: String): TaskRewardBean {
        if (t.commentStatus != 8 && t.commentStatus != 5) fail("Nothing to submit")
        val images = urls.split(",").filter { it.isNotBlank() }
        if (images.size != 2) return TaskRewardBean(message = "Send both screenshots", status = 10)
        t.scoreImg = images[0]
        t.commentImg = images[1]
        t.remarks = null
        t.commentStatus = 3
        return TaskRewardBean(message = "Submitted for review", status = 3)
    }

    private fun giveUp(u: Account, t: UserTask): CommentBean {
        if (t.commentStatus != 5) fail("Only a rejected task can be given up")
        u.tasks.remove(t.def.item.taskId)
        return CommentBean(t.def.comment, 11)
    }

    private fun commentReward(u: Account, t: UserTask): TaskRewardBean {
        if (t.commentStatus != 4) fail("The review is not approved yet")
        val reward = t.def.comment!!.reward
        t.commentStatus = 1
        u.earn(reward, t.def.item.title.orEmpty())
        return TaskRewardBean(u.gold, "+$reward", status = 1)
    }

    private fun store(parts: List<Triple<String, String, ByteArray>>, name: String): List<String> =
        parts.filter { it.first == name }.map { (_, fileName, bytes) ->
            val key = "${files.size + 1}-" + fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
            files[key] = bytes
            baseUrl + "files/" + key
        }.ifEmpty { fail("No file uploaded") }

    private fun exchange(u: Account, p: Param): Ok {
        val (card, currency, item) = seed.giftCards.flatMap { card -> card.currencies.flatMap { c ->
            c.items.orEmpty().map { Triple(card, c, it) } } }.firstOrNull { it.third.itemId == p.itemId } ?: fail("Gift card not found")
        if (u.status != 1) fail("Log in first")
        if (p.accountId.isNullOrBlank()) fail("Enter the account")
        if (u.gold < item.gold) fail("Not enough gold")
        u.earn(-item.gold, "Exchange ${card.name}")
        val remark = listOfNotNull(p.payee, p.accountId, p.QRCode).joinToString(" ")
        u.exchanges.add(0, ExchangeRecordLog(card.name, card.image, "${item.goldValue} ${currency.currencyEn}", remark, 2, stamp()))
        return Ok("Exchange submitted", ExchangeBean(u.gold))
    }

    private fun submitExtra(u: Account, o: JsonObject): Ok {
        fun text(obj: JsonObject?, key: String) = obj?.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        val app = o.getAsJsonObject("appInfo")
        val source = seed.sourceApps.firstOrNull { it.appId == text(o, "sourceApp") } ?: fail("Choose the source app")
        val adImg = text(o, "adImg") ?: fail("Upload the ad screenshot")
        val name = text(app, "appName") ?: fail("Choose the app")
        text(o, "appStoreImg") ?: fail("Upload the store screenshot")
        text(o, "lvImages") ?: fail("Upload a level screenshot")
        val id = (users.flatMap { it.extraApps }.maxOfOrNull { it.taskId ?: 0 } ?: 0) + 1
        u.extraApps.add(0, AppInfo(id, text(app, "appIcon") ?: adImg, source.appId, name, stamp(), 0, appPackage = text(app, "appPackage")))
        u.extraHistory.add(0, ETaskHistory(stamp(), "First day, from ${source.appName}", seed.extraReward, 0, name))
        return Ok("Submitted for review")
    }

    private fun followUp(u: Account, p: Param): Ok {
        val app = u.extraApps.firstOrNull { it.taskId == p.taskId } ?: fail("Task not found")
        if (p.lvImages.orEmpty().split(",").none { it.isNotBlank() }) fail("Upload a level screenshot")
        if (u.followUpDays[app.taskId!!] == today()) fail("Already submitted today")
        u.followUpDays[app.taskId!!] = today()
        u.extraHistory.add(0, ETaskHistory(stamp(), "Follow-up", seed.extraReward, 0, app.appName))
        return Ok("Submitted for review")
    }

    private fun bindAce(u: Account, aceUid: Int): ExchangeBean {
        if (u.aceUid != null) fail("This account is already bound")
        if (users.any { it.aceUid == aceUid }) fail("That account is already bound to another user")
        val gold = seed.aceAccounts["$aceUid"] ?: fail("Account not found")
        u.aceUid = aceUid
        u.earn(gold, "Transfer from account $aceUid")
        return ExchangeBean(u.gold)
    }
}
