package com.jalvivel.xygfzn

import android.net.wifi.WifiManager

import com.espressif.provisioning.DeviceConnectionEvent
import com.espressif.provisioning.device.StandInDevice

import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class ProvisioningChannelTest {
    private companion object {
        /**
         * Devices heard with LOCAL can be found in local mode, while OTHER stands for any other
         * service. IMEI differs from LABEL's digits only in its last digit, so the name filter
         * must be exact.
         */
        const val LOCAL = "b4f10000-7c2a-4f8d-a9e1-6d3058b2c047"
        const val OTHER = "021a9004-0382-4aea-bff4-6b3f1c5adfb4"
        const val LABEL = "XYG_860123456789012"
        const val IMEI = "860123456789013"
    }

    private val host = Host().apply {
        bluetoothOn()
        networks("HomeNet" to 2437, "" to 2412)
    }

    @After
    fun close() {
        StandInDevice.firmwareVersion = null
        // firmwareVersion is static, so it is reset for the next test. The activity is destroyed
        // unless the test already did so.
        if (!host.activity.isDestroyed) host.controller.destroy()
    }

    /** Starts a search, feeds it advertisements as (address, name, services, rssi), and lets its 10 s pass. */
    private fun scan(arguments: Map<String, Any?> = mapOf(), vararg heard: Advertisement): Reply {
        val reply = host.provisioning("scan", arguments)
        heard.forEach { host.advertise(it.address, it.name, it.services, it.rssi) }
        host.idle(10)
        return reply
    }

    private data class Advertisement(val address: String, val name: String?, val services: List<String>, val rssi: Int = -50)

    private val labelled = Advertisement("24:0A:C4:00:00:01", LABEL, listOf(OTHER))
    private val local = Advertisement("24:0A:C4:00:00:02", IMEI, listOf(LOCAL))

    @Suppress("UNCHECKED_CAST")
    private fun found(reply: Reply) = reply.value as List<Map<String, Any>>

    private fun connect(device: Map<String, Any>, local: Boolean = false, pop: String = "abcd1234", name: Any? = device["name"]) =
        host.provisioning(
            "connect",
            mapOf("token" to device["token"], "name" to name, "username" to "wifiprov", "pop" to pop, "local" to local),
        )

    private fun connected(local: Boolean = false): Reply {
        /**
         * single() makes the helper fail unless exactly one device is found.
         */
        val device = found(scan(mapOf("local" to local), if (local) this.local else labelled)).single()
        return connect(device, local).also { assertTrue(it.answered) }
    }

    @Test
    fun permissionModeIsNearby() {
        assertEquals("nearby", host.provisioning("permissionMode").value)
    }

    @Test
    fun wifiInfoGivesTheCurrentNetwork() {
        val wifi = shadowOf(host.activity.getSystemService(WifiManager::class.java)!!)
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("HomeNet")
            shadowOf(it).setFrequency(2437)
        })
        assertEquals(mapOf("ssid" to "HomeNet", "frequency" to 2437), host.provisioning("wifiInfo").value)
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance())
        assertNull((host.provisioning("wifiInfo").value as Map<*, *>)["ssid"])
    }

    @Test
    fun scanGivesLabelledAndImeiDevicesStrongestFirstAfterTenSeconds() {
        val reply = host.provisioning("scan", mapOf<String, Any>())
        host.advertise(labelled.address, LABEL, listOf(OTHER), -70)
        host.advertise(local.address, IMEI, listOf(LOCAL), -40)
        host.advertise("24:0A:C4:00:00:03", "Headphones", listOf(OTHER), -30)
        host.advertise("24:0A:C4:00:00:04", null, listOf(OTHER), -30)
        // A later record without a name keeps the known name and updates the signal.
        host.advertise(labelled.address, null, listOf(), -35)
        // At 9 s nothing is answered yet, and the list arrives at 10 s.
        host.idle(9)
        assertFalse(reply.answered)
        host.idle(1)
        // Only the labelled name and the 15-digit name are kept, while Headphones and the nameless
        // device are dropped. The labelled device's later -35 beats the IMEI's -40, so it comes
        // first, and it keeps the services it was first heard with.
        assertEquals(listOf(LABEL, IMEI), found(reply).map { it["name"] })
        assertEquals(listOf(OTHER), found(reply)[0]["services"])
    }

    @Test
    fun scanFiltersByNameAndLocalMode() {
        // The name filter is exact, so the labelled name and the 16-digit name are left out.
        val named = scan(mapOf("name" to IMEI), labelled, local, Advertisement("24:0A:C4:00:00:05", IMEI + "0", listOf(LOCAL)))
        assertEquals(listOf(IMEI), found(named).map { it["name"] })

        // Locally only IMEI names with the local service count; a nameless record is kept for a later name.
        val nameless = "24:0A:C4:00:00:06"
        val locals = scan(
            mapOf("local" to true),
            labelled,
            Advertisement("24:0A:C4:00:00:07", "860123456789014", listOf(OTHER)),
            Advertisement(nameless, null, listOf(LOCAL), -30),
            Advertisement(nameless, "860123456789015", listOf()),
            local.copy(rssi = -60),
        )
        // The nameless address gets its IMEI name and its local service from two separate records,
        // and it outranks IMEI at -60. The IMEI name with only OTHER and the labelled name are
        // dropped.
        assertEquals(listOf("860123456789015", IMEI), found(locals).map { it["name"] })
    }

    @Test
    fun scanRefusals() {
        val busy = host.provisioning("scan", mapOf<String, Any>())
        assertEquals("BUSY", host.provisioning("scan", mapOf<String, Any>()).code)
        // Failing every registered scan callback ends the pending scan with SCAN_FAILED.
        shadowOf(host.adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { it.onScanFailed(2) }
        host.idle()
        assertEquals("SCAN_FAILED", busy.code)

        shadowOf(host.adapter).setEnabled(false)
        assertEquals("BLUETOOTH_OFF", host.provisioning("scan", mapOf<String, Any>()).code)
    }

    @Test
    fun connectScanWifiAndProvision() {
        assertNull(connected().code)
        // The empty SSID set up on the host is absent from the list.
        assertEquals(listOf(mapOf("ssid" to "HomeNet", "rssi" to -50, "security" to 3)), host.provisioning("wifiScan").value)
        assertEquals(
            mapOf("wifiConnected" to true),
            host.provisioning("provision", mapOf("ssid" to "HomeNet", "password" to "secret-pass")).value,
        )
        // After a successful provision the session is gone.
        assertEquals("NOT_CONNECTED", host.provisioning("wifiScan").code)
    }

    @Test
    fun provisionFailsWhenTheDeviceCannotFindTheNetwork() {
        connected()
        // Elsewhere is not among the networks, so the device cannot join it.
        assertEquals("WIFI_FAILED", host.provisioning("provision", mapOf("ssid" to "Elsewhere", "password" to "secret-pass")).code)
    }

    @Test
    fun localProvisionPollsUntilTheDeviceJoins() {
        assertNull(connected(local = true).code)
        val reply = host.provisioning("provision", mapOf("ssid" to "HomeNet", "password" to "secret-pass"))
        // Locally the reply waits for status polling, and it is answered within 2 s on the clock.
        assertFalse(reply.answered)
        host.idle(2)
        assertEquals(mapOf("wifiConnected" to true, "ssid" to "HomeNet", "ip" to "192.168.1.57"), reply.value)
    }

    @Test
    fun localProvisionGivesTheDevicesReason() {
        connected(local = true)
        val reply = host.provisioning("provision", mapOf("ssid" to "Elsewhere", "password" to "secret-pass"))
        host.idle(2)
        assertEquals("WIFI_FAILED", reply.code)
        assertEquals("设备未找到该 Wi-Fi，请检查距离和 2.4GHz 设置", reply.message)
    }

    @Test
    fun connectRefusesWhatTheScanDidNotOffer() {
        val imeiWithoutLocal = Advertisement("24:0A:C4:00:00:08", "860123456789016", listOf(OTHER))
        val devices = found(scan(mapOf(), labelled, imeiWithoutLocal)).associateBy { it["name"] }
        val label = devices.getValue(LABEL)
        // Each call breaks one match with the scan: a different name, an unknown token, an empty
        // pop, local mode for a device found in normal mode, local mode for an IMEI device without
        // the local service, and a serviceUuid argument without the local flag.
        assertEquals("DEVICE_MISMATCH", connect(label, name = "XYG_860123456789099").code)
        assertEquals("DEVICE_MISMATCH", connect(label + ("token" to "unknown")).code)
        assertEquals("DEVICE_MISMATCH", connect(label, pop = "").code)
        assertEquals("DEVICE_MISMATCH", connect(label, local = true).code)
        assertEquals("DEVICE_MISMATCH", connect(devices.getValue("860123456789016"), local = true).code)
        assertEquals(
            "DEVICE_MISMATCH",
            host.provisioning("connect", mapOf("token" to label["token"], "name" to LABEL, "serviceUuid" to LOCAL, "username" to "u", "pop" to "p")).code,
        )

        // A new scan drops the old tokens, and no connection starts while it runs.
        host.provisioning("scan", mapOf<String, Any>())
        // While a new scan runs, connect is refused with BUSY. Once it ends, the old token is
        // unknown.
        assertEquals("BUSY", connect(label).code)
        host.idle(10)
        assertEquals("DEVICE_MISMATCH", connect(label).code)
    }

    @Test
    fun connectChecksTheDevicesSecurityAndIdentity() {
        val device = found(scan(mapOf(), labelled)).single()
        // A wrong pop fails the identity check. A version that reports sec_ver 1 and no_pop is
        // refused in this non-local mode.
        assertEquals("IDENTITY_FAILED", connect(device, pop = "wrong").code)
        StandInDevice.firmwareVersion = """{"prov":{"ver":"v1.1","sec_ver":1,"cap":["no_pop"]}}"""
        assertEquals("SECURITY_MODE", connect(device).code)
    }

    @Test
    fun timersEndSilentConnections() {
        val device = found(scan(mapOf(), labelled)).single()
        StandInDevice.firmwareVersion = ""
        val silent = connect(device)
        // With an empty version the connect reply stays open, and at 25 s it ends with TIMEOUT.
        host.idle(24)
        assertFalse(silent.answered)
        host.idle(1)
        assertEquals("TIMEOUT", silent.code)

        StandInDevice.firmwareVersion = null
        connect(device)
        // A normal session still lists networks after 299 s and is gone by 599 s.
        host.idle(299)
        assertEquals(listOf("HomeNet"), (host.provisioning("wifiScan").value as List<*>).map { (it as Map<*, *>)["ssid"] })
        host.idle(300)
        assertEquals("NOT_CONNECTED", host.provisioning("wifiScan").code)
    }

    @Test
    fun provisionRefusals() {
        assertEquals("NOT_CONNECTED", host.provisioning("provision", mapOf("ssid" to "HomeNet", "password" to "secret-pass")).code)
        connected()
        // An empty SSID, a 64-character password and, in local mode, the 5-character password are
        // refused with INVALID. The cancel ends the first session before the local one starts.
        assertEquals("INVALID", host.provisioning("provision", mapOf("ssid" to "", "password" to "secret-pass")).code)
        assertEquals("INVALID", host.provisioning("provision", mapOf("ssid" to "HomeNet", "password" to "p".repeat(64))).code)
        host.provisioning("cancel")
        connected(local = true)
        assertEquals("INVALID", host.provisioning("provision", mapOf("ssid" to "HomeNet", "password" to "short")).code)
    }

    @Test
    fun cancelAnswersWhatIsPendingAndDropsTokens() {
        val device = found(scan(mapOf(), labelled)).single()
        val scan = host.provisioning("scan", mapOf<String, Any>())
        assertNull(host.provisioning("cancel").code)
        // Cancel answers the pending scan with CANCELLED and forgets the earlier scan's token.
        assertEquals("CANCELLED", scan.code)
        assertEquals("DEVICE_MISMATCH", connect(device).code)

        // A device that never gets past connecting.
        StandInDevice.firmwareVersion = ""
        val connecting = connect(found(scan(mapOf(), labelled)).single())
        host.provisioning("cancel")
        assertEquals("CANCELLED", connecting.code)
    }

    @Test
    fun closingCancelsAndStopsListening() {
        val scan = host.provisioning("scan", mapOf<String, Any>())
        host.controller.destroy()
        // Destroying the activity answers the pending scan and removes the DeviceConnectionEvent
        // subscriber from the default EventBus.
        assertEquals("CANCELLED", scan.code)
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(DeviceConnectionEvent::class.java))
    }
}
