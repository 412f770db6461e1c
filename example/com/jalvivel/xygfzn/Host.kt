// The host's part, for the start's example and the tests: Robolectric builds MainActivity from the
// manifest, the Dart side's calls go through the Flutter stand-in's messenger, and the radio is
// Robolectric's: advertisements are fed to its Bluetooth LE scanner, Wi-Fi networks set on its
// WifiManager.
package com.jalvivel.xygfzn

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper

import io.flutter.plugin.common.MethodChannel

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** One answer of a channel call, as the Dart side sees it. */
class Reply : MethodChannel.Result {
    var answered = false
    var value: Any? = null
    var code: String? = null
    var message: String? = null

    override fun success(result: Any?) {
        answered = true
        value = result
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        answered = true
        code = errorCode
        message = errorMessage
    }

    override fun notImplemented() = error("notImplemented", null, null)

    override fun toString() = if (!answered) "(no reply yet)" else code?.let { "error $it: $message" } ?: "$value"
}

class Host {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val adapter = activity.getSystemService(BluetoothManager::class.java)!!.adapter

    fun app(method: String, arguments: Any? = null) = call("com.jalvivel.xygfzn/app", method, arguments)

    fun provisioning(method: String, arguments: Any? = null) = call("com.jalvivel.xygfzn/provisioning", method, arguments)

    private fun call(channel: String, method: String, arguments: Any?) = Reply().also {
        activity.flutterEngine!!.dartExecutor.binaryMessenger.invokeMethod(channel, method, arguments, it)
        idle()
    }

    /** Runs what is due on the main thread, then lets [seconds] pass on its clock. */
    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idle()
        if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
    }

    /** Waits for work on a background thread to answer [reply] through the main thread. */
    fun await(reply: Reply): Reply {
        repeat(500) {
            idle()
            if (reply.answered) return reply
            Thread.sleep(10)
        }
        return reply
    }

    fun bluetoothOn() = shadowOf(adapter).setEnabled(true)

    /** One advertisement, heard by every running scan: a name and 128-bit service UUIDs. */
    fun advertise(address: String, name: String?, services: List<String>, rssi: Int) {
        val record = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN)
        name?.toByteArray()?.let { record.put((it.size + 1).toByte()).put(0x09).put(it) }
        if (services.isNotEmpty()) {
            record.put((services.size * 16 + 1).toByte()).put(0x07)
            services.map(UUID::fromString).forEach { record.putLong(it.leastSignificantBits).putLong(it.mostSignificantBits) }
        }
        val bytes = record.array().copyOf(record.position())
        val result = ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(bytes), rssi, 0)
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { it.onScanResult(1, result) }
        idle()
    }

    /** The Wi-Fi networks around the phone and the device, as SSID to frequency. */
    fun networks(vararg networks: Pair<String, Int>) {
        shadowOf(activity.getSystemService(WifiManager::class.java)!!).setScanResults(networks.map { (ssid, frequency) ->
            android.net.wifi.ScanResult().apply {
                SSID = ssid
                BSSID = "02:00:00:00:00:01"
                capabilities = "[WPA2-PSK-CCMP][ESS]"
                level = -50
                this.frequency = frequency
            }
        })
    }
}
