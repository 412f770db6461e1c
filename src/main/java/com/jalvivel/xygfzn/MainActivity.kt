/*
 * Bridges two Flutter method channels to native Android. One serves avatar pick and crop, update
 * links and version info. The other drives BLE Wi-Fi provisioning through the ESP provisioning
 * library in this order: scan, connect, wait for an EventBus connection event, open an encrypted
 * session, optionally scan Wi-Fi on the device, then provision. Local-mode devices instead
 * exchange protobuf messages over a custom endpoint and poll for status. At most one Scan or
 * Connection is live at a time, in `scanning` or `connected`, and every callback checks identity
 * against those fields so stale results are dropped.
 */
package com.jalvivel.xygfzn

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.espressif.provisioning.DeviceConnectionEvent
import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.ESPProvisionManager
import com.espressif.provisioning.WiFiAccessPoint
import com.espressif.provisioning.listeners.BleScanListener
import com.espressif.provisioning.listeners.ProvisionListener
import com.espressif.provisioning.listeners.ResponseListener
import com.espressif.provisioning.listeners.WiFiScanListener
import com.espressif.provisioning.utils.MessengeHelper

import espressif.Constants
import espressif.NetworkConfig

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : FlutterActivity() {
    /**
     * One BLE search: the Flutter reply it must answer exactly once, an optional exact advertised
     * name to match, and whether only local-protocol devices qualify.
     */
    private class Scan(
        val reply: MethodChannel.Result,
        val name: String?,
        val local: Boolean,
    ) {
        /**
         * Keyed by Bluetooth address in insertion order. A repeat packet from the same address
         * replaces its entry, so name and service UUIDs accumulate across advertising packets.
         */
        val found = linkedMapOf<String, Nearby>()
        /**
         * Kept so finishScan can cancel the 10 s timer when the scan ends earlier.
         */
        var timeout: Runnable? = null
    }

    private data class Nearby(
        val device: BluetoothDevice,
        val name: String,
        val services: List<String>,
        val rssi: Int,
    )

    /**
     * reply is nullable because each answered step clears it, and the next Flutter call (wifiScan
     * or provision) sets it again. phase moves connecting → authenticating → ready, then from
     * ready to wifiScan (and back) or to provisioning.
     */
    private class Connection(val device: ESPDevice, var reply: MethodChannel.Result?, val local: Boolean) {
        var phase = "connecting"
        var timeout: Runnable? = null
    }

    /**
     * EventBus subscriber delivering DeviceConnectionEvent on the main thread. It is a single held
     * instance so the same object is registered and later unregistered.
     */
    class ProvisioningEvents(private val receive: (DeviceConnectionEvent) -> Unit) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onConnection(event: DeviceConnectionEvent) = receive(event)
    }

    /**
     * Main-thread handler for every timeout and for moving library callbacks onto the main thread,
     * so the session fields are only touched there.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val avatarPicker = AvatarPicker(this)
    private var scanning: Scan? = null
    private var connected: Connection? = null
    /**
     * Random tokens issued by finishScan, mapped to scanned devices. Flutter receives only tokens,
     * names and services, and connect resolves its token here. The map is cleared at each new scan
     * and on cancel.
     */
    private val candidates = mutableMapOf<String, Nearby>()
    /**
     * Matches one or more alphanumeric groups each ending in an underscore, then exactly 15
     * digits. For example, "AB_CD_123456789012345" matches and "AB_12345" does not.
     */
    private val label = Regex("(?:[A-Za-z0-9]+_)+[0-9]{15}")
    private val provisioningEvents = ProvisioningEvents { event -> onDeviceConnection(event) }
    /**
     * Getter, so getInstance is called on each access rather than once.
     */
    private val manager get() = ESPProvisionManager.getInstance(applicationContext)

    override fun configureFlutterEngine(engine: FlutterEngine) {
        super.configureFlutterEngine(engine)
        // Registered here and unregistered in onDestroy, after cancel.
        EventBus.getDefault().register(provisioningEvents)

        MethodChannel(engine.dartExecutor.binaryMessenger, "com.jalvivel.xygfzn/app")
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "cropAvatar" -> avatarPicker.crop(
                        call.argument<ByteArray>("source"),
                        call.argument<Int>("left"),
                        call.argument<Int>("top"),
                        call.argument<Int>("size"),
                        result
                    )
                    "pickAvatar" -> avatarPicker.pick(result)
                    "openUpdate" -> {
                        // A missing or non-string argument becomes an empty Uri, which then fails
                        // the scheme check.
                        val url = Uri.parse(call.arguments as? String ?: "")
                        if (url.scheme != "https" || url.host.isNullOrEmpty() || url.userInfo != null) {
                            result.error("INVALID_URL", "下载地址无效", null)
                        } else {
                            try {
                                // If no installed app handles the VIEW intent, the
                                // ActivityNotFoundException is answered as NO_BROWSER instead of
                                // crashing.
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, url)
                                        .addCategory(Intent.CATEGORY_BROWSABLE)
                                )
                                result.success(null)
                            } catch (_: ActivityNotFoundException) {
                                result.error("NO_BROWSER", "未找到可打开下载页的应用", null)
                            }
                        }
                    }
                    "version" -> {
                        val info = packageManager.getPackageInfo(packageName, 0)
                        result.success(
                            mapOf(
                                "versionName" to info.versionName,
                                "versionCode" to info.longVersionCode,
                            )
                        )
                    }
                    else -> result.notImplemented()
                }
            }

        MethodChannel(engine.dartExecutor.binaryMessenger, "com.jalvivel.xygfzn/provisioning")
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "permissionMode" -> result.success(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) "nearby" else "location",
                    )
                    "wifiInfo" -> {
                        // Any exception while reading connection info yields null, which produces
                        // ssid null and frequency -1.
                        val info = runCatching {
                            (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager)
                                .connectionInfo
                        }.getOrNull()
                        result.success(
                            mapOf(
                                "ssid" to info?.ssid?.takeUnless { it == WifiManager.UNKNOWN_SSID }?.removeSurrounding("\""),
                                "frequency" to (info?.frequency ?: -1),
                            ),
                        )
                    }
                    "wifiScan" -> scanWifi(result)
                    "scan" -> startScan(
                        call.argument<String>("name"),
                        call.argument<Boolean>("local") == true,
                        result,
                    )
                    "connect" -> {
                        val local = call.argument<Boolean>("local") == true
                        val token = call.argument<String>("token")
                        val name = call.argument<String>("name")
                        val service = call.argument<String>("serviceUuid")
                        val user = call.argument<String>("username").orEmpty()
                        val pop = call.argument<String>("pop").orEmpty()
                        // An unknown or stale token gives found == null. Without a serviceUuid
                        // argument, the device's first advertised service is used.
                        val found = token?.let(candidates::get)
                        val selectedService = service ?: found?.services?.firstOrNull()
                        // Any scan or connection in progress returns BUSY. Otherwise the token
                        // must resolve, the name must equal the advertised name, and the service
                        // must be one the device advertised. Local mode also needs an IMEI-shaped
                        // name and BleWifiProtocol.SERVICE; other modes need a non-empty username
                        // and pop. Any miss returns DEVICE_MISMATCH.
                        if (scanning != null || connected != null) {
                            result.error("BUSY", "已有蓝牙操作正在执行", null)
                        } else if (
                            found == null ||
                            found.name != name ||
                            selectedService == null ||
                            !found.services.contains(selectedService) ||
                            (local && (
                                !BleWifiProtocol.isImei(name.orEmpty()) ||
                                selectedService != BleWifiProtocol.SERVICE
                            )) ||
                            (!local && (user.isEmpty() || pop.isEmpty()))
                        ) {
                            result.error("DEVICE_MISMATCH", "设备广播或配网服务不匹配，请重新搜索", null)
                        } else {
                            connect(found, selectedService, user, pop, local, result)
                        }
                    }
                    "provision" -> {
                        val ssid = call.argument<String>("ssid").orEmpty()
                        val password = call.argument<String>("password").orEmpty()
                        val current = connected
                        // Requires phase "ready", so calls during authentication or an in-flight
                        // wifiScan are rejected. Because && binds tighter than ||, local mode must
                        // also pass validCredentials, while both modes need a 1–32 byte SSID and a
                        // password of at most 63 bytes. An empty password passes these byte
                        // checks.
                        if (current == null || current.phase != "ready") {
                            result.error("NOT_CONNECTED", "请先连接设备蓝牙", null)
                        } else if (
                            current.local &&
                            !BleWifiProtocol.validCredentials(ssid, password) ||
                            ssid.toByteArray().size !in 1..32 ||
                            password.toByteArray().size > 63
                        ) {
                            result.error("INVALID", "请填写有效 Wi-Fi 名称和密码", null)
                        } else if (current.local) provisionLocal(current, ssid, password, result)
                        else provision(current, ssid, password, result)
                    }
                    "cancel" -> {
                        // cancel answers any pending scan or connection reply with CANCELLED
                        // before this call itself succeeds.
                        cancel()
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
    }

    private fun startScan(name: String?, local: Boolean, reply: MethodChannel.Result) {
        if (scanning != null || connected != null) return reply.error("BUSY", "已有蓝牙操作正在执行", null)
        // Invalidates every token handed out by the previous scan.
        candidates.clear()
        val session = Scan(reply, name, local)
        scanning = session
        // When the 10 s timer fires, the scan finishes successfully with whatever was collected.
        session.timeout = Runnable { finishScan(session) }
        handler.postDelayed(session.timeout!!, 10_000)
        val listener = object : BleScanListener {
            // finishScan moves itself onto the main thread, so these listener methods may be
            // called from any thread.
            override fun scanStartFailed() = finishScan(
                session,
                "BLUETOOTH_OFF",
                "请开启蓝牙后重试",
            )

            override fun onFailure(e: Exception) = finishScan(
                session,
                "SCAN_FAILED",
                "蓝牙扫描失败，请检查权限",
            )
            override fun scanCompleted() = finishScan(session)
            override fun onPeripheralFound(device: BluetoothDevice, result: ScanResult) {
                // All bookkeeping is posted to the main thread. The identity check drops packets
                // that arrive after this scan ended or after a newer one began.
                handler.post {
                    if (scanning !== session) return@post
                    val record = result.scanRecord ?: return@post
                    val previous = session.found[device.address]
                    // A packet without a name, such as a scan response, falls back to the name
                    // seen earlier for this address.
                    val advertised = record.deviceName ?: previous?.name.orEmpty()
                    // Empty names pass this check and are decided by services below. With a name
                    // filter, any other name is dropped. Without one, only IMEI-shaped names are
                    // kept, plus label matches in non-local scans. For example, a non-local scan
                    // keeps "AB_123456789012345" and drops "Speaker".
                    if (
                        advertised.isNotEmpty() &&
                        (
                            session.name?.let { it != advertised } ?: !(
                                BleWifiProtocol.isImei(advertised) ||
                                !session.local && label.matches(advertised)
                            )
                        )
                    ) return@post
                    // Services from this packet are merged with earlier ones for the address,
                    // without duplicates.
                    val services = (
                        record.serviceUuids.orEmpty().map { it.uuid.toString() } +
                            previous?.services.orEmpty()
                    ).distinct()
                    // Nameless records are kept only if they advertise BleWifiProtocol.SERVICE.
                    if (
                        advertised.isNotEmpty() ||
                        services.contains(BleWifiProtocol.SERVICE)
                    ) {
                        // Caps the map at 50 distinct addresses. Addresses already present keep
                        // updating after the cap is reached.
                        if (session.found.containsKey(device.address) || session.found.size < 50) {
                            session.found[device.address] =
                                Nearby(device, advertised, services, result.rssi)
                        }
                    }
                }
            }
        }
        try {
            // A null name searches without a name argument; otherwise the name is passed to the
            // library search.
            if (name == null) manager.searchBleEspDevices(listener)
            else manager.searchBleEspDevices(name, listener)
        } catch (_: Exception) {
            // A synchronous throw from starting the search ends the session immediately with an
            // error.
            finishScan(session, "SCAN_FAILED", "无法搜索蓝牙设备，请检查权限和蓝牙状态")
        }
    }

    /**
     * The identity check makes this run once per session. For example, a timeout firing after
     * scanCompleted does nothing.
     */
    private fun finishScan(session: Scan, code: String? = null, message: String? = null) = onMain {
        if (scanning !== session) return@onMain
        scanning = null
        session.timeout?.let(handler::removeCallbacks)
        // stopBleScan is wrapped so that a throw cannot skip answering the reply.
        runCatching { manager.stopBleScan() }
        if (code != null) session.reply.error(code, message, null)
        else session.reply.success(session.found.values
            .filter {
                // Final filter: a device needs a name and at least one service. Local scans also
                // need an IMEI-shaped name and BleWifiProtocol.SERVICE. Results are ordered
                // strongest first, so -40 dBm comes before -70 dBm.
                it.name.isNotEmpty() &&
                    it.services.isNotEmpty() &&
                    (!session.local || BleWifiProtocol.isImei(it.name) &&
                        it.services.contains(BleWifiProtocol.SERVICE))
            }
            .sortedByDescending { it.rssi }
            .map {
                // Every result gets a fresh token, so the same device seen in a later scan
                // receives a different token.
                val token = UUID.randomUUID().toString()
                candidates[token] = it
                mapOf("token" to token, "name" to it.name, "services" to it.services)
            })
    }

    private fun connect(
        found: Nearby,
        service: String,
        username: String,
        pop: String,
        local: Boolean,
        reply: MethodChannel.Result,
    ) {
        // Local mode uses SECURITY_1 and all other modes SECURITY_2. Username and pop are set
        // before connecting.
        val device = ESPDevice(
            applicationContext,
            ESPConstants.TransportType.TRANSPORT_BLE,
            if (local) ESPConstants.SecurityType.SECURITY_1 else ESPConstants.SecurityType.SECURITY_2,
        ).apply {
            setUserName(username)
            setProofOfPossession(pop)
        }
        // Claiming the connected slot before connecting makes any concurrent scan or connect
        // return BUSY.
        val session = Connection(device, reply, local).also { connected = it }
        // This 25 s limit covers both the BLE connection and session setup. It is replaced once
        // the session is ready.
        setTimeout(session, 25_000)
        try {
            // The result arrives asynchronously as a DeviceConnectionEvent handled by
            // onDeviceConnection.
            device.connectBLEDevice(found.device, service)
        } catch (_: Exception) {
            finish(session, "CONNECT_FAILED", "蓝牙连接失败")
        }
    }

    private fun onDeviceConnection(event: DeviceConnectionEvent) {
        val session = connected ?: return
        // Only events whose type is 1 are acted on, and only while connecting with version info
        // present. This stops a repeated event from starting a second session.
        if (
            event.eventType.toInt() != 1 ||
            session.phase != "connecting" ||
            session.device.versionInfo.isNullOrEmpty()
        ) return
        // If the version JSON or its "prov" object is missing, acceptsSecurity receives sec_ver
        // -1, noPop false and patch 0.
        val prov = runCatching {
            JSONObject(session.device.versionInfo).getJSONObject("prov")
        }.getOrNull()
        val capabilities = prov?.optJSONArray("cap")
        // noPop is true when the "cap" array contains the string "no_pop".
        val noPop = capabilities != null && (0 until capabilities.length()).any {
            capabilities.optString(it) == "no_pop"
        }
        if (!BleWifiProtocol.acceptsSecurity(
                session.local,
                prov?.optInt("sec_ver", -1) ?: -1,
                noPop,
                prov?.optInt("sec_patch_ver", 0) ?: 0,
            )
        ) {
            return finish(
                session,
                "SECURITY_MODE",
                if (session.local) "设备固件尚未支持新版蓝牙配网协议"
                else "设备未提供带认证的 Security 2 配网",
            )
        }
        // Set before initSession so a further connection event returns early.
        session.phase = "authenticating"
        try {
            session.device.initSession(object : ResponseListener {
                // Only the first success while authenticating counts. The reply is cleared after
                // answering so a later finish cannot answer it again, and a 300 s idle timer
                // starts.
                override fun onSuccess(data: ByteArray?) = onMain {
                    if (connected === session && session.phase == "authenticating") {
                        session.phase = "ready"
                        session.reply?.success(null)
                        session.reply = null
                        setTimeout(session, 300_000)
                    }
                }
                override fun onFailure(e: Exception) = finish(session, "IDENTITY_FAILED", "设备身份校验失败")
            })
        } catch (_: Exception) {
            finish(session, "SESSION_FAILED", "无法建立设备加密会话")
        }
    }

    private fun provision(
        session: Connection,
        ssid: String,
        password: String,
        reply: MethodChannel.Result,
    ) {
        // Takes the reply from the provision call. The 90 s timer makes a TIMEOUT use the "result
        // unconfirmed" message.
        session.reply = reply
        session.phase = "provisioning"
        setTimeout(session, 90_000)
        try {
            session.device.provision(ssid, password, object : ProvisionListener {
                override fun createSessionFailed(e: Exception) = finish(session, "IDENTITY_FAILED", "设备身份校验失败")
                // Intermediate progress events are ignored. deviceProvisioningSuccess finishes
                // with the default {wifiConnected: true}.
                override fun wifiConfigSent() = Unit
                override fun wifiConfigFailed(e: Exception) = finish(session, "SEND_FAILED", "Wi-Fi 配置发送失败")
                override fun wifiConfigApplied() = Unit
                override fun wifiConfigApplyFailed(e: Exception) = finish(session, "APPLY_FAILED", "设备未能应用 Wi-Fi 配置")
                override fun provisioningFailedFromDevice(reason: ESPConstants.ProvisionFailureReason) = finish(
                    session,
                    "WIFI_FAILED",
                    "设备连接 Wi-Fi 失败，请检查名称和密码",
                )
                override fun deviceProvisioningSuccess() = finish(session)
                override fun onProvisioningFailed(e: Exception) = finish(
                    session,
                    "PROVISION_FAILED",
                    "配网失败，请重新进入配网模式",
                )
            })
        } catch (_: Exception) {
            finish(session, "PROVISION_FAILED", "配网失败，请重新连接蓝牙")
        }
    }

    private fun scanWifi(reply: MethodChannel.Result) {
        val session = connected
        // Allowed only from "ready". The wifiScan phase then blocks provision and a second
        // wifiScan until the list or a failure arrives.
        if (session == null || session.phase != "ready") {
            return reply.error("NOT_CONNECTED", "请先连接设备蓝牙", null)
        }
        session.phase = "wifiScan"
        session.reply = reply
        setTimeout(session, 25_000)
        try {
            session.device.scanNetworks(object : WiFiScanListener {
                // On the list, the session returns to ready with a new 300 s idle timer. Networks
                // with empty names are dropped.
                override fun onWifiListReceived(networks: ArrayList<WiFiAccessPoint>) = onMain {
                    if (connected === session && session.phase == "wifiScan") {
                        session.phase = "ready"
                        session.reply = null
                        setTimeout(session, 300_000)
                        reply.success(
                            networks.filter { it.wifiName.isNotEmpty() }.map {
                                mapOf("ssid" to it.wifiName, "rssi" to it.rssi, "security" to it.security)
                            },
                        )
                    }
                }

                override fun onWiFiScanFailed(e: Exception) = finish(
                    session,
                    "WIFI_SCAN_FAILED",
                    "设备扫描 Wi-Fi 失败，请重新连接",
                )
            })
        } catch (_: Exception) {
            finish(session, "WIFI_SCAN_FAILED", "设备扫描 Wi-Fi 失败，请重新连接")
        }
    }

    /**
     * Sends three things in order, each only after the previous reply checks out: set config, then
     * apply, then status polling.
     */
    private fun provisionLocal(
        session: Connection,
        ssid: String,
        password: String,
        reply: MethodChannel.Result,
    ) {
        session.reply = reply
        session.phase = "provisioning"
        setTimeout(session, 90_000)
        localRequest(
            session,
            MessengeHelper.prepareWiFiConfigMsg(ssid, password),
        ) {
            // A failed require throws IllegalArgumentException carrying this message, which
            // localRequest reports as WIFI_FAILED.
            require(
                it.msg == NetworkConfig.NetworkConfigMsgType.TypeRespSetWifiConfig &&
                    it.hasRespSetWifiConfig() &&
                    it.respSetWifiConfig.status == Constants.Status.Success
            ) { "设备拒绝 Wi-Fi 配置" }
            localRequest(
                session,
                MessengeHelper.prepareApplyWiFiConfigMsg(),
            ) { response ->
                require(
                    response.msg == NetworkConfig.NetworkConfigMsgType.TypeRespApplyWifiConfig &&
                        response.hasRespApplyWifiConfig() &&
                        response.respApplyWifiConfig.status == Constants.Status.Success
                ) { "设备未能应用 Wi-Fi 配置" }
                pollLocalStatus(session, ssid)
            }
        }
    }

    /**
     * A non-null receipt from connectedReceipt finishes the session with that receipt as the
     * result. Otherwise polling repeats every 2 s while the session is still provisioning, bounded
     * by the 90 s timer.
     */
    private fun pollLocalStatus(session: Connection, ssid: String) {
        localRequest(
            session,
            MessengeHelper.prepareGetWiFiConfigStatusMsg(),
        ) {
            val receipt = BleWifiProtocol.connectedReceipt(it, ssid)
            if (receipt != null) {
                finish(session, result = receipt)
            } else {
                handler.postDelayed({
                    if (connected === session && session.phase == "provisioning") {
                        pollLocalStatus(session, ssid)
                    }
                }, 2_000)
            }
        }
    }

    private fun localRequest(
        session: Connection,
        data: ByteArray,
        accept: (NetworkConfig.NetworkConfigPayload) -> Unit,
    ) {
        // Nothing is sent once the session has ended or has left the provisioning phase.
        if (connected !== session || session.phase != "provisioning") return
        try {
            session.device.sendDataToCustomEndPoint(
                "prov-config",
                data,
                object : ResponseListener {
                    override fun onSuccess(response: ByteArray?) = onMain {
                        if (connected === session && session.phase == "provisioning") {
                            try {
                                // A null response is parsed as an empty payload. Exceptions thrown
                                // by accept, including those from nested requests, are also caught
                                // here.
                                accept(
                                    NetworkConfig.NetworkConfigPayload.parseFrom(response ?: ByteArray(0)),
                                )
                            } catch (error: IllegalArgumentException) {
                                finish(
                                    session,
                                    "WIFI_FAILED",
                                    error.message ?: "设备联网回执无效",
                                )
                            } catch (_: Exception) {
                                // Other parse or processing errors end the session as
                                // INVALID_REPLY.
                                finish(session, "INVALID_REPLY", "设备联网回执无法解析")
                            }
                        }
                    }
                    // A transport failure means the outcome is unknown, so it ends as UNCONFIRMED
                    // rather than as a Wi-Fi failure.
                    override fun onFailure(error: Exception) = finish(
                        session,
                        "UNCONFIRMED",
                        "未确认联网结果，请检查设备或重新配网",
                    )
                },
            )
        } catch (_: Exception) {
            finish(session, "UNCONFIRMED", "未确认联网结果，请检查设备或重新配网")
        }
    }

    private fun setTimeout(session: Connection, milliseconds: Long) {
        // Each session has at most one pending timer, because the previous one is removed first.
        // The message is chosen from the phase at the moment the timer fires.
        session.timeout?.let(handler::removeCallbacks)
        val timeout = Runnable {
            finish(
                session,
                "TIMEOUT",
                if (session.phase == "provisioning") "联网结果未确认，请检查设备或重新配网"
                else "蓝牙操作超时，请重新连接",
            )
        }
        session.timeout = timeout
        handler.postDelayed(timeout, milliseconds)
    }

    /**
     * The single exit for a connection. The identity check makes later calls from timers,
     * callbacks or cancel do nothing.
     */
    private fun finish(
        session: Connection,
        code: String? = null,
        message: String? = null,
        result: Any = mapOf("wifiConnected" to true),
    ) = onMain {
        if (connected !== session) return@onMain
        connected = null
        session.timeout?.let(handler::removeCallbacks)
        // Clears the pop stored on the device object before disconnecting. Disconnect errors are
        // swallowed.
        session.device.setProofOfPossession("")
        runCatching { session.device.disconnectDevice() }
        // reply is null while idle in ready, so an idle timeout disconnects without answering
        // Flutter.
        if (code == null) session.reply?.success(result)
        else session.reply?.error(code, message, null)
    }

    private fun onMain(action: () -> Unit) {
        // Runs inline on the main thread and posts otherwise, so the ordering of callers already
        // on the main thread is kept.
        if (Looper.myLooper() == Looper.getMainLooper()) action()
        else handler.post(action)
    }

    private fun cancel() {
        scanning?.let { finishScan(it, "CANCELLED", "蓝牙搜索已取消") }
        connected?.let { finish(it, "CANCELLED", "配网已取消") }
        // Dropping the tokens means a later connect must follow a new scan.
        candidates.clear()
    }

    @Deprecated("Platform activity callback for the system picker")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        avatarPicker.onResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        avatarPicker.close()
        // cancel answers pending replies and disconnects before the event subscriber is
        // unregistered.
        cancel()
        EventBus.getDefault().unregister(provisioningEvents)
        super.onDestroy()
    }

}
