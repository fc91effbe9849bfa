package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import phonelogin.ui.AesCipherUtil
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's servers, on loopback, for tests: the app API with the team server
 * (api.example), the pay server (api.example/api/v1|v2/...), the ad config, the remote config
 * (config.example/api/v1/sf/...), the report collectors (tracking.example, events.example) and the
 * phone-login server (under /pl/). All hosts share one port; the app is pointed here by the system
 * property "app.server" (see README). State lives in memory. Nothing is paid until a test completes
 * the purchase with [completePayment], as the pay channel's notice would.
 */
class AppServer : AutoCloseable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    val url: String get() = "http://127.0.0.1:${http.address.port}"

    // ---- pay server ----
    class PayUser(val id: String, var thirdId: String? = null, var nickName: String? = null) {
        var vipExpire = 0L
        var forever = false
        var isNew = true
        val vip get() = forever || vipExpire > System.currentTimeMillis()
    }

    /** [customBusinessType]: the kind the pay pages label the product by (0 year, 1 quarter, 2 month, 3 day, 4 for good, 5 week);
     *  [external]: the product's JSON extras (countdown hours, button text and tag: {"interval","btnText","btnTag"}). */
    class Sku(val id: String, val name: String, val days: Int, val price: Long, val payChannel: Int,
              val subscribe: Boolean = false, val page: String? = null, val customBusinessType: Int = 0, val external: String? = null)

    class Order(val id: String, val user: PayUser, val sku: Sku) {
        var paid = false
        var payTime = 0L
        /** The VIP time this payment bought (end -1: for good) and the channel's trade number. */
        var vipStart = 0L
        var vipEnd = 0L
        var transactionId = ""
        var renewing = false
        var refunded = false
    }

    /** Device token -> the device's own user; logged-in devices map to an account in [signedIn]. */
    val deviceUsers = HashMap<String, PayUser>()
    private val signedIn = HashMap<String, PayUser>()
    private val accounts = HashMap<String, PayUser>()
    val skus = CopyOnWriteArrayList<Sku>()
    val orders = LinkedHashMap<String, Order>()
    /** Accounts allowed to add VIP days (/api/v1/vip/add/day): name -> password. */
    val testAccounts = HashMap<String, String>()
    var agreeButton = false
    /** The WeChat app id the pay server hands out with each order. */
    var wxAppId = "wx0000000000000001"
    val blockedIps = HashSet<String>()

    // ---- app API: ad config, remote config, reports ----
    var adConfig = JsonObject()
    var remoteConfig: JsonObject = JsonParser.parseString("""{"ver":1,"v":1,"internal":30,"lm":[],"dvs":[]}""").asJsonObject
    var thresholds = JsonParser.parseString("""{"thr":[]}""").asJsonObject
    class Report(val path: String, val query: Map<String, String>, val body: String)
    val reports = CopyOnWriteArrayList<Report>()
    /** The report SDK's init config (/xh/einit data: attribution, jkey/jappkey of AppLog); jkey "0": no AppLog. */
    /** The report SDK's ibu answer (/xh/ibu data): result 1 answered; iss 1 a guest who is not a paid user, else a default paid user (InitPayListener). */
    var ibu: JsonObject = JsonParser.parseString("""{"result":1,"iss":0}""").asJsonObject
    var reportInit: JsonObject = JsonParser.parseString("""{"jkey":"0"}""").asJsonObject
    /** The AppLog config (/xh/jinit data): code 0 none, 1 start AppLog with jappkey, 2 ask again later. */
    var appLogInit: JsonObject = JsonParser.parseString("""{"code":0}""").asJsonObject
    /** The message center's push messages (title, content, isRead), newest first, as the pay server lists them. */
    val pushMessages = CopyOnWriteArrayList<MutableMap<String, Any?>>()

    // ---- team server ----
    class TeamUser(val id: Long, val thirdId: String, var nickname: String, var avatar: String) {
        var teamNickname: String? = null
        var team: Team? = null
    }

    class Team(val code: String, var name: String, val owner: TeamUser) {
        val members = ArrayList<TeamUser>()
        /** Photo record rows as the app reads them (memberInfo, location, formattedDate, time, photoList) plus takenAt (epoch ms). */
        val photos = ArrayList<Map<String, Any?>>()
    }

    private val teamTokens = HashMap<String, TeamUser>()
    private val teamUsers = HashMap<String, TeamUser>()
    val teams = HashMap<String, Team>()
    var maxMembers = 20

    // ---- phone login ----
    private val smsCodes = HashMap<String, String>()
    val phoneLogins = CopyOnWriteArrayList<String>()

    /** The code "sent" by SMS to [phone], as the user would read it. */
    fun smsCode(phone: String): String? = synchronized(this) { smsCodes[phone] }

    init {
        http.createContext("/") { exchange ->
            val (status, answer) = try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                400 to e.toString()
            }
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): AppServer = apply { http.start() }

    override fun close() = http.stop(0)

    /** The pay channel reports the order paid: the buyer gets the SKU's days (-1: for good). */
    fun completePayment(payOrderId: String): Boolean = synchronized(this) {
        val order = orders[payOrderId] ?: return false
        if (order.paid) return false
        order.paid = true
        order.payTime = System.currentTimeMillis()
        order.renewing = order.sku.subscribe
        order.vipStart = maxOf(order.user.vipExpire, order.payTime)
        addDays(order.user, order.sku.days)
        order.vipEnd = if (order.sku.days == -1) -1 else order.user.vipExpire
        order.transactionId = UUID.randomUUID().toString().replace("-", "")
        true
    }

    private fun addDays(user: PayUser, days: Int) {
        if (days == -1) user.forever = true
        else user.vipExpire = maxOf(user.vipExpire, System.currentTimeMillis()) + days * DAY
    }

    private fun route(ex: HttpExchange): Pair<Int, String> {
        val path = ex.requestURI.path
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
        val token = ex.requestHeaders.getFirst("token")
        return when {
            path == "/api/v1/sf/rc" -> 200 to gson.toJson(mapOf("result" to thresholds))
            path == "/api/v1/sf/cf" -> if (query["rcVer"]?.toIntOrNull() == remoteConfig["ver"].asInt) payAnswer(null, 201, "unchanged")
                else payAnswer(remoteConfig)
            path.startsWith("/api/v1/team/") || path == "/api/v1/server/time" -> team(path, query, json, token)
            path.startsWith("/api/v") -> pay(ex, path, query, json, token)
            path == "/ad/config" -> 200 to gson.toJson(adConfig)
            path.startsWith("/pl/") -> phoneLogin(path, ex.requestHeaders.getFirst("type"), json, ex.requestHeaders.getFirst("imeimd5"))
            path == "/xh/ibu" -> 200 to gson.toJson(mapOf("ret" to 200, "data" to ibu))
            path == "/xh/einit" -> 200 to gson.toJson(mapOf("ret" to 200, "data" to reportInit))
            path == "/xh/jinit" -> {
                reports += Report(path, query, body)
                200 to gson.toJson(mapOf("ret" to 200, "data" to appLogInit))
            }
            path.startsWith("/xh") || path.startsWith("/wz/") || path.startsWith("/evt/") -> {
                reports += Report(path, query, body)
                200 to """{"code":200,"status":200,"message":{"code":200}}"""
            }
            else -> 404 to ""
        }
    }

    // The pay server answers {message:{code,messageInfo},result}.
    private fun payAnswer(result: Any?, code: Int = 200, info: String = "ok") =
        200 to gson.toJson(mapOf("message" to mapOf("code" to code, "messageInfo" to info), "result" to result))

    private fun pay(ex: HttpExchange, path: String, query: Map<String, String>, json: JsonObject, token: String?): Pair<Int, String> {
        if (path == "/api/v1/client/strategy/ip/belong/black/area") {
            return payAnswer(mapOf("isBlack" to (ex.remoteAddress.address.hostAddress in blockedIps)))
        }
        if (token.isNullOrEmpty()) return payAnswer(null, 401, "no device token")
        if (path == "/api/v2/user/login") {
            val own = deviceUsers.getOrPut(token) { PayUser(UUID.randomUUID().toString()) }
            if (json.has("code")) {
                val thirdId = "${json["payChannel"].asInt}-${json["code"].asString}"
                signedIn[token] = accounts.getOrPut(thirdId) { PayUser(UUID.randomUUID().toString(), thirdId) }
            }
            val user = signedIn[token] ?: own
            return payAnswer(userJson(user)).also { user.isNew = false }
        }
        // 300 "H3015": the device is not registered (the pay SDK then registers and asks again).
        val user = signedIn[token] ?: deviceUsers[token] ?: return payAnswer(null, 300, "H3015")
        val mine = orders.values.filter { it.user === user }
        return when (path) {
            "/api/v1/user/info" -> payAnswer(userJson(user))
            "/api/v1/user/logout" -> payAnswer(signedIn.remove(token) != null)
            "/api/v1/user/cancel" -> {
                signedIn.remove(token)?.let { acc -> accounts.values.remove(acc) } ?: deviceUsers.remove(token)
                payAnswer(true)
            }
            "/api/v1/sku/skuAll" -> payAnswer(skus.filter { query["page"] == null || it.page == query["page"] }.map(::skuJson))
            "/api/v1/sku/config" -> payAnswer(mapOf("agreeButton" to agreeButton))
            "/api/v1/push/message/unread/count" -> payAnswer(pushMessages.count { it["isRead"] != true })
            "/api/v1/push/message/list" -> {
                val size = query["pageSize"]?.toIntOrNull() ?: 10
                val from = ((query["page"]?.toIntOrNull() ?: 1) - 1) * size
                payAnswer(pushMessages.drop(from).take(size))
            }
            "/api/v1/sku/payment/order" -> {
                val sku = skus.firstOrNull { it.id == json["skuId"]?.asString } ?: return payAnswer(null, 404, "no such sku")
                val order = Order(UUID.randomUUID().toString().replace("-", ""), user, sku)
                orders[order.id] = order
                // WeChat needs the app id and the signed order; a subscription is signed in WeChat's contract page (sign).
                payAnswer(mapOf("payOrderId" to order.id, "appId" to wxAppId, "partnerId" to "1900000109", "prepayId" to order.id,
                    "packageValue" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString().take(16),
                    "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to order.id.takeLast(16),
                    "isOnlySign" to sku.subscribe))
            }
            // Alipay H5 (EasyPay): an order and the page Alipay opens to pay it.
            "/api/v1/payment/easy/pay/h5" -> {
                val sku = skus.firstOrNull { it.id == json["skuId"]?.asString } ?: return payAnswer(null, 404, "no such sku")
                val order = Order(UUID.randomUUID().toString().replace("-", ""), user, sku)
                orders[order.id] = order
                payAnswer(mapOf("payOrderId" to order.id, "h5PayUrl" to "$url/h5pay?payOrderId=${order.id}"))
            }
            "/api/v1/sku/payment/status" -> {
                val order = orders[query["payOrderId"]]?.takeIf { it.user === user } ?: return payAnswer(null, 404, "no such order")
                payAnswer(mapOf("isSignSuccess" to order.paid))
            }
            "/api/v1/user/subscribe/info" -> {
                val order = mine.lastOrNull { it.paid && it.sku.subscribe && !it.refunded &&
                    (query["payChannel"] == null || it.sku.payChannel.toString() == query["payChannel"]) }
                payAnswer(order?.let { mapOf("nextTime" to user.vipExpire, "amount" to it.sku.price,
                    "payChannel" to it.sku.payChannel, "renewalStatus" to if (it.renewing) 1 else 0) })
            }
            // Whether this device's user holds a signed (auto-renewing) subscription; the body lists {pkg, token}.
            "/api/v1/user/sign/info" -> payAnswer(listOf(mapOf("isSign" to mine.any { it.renewing && !it.refunded })))
            "/api/v1/user/all/subscribe/info" -> payAnswer(mine.filter { it.renewing && !it.refunded }.mapIndexed { i, o ->
                mapOf("subId" to i + 1, "status" to "SIGNED", "payChannel" to o.sku.payChannel) })
            "/api/v1/sku/payment/unsubscribe" -> {
                val renewing = mine.filter { it.renewing && it.sku.payChannel.toString() == query["payChannel"] }
                renewing.forEach { it.renewing = false }
                payAnswer(renewing.isNotEmpty())
            }
            "/api/v1/refund/refundAndFeedback" -> {
                val order = mine.firstOrNull { it.id == json["payOrderId"]?.asString && it.paid && !it.refunded }
                    ?: return payAnswer(null, 404, "no paid order")
                order.refunded = true
                order.renewing = order.renewing && !json["unsign"].asBoolean
                if (order.sku.days == -1) user.forever = false else user.vipExpire -= order.sku.days * DAY
                payAnswer(order.id)
            }
            "/api/v1/user/subscribe/record" -> payAnswer(mine.filter { it.paid }.reversed().map { o -> // newest first
                mapOf("payOrderId" to o.id, "title" to o.sku.name, "channel" to o.sku.payChannel, "skuDays" to o.sku.days,
                    "channelStr" to CHANNELS[o.sku.payChannel], "appName" to ex.requestHeaders.getFirst("pkg"),
                    "vipStartTimeStr" to TIME.format(Date(o.vipStart)), "vipEndTimeStr" to if (o.vipEnd == -1L) "永久" else TIME.format(Date(o.vipEnd)),
                    "transactionId" to o.transactionId,
                    "payTimeStr" to TIME.format(Date(o.payTime)), "refundOrderStatus" to if (o.refunded) 1 else 3,
                    "vipExpireStatus" to if (user.vip) 1 else 0)
            })
            "/api/v1/vip/add/day" -> {
                val name = json["name"]?.asString
                if (name == null || testAccounts[name] != json["pwd"]?.asString) return payAnswer(false, 403, "wrong account")
                addDays(user, 1)
                payAnswer(true)
            }
            // Ends the VIP time now (the test VIP's "clear"); a purchase for good stays.
            "/api/v1/vip/stop/time" -> {
                user.vipExpire = minOf(user.vipExpire, System.currentTimeMillis())
                payAnswer(true)
            }
            else -> 404 to ""
        }
    }

    private fun userJson(u: PayUser) = mapOf("id" to u.id, "bizId" to u.id, "nickName" to u.nickName,
        "paymentThirdPlatformUserId" to u.thirdId, "vip" to if (u.vip) 1 else 0, "foreverVip" to if (u.forever) 1 else 0,
        "vipExpireTime" to if (u.vipExpire > 0) TIME.format(Date(u.vipExpire)) else null,
        "vipExpireTimeTimestamp" to if (u.forever) -1L else u.vipExpire, "isNewUser" to u.isNew)

    private fun skuJson(s: Sku) = mapOf("id" to s.id, "name" to s.name, "days" to s.days, "price" to s.price,
        "showPrice" to s.price, "subscribePrice" to if (s.subscribe) s.price else 0, "payChannel" to s.payChannel,
        "skuType" to if (s.subscribe) 2 else 1, // PaySdk.SKU_TYPE_SUBSCRIBE / SKU_TYPE_DISPOSABLE
        "customBusinessType" to s.customBusinessType, "external" to s.external)

    // The app API answers {ret,serverTime,result}; team calls carry the team login token.
    private fun appAnswer(result: Any?, ret: Int = 200) =
        200 to gson.toJson(mapOf("ret" to ret, "serverTime" to System.currentTimeMillis(), "result" to result))

    private fun team(path: String, query: Map<String, String>, json: JsonObject, token: String?): Pair<Int, String> {
        if (path == "/api/v1/server/time") return appAnswer(null)
        if (path == "/api/v1/team/login") {
            val c = json["credentials"].asJsonObject
            val thirdId = c["thirdPlatformUserId"].asString
            if (thirdId.isEmpty() || thirdId !in accounts) return appAnswer(null, 401)
            val user = teamUsers.getOrPut(thirdId) { TeamUser(teamUsers.size + 1L, thirdId, "", "") }
            user.nickname = c["nickname"].asString
            user.avatar = c["avatar"].asString
            val newToken = UUID.randomUUID().toString()
            teamTokens[newToken] = user
            return appAnswer(teamUserJson(user, newToken))
        }
        val user = teamTokens[token] ?: return appAnswer(null, 401)
        val team = user.team
        return when (path) {
            "/api/v1/team/logout" -> appAnswer(teamTokens.remove(token) != null)
            "/api/v1/team/user/info" -> appAnswer(teamUserJson(user, null))
            "/api/v1/team/create" -> {
                if (team != null) return appAnswer(null, 88)
                if (accounts[user.thirdId]?.vip != true) return appAnswer(null, 403)
                val created = Team(UUID.randomUUID().toString().take(6).uppercase(), "${user.nickname.ifEmpty { masked(user.thirdId.substringAfter('-')) }}的团队", user)
                teams[created.code] = created
                user.team = created
                appAnswer(true)
            }
            "/api/v1/team/join" -> {
                val joined = teams[json["code"].asString] ?: return appAnswer(null, 404)
                when {
                    team != null -> appAnswer(null, 409)
                    joined.members.size + 1 >= maxMembers -> appAnswer(null, 410)
                    else -> appAnswer(true).also { joined.members += user; user.team = joined }
                }
            }
            "/api/v1/team/quit" -> {
                if (team == null || team.owner === user) return appAnswer(null, 403)
                team.members.remove(user)
                user.team = null
                appAnswer(true)
            }
            "/api/v1/team/share/info" -> team?.let { appAnswer(mapOf("code" to it.code, "link" to "$url/invite?code=${it.code}")) }
                ?: appAnswer(null, 404)
            "/api/v1/team/name" -> {
                if (team == null || team.owner !== user) return appAnswer(null, 403)
                team.name = json["name"].asString
                appAnswer(true)
            }
            "/api/v1/team/member/nickname" -> {
                if (team == null) return appAnswer(null, 404)
                user.teamNickname = json["teamNickname"].asString
                appAnswer(true)
            }
            "/api/v1/team/member/remove" -> {
                val id = json["userId"].asLong
                if (team == null || team.owner !== user) return appAnswer(null, 403)
                val member = team.members.firstOrNull { it.id == id } ?: return appAnswer(null, 404)
                team.members.remove(member)
                member.team = null
                appAnswer(true)
            }
            "/api/v1/team/photos" -> {
                if (team == null) return appAnswer(null, 404)
                val page = query["page"]!!.toInt()
                val size = query["size"]!!.toInt()
                val upTo = query["loadTime"]!!.toLong()
                val rows = team.photos.filter { (it["takenAt"] as Long) <= upTo }
                appAnswer(mapOf("curPage" to page, "data" to rows.drop((page - 1) * size).take(size)))
            }
            else -> 404 to ""
        }
    }

    private fun memberJson(u: TeamUser, team: Team?) = mapOf("id" to u.id, "nickname" to u.nickname,
        "teamNickname" to u.teamNickname, "avatar" to u.avatar, "teamVipExpireTime" to team?.owner?.let { owner ->
            accounts[owner.thirdId]?.let { if (it.forever) -1L else it.vipExpire }
        })

    /** A phone account's number, which the SMS login sends AES-encrypted (phonelogin.ui.AesCipherUtil), as 138****1111. */
    private fun masked(number: String) = (AesCipherUtil.decryptAes(number) ?: number).let { if (it.length == 11) it.replaceRange(3, 7, "****") else it }

    private fun teamUserJson(u: TeamUser, token: String?) = mapOf("token" to token, "userInfo" to memberJson(u, u.team),
        "teamInfo" to u.team?.let { t ->
            mapOf("name" to t.name, "isOwner" to if (t.owner === u) 1 else 0, "maxMembers" to maxMembers,
                "owner" to memberJson(t.owner, t), "members" to t.members.map { memberJson(it, t) })
        })

    // The phone-login server answers {message:{code,messageInfo,serverTime}}; header type: 7 one-key, 8 send code, 9 SMS login.
    // A login signs the pay user the pages send (header imeimd5: the pay SDK's user id) in to the phone's account
    // (third id "14-<number>", pay channel 14, mobile) on each of its devices, as the pay server's login would.
    private fun phoneLogin(path: String, type: String?, json: JsonObject, payUserId: String?): Pair<Int, String> {
        fun signIn(number: String) {
            val account = accounts.getOrPut("14-$number") { PayUser(UUID.randomUUID().toString(), "14-$number") }
            (deviceUsers.keys + signedIn.keys).filter { (signedIn[it] ?: deviceUsers[it])?.id == payUserId }.forEach { signedIn[it] = account }
        }
        fun answer(code: Int, info: String) = 200 to gson.toJson(mapOf("message" to
            mapOf("code" to code, "messageInfo" to info, "serverTime" to System.currentTimeMillis())))
        val phone = json["phoneNumber"]?.asString
        return when {
            path == "/pl/verifyCode" && type == "8" && phone != null -> {
                smsCodes[phone] = (100000 + Math.floorMod(UUID.randomUUID().hashCode(), 900000)).toString()
                answer(200, "sent")
            }
            path == "/pl/login" && type == "9" && phone != null ->
                if (smsCodes[phone] != null && smsCodes.remove(phone) == json["verifyCode"]?.asString) answer(200, "ok").also { phoneLogins += phone; signIn(phone) }
                else answer(401, "wrong code")
            path == "/pl/login" && type == "7" -> {
                val number = json["token"]?.asString?.removePrefix("pns:")
                if (number.isNullOrEmpty()) answer(401, "bad token") else answer(200, "ok").also { phoneLogins += number; signIn(number) }
            }
            else -> 404 to ""
        }
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
        val TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        /** The pay channels' names (PaySdk.PAY_CHANNEL_*). */
        val CHANNELS = mapOf(0 to "微信支付", 1 to "支付宝", 5 to "华为支付", 7 to "荣耀支付", 8 to "小米支付")
    }
}
