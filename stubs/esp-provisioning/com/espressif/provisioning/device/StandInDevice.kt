// A plain stand-in for the ESP32 device at the far end of the Bluetooth link (no GATT and no
// cryptography). Its settings below are plain fields that a run may change; the Wi-Fi networks
// around it are those in Android's WifiManager scan results.
package com.espressif.provisioning.device

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.WiFiAccessPoint
import com.google.protobuf.ByteString

import espressif.Constants
import espressif.NetworkConfig
import espressif.NetworkConstants

class StandInDevice(private val context: Context, security: ESPConstants.SecurityType) {
    companion object {
        /** The firmware's version JSON; null gives that of a device offering the ESPDevice's security. */
        @JvmField var firmwareVersion: String? = null
        /** Security 2 identity. */
        @JvmField var username = "wifiprov"
        @JvmField var proofOfPossession = "abcd1234"
        /** The IPv4 address that the device reports once on a network. */
        @JvmField var ipAddress = "192.168.1.57"
    }

    val versionInfo = firmwareVersion ?: if (security == ESPConstants.SecurityType.SECURITY_1) {
        """{"prov":{"ver":"v1.1","sec_ver":1,"sec_patch_ver":0,"cap":["wifi_scan","no_pop"]}}"""
    } else """{"prov":{"ver":"v1.1","sec_ver":2,"sec_patch_ver":0,"cap":["wifi_scan"]}}"""

    private var ssid: ByteString? = null
    private var passphrase: ByteString? = null
    /** How often the status was asked since the last apply; null before any apply. */
    private var statusAsks: Int? = null

    fun opensSession(security: ESPConstants.SecurityType, userName: String, pop: String) =
        if (security == ESPConstants.SecurityType.SECURITY_1) "\"no_pop\"" in versionInfo || pop == proofOfPossession
        else userName == username && pop == proofOfPossession

    fun accessPoints() = ArrayList(networks().map { WiFiAccessPoint(it.SSID.orEmpty(), it.level, authMode(it).number) })

    /** The custom endpoint `prov-config`: one NetworkConfigPayload request in, one response out. */
    fun receive(path: String, data: ByteArray): ByteArray {
        require(path == "prov-config") { "The device has no endpoint $path" }
        val request = NetworkConfig.NetworkConfigPayload.parseFrom(data)
        val response = NetworkConfig.NetworkConfigPayload.newBuilder()
        when (request.payloadCase) {
            NetworkConfig.NetworkConfigPayload.PayloadCase.CMD_SET_WIFI_CONFIG -> {
                ssid = request.cmdSetWifiConfig.ssid
                passphrase = request.cmdSetWifiConfig.passphrase
                response.setMsg(NetworkConfig.NetworkConfigMsgType.TypeRespSetWifiConfig).setRespSetWifiConfig(
                    NetworkConfig.RespSetWifiConfig.newBuilder().setStatus(Constants.Status.Success),
                )
            }
            NetworkConfig.NetworkConfigPayload.PayloadCase.CMD_APPLY_WIFI_CONFIG -> {
                statusAsks = 0
                response.setMsg(NetworkConfig.NetworkConfigMsgType.TypeRespApplyWifiConfig).setRespApplyWifiConfig(
                    NetworkConfig.RespApplyWifiConfig.newBuilder().setStatus(Constants.Status.Success),
                )
            }
            NetworkConfig.NetworkConfigPayload.PayloadCase.CMD_GET_WIFI_STATUS ->
                response.setMsg(NetworkConfig.NetworkConfigMsgType.TypeRespGetWifiStatus).setRespGetWifiStatus(status())
            else -> throw IllegalArgumentException("Not a request: ${request.msg}")
        }
        return response.build().toByteArray()
    }

    /** Disconnected before an apply, Connecting at the first ask after it, then the outcome. */
    private fun status(): NetworkConfig.RespGetWifiStatus.Builder {
        val status = NetworkConfig.RespGetWifiStatus.newBuilder().setStatus(Constants.Status.Success)
        val asks = statusAsks ?: return status.setWifiStaState(NetworkConstants.WifiStationState.Disconnected)
        statusAsks = asks + 1
        if (asks == 0) return status.setWifiStaState(NetworkConstants.WifiStationState.Connecting)
        val network = networks().firstOrNull { ByteString.copyFromUtf8(it.SSID.orEmpty()) == ssid }
            ?: return status.setWifiStaState(NetworkConstants.WifiStationState.ConnectionFailed)
                .setWifiFailReason(NetworkConstants.WifiConnectFailedReason.WifiNetworkNotFound)
        return status.setWifiStaState(NetworkConstants.WifiStationState.Connected).setWifiConnected(
            NetworkConstants.WifiConnectedState.newBuilder()
                .setSsid(ssid)
                .setIp4Addr(ipAddress)
                .setChannel(channel(network.frequency))
                .setAuthMode(authMode(network)),
        )
    }

    @Suppress("DEPRECATION")
    private fun networks(): List<ScanResult> =
        context.getSystemService(WifiManager::class.java)?.scanResults.orEmpty()

    private fun channel(frequency: Int) = when (frequency) {
        2484 -> 14
        in 2412..2472 -> (frequency - 2407) / 5
        else -> (frequency - 5000) / 5
    }

    /** The auth mode that the network's capabilities, such as `[WPA2-PSK-CCMP][ESS]`, name. */
    private fun authMode(network: ScanResult): NetworkConstants.WifiAuthMode {
        val capabilities = network.capabilities.orEmpty()
        return when {
            "SAE" in capabilities && "PSK" in capabilities -> NetworkConstants.WifiAuthMode.WPA2_WPA3_PSK
            "SAE" in capabilities -> NetworkConstants.WifiAuthMode.WPA3_PSK
            "EAP" in capabilities -> NetworkConstants.WifiAuthMode.WPA2_ENTERPRISE
            "WPA-PSK" in capabilities && "WPA2-PSK" in capabilities -> NetworkConstants.WifiAuthMode.WPA_WPA2_PSK
            "WPA2-PSK" in capabilities || "RSN-PSK" in capabilities -> NetworkConstants.WifiAuthMode.WPA2_PSK
            "WPA-PSK" in capabilities -> NetworkConstants.WifiAuthMode.WPA_PSK
            "WEP" in capabilities -> NetworkConstants.WifiAuthMode.WEP
            else -> NetworkConstants.WifiAuthMode.Open
        }
    }
}
