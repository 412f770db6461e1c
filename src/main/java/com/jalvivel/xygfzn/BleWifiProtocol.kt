/*
 * Holds pure checks for BLE Wi-Fi provisioning that uses Espressif protobuf messages. It validates
 * a device ID, the credentials and the security settings a device reports, and reads a Wi-Fi
 * status response into a receipt map. connectedReceipt returns null while the connection is not
 * yet settled. Failures throw IllegalArgumentException carrying a user-facing message.
 */
package com.jalvivel.xygfzn

import espressif.Constants
import espressif.NetworkConfig
import espressif.NetworkConstants

object BleWifiProtocol {
    const val SERVICE = "b4f10000-7c2a-4f8d-a9e1-6d3058b2c047"

    fun isImei(value: String) = value.length == 15 && value.all { it in '0'..'9' }
    fun validCredentials(ssid: String, password: String) =
        ssid.toByteArray(Charsets.UTF_8).size in 1..32 && password.length in 8..63 && password.all { it.code in 32..126 }
    fun acceptsSecurity(local: Boolean, version: Int, noPop: Boolean, patch: Int) =
        if (local) version == 1 && noPop && patch == 0 else version == 2 && !noPop

    fun connectedReceipt(payload: NetworkConfig.NetworkConfigPayload, ssid: String): Map<String, Any>? {
        // require throws IllegalArgumentException with this message when the payload is not a
        // status response.
        require(payload.hasRespGetWifiStatus() && payload.msg == NetworkConfig.NetworkConfigMsgType.TypeRespGetWifiStatus) { "设备联网回执无效" }
        val status = payload.respGetWifiStatus
        require(status.status == Constants.Status.Success) { "设备无法查询联网状态" }
        return when (status.wifiStaState) {
            NetworkConstants.WifiStationState.Connecting,
            NetworkConstants.WifiStationState.Disconnected -> null
            // The fail reason is read only when present; otherwise the generic failure message is
            // used.
            NetworkConstants.WifiStationState.ConnectionFailed -> throw IllegalArgumentException(when (if (status.hasWifiFailReason()) status.wifiFailReason else null) {
                NetworkConstants.WifiConnectFailedReason.AuthError -> "Wi-Fi 认证失败，请检查密码"
                NetworkConstants.WifiConnectFailedReason.WifiNetworkNotFound -> "设备未找到该 Wi-Fi，请检查距离和 2.4GHz 设置"
                else -> "设备连接 Wi-Fi 失败"
            })
            NetworkConstants.WifiStationState.Connected -> {
                require(status.hasWifiConnected()) { "设备尚未返回完整联网信息" }
                val info = status.wifiConnected
                val octets = info.ip4Addr.split('.').map(String::toIntOrNull)
                // Usable unicast IPv4 only: no loopback, link-local or class D/E addresses
                val valid = info.ssid.toStringUtf8() == ssid && info.channel in 1..14 && octets.size == 4 &&
                    octets.all { it in 0..255 } && octets[0] in 1..223 && octets[0] != 127 &&
                    !(octets[0] == 169 && octets[1] == 254)
                require(valid) { "设备返回的 Wi-Fi 名称、IP 或 2.4GHz 信道不匹配，结果未确认" }
                // The receipt echoes the requested SSID and the IP string exactly as the device
                // reported it.
                mapOf("wifiConnected" to true, "ssid" to ssid, "ip" to info.ip4Addr)
            }
            else -> throw IllegalArgumentException("设备返回未知联网状态")
        }
    }
}
