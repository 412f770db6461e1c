/*
 * Checks BleWifiProtocol's pure rules without Android: IMEI names, Wi-Fi credential limits, which
 * security versions a device may offer, and how a Wi-Fi status reply becomes a receipt. status
 * builds a RespGetWifiStatus payload for one station state, and connected adds the connected
 * details. refusal expects connectedReceipt to throw IllegalArgumentException and returns its
 * message for comparison.
 */
package com.jalvivel.xygfzn

import com.google.protobuf.ByteString

import espressif.Constants
import espressif.NetworkConfig
import espressif.NetworkConstants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BleWifiProtocolTest {
    private fun status(
        state: NetworkConstants.WifiStationState,
        build: NetworkConfig.RespGetWifiStatus.Builder.() -> Unit = {},
    ) = NetworkConfig.NetworkConfigPayload.newBuilder()
        .setMsg(NetworkConfig.NetworkConfigMsgType.TypeRespGetWifiStatus)
        .setRespGetWifiStatus(NetworkConfig.RespGetWifiStatus.newBuilder().setWifiStaState(state).apply(build))
        .build()

    /**
     * The defaults make a receipt that passes: SSID HomeNet, a private address and channel 6.
     */
    private fun connected(ssid: String = "HomeNet", ip: String = "192.168.1.57", channel: Int = 6) =
        status(NetworkConstants.WifiStationState.Connected) {
            setWifiConnected(
                NetworkConstants.WifiConnectedState.newBuilder()
                    .setSsid(ByteString.copyFromUtf8(ssid)).setIp4Addr(ip).setChannel(channel),
            )
        }

    private fun refusal(payload: NetworkConfig.NetworkConfigPayload) =
        assertThrows(IllegalArgumentException::class.java) { BleWifiProtocol.connectedReceipt(payload, "HomeNet") }.message

    @Test
    fun imeiIsFifteenDigits() {
        assertTrue(BleWifiProtocol.isImei("860123456789012"))
        // Fourteen digits fail, and so do fifteen characters that include a letter.
        assertFalse(BleWifiProtocol.isImei("86012345678901"))
        assertFalse(BleWifiProtocol.isImei("86012345678901A"))
    }

    @Test
    fun credentialsCountSsidBytesAndPrintablePassword() {
        // The SSID is counted in UTF-8 bytes. Each 家 takes three, so ten make 30 bytes and pass,
        // while eleven make 33 and fail.
        assertTrue(BleWifiProtocol.validCredentials("家".repeat(10), "12345678"))
        assertFalse(BleWifiProtocol.validCredentials("家".repeat(11), "12345678"))
        assertFalse(BleWifiProtocol.validCredentials("", "12345678"))
        // Passwords of 7 characters, of 64 characters, or with a newline are refused, while 8
        // printable characters pass.
        assertFalse(BleWifiProtocol.validCredentials("HomeNet", "1234567"))
        assertFalse(BleWifiProtocol.validCredentials("HomeNet", "a".repeat(64)))
        assertFalse(BleWifiProtocol.validCredentials("HomeNet", "1234567\n"))
    }

    @Test
    fun securityIsVersionOneWithoutPopLocallyElseVersionTwoWithPop() {
        // With the first argument true, only version 1 passes, with the third argument true and
        // the fourth 0. With the first argument false, only version 2 passes, with the third
        // argument false, here alongside 3 as the fourth.
        assertTrue(BleWifiProtocol.acceptsSecurity(true, 1, true, 0))
        assertFalse(BleWifiProtocol.acceptsSecurity(true, 1, true, 1))
        assertFalse(BleWifiProtocol.acceptsSecurity(true, 1, false, 0))
        assertFalse(BleWifiProtocol.acceptsSecurity(true, 2, true, 0))
        assertTrue(BleWifiProtocol.acceptsSecurity(false, 2, false, 3))
        assertFalse(BleWifiProtocol.acceptsSecurity(false, 2, true, 0))
        assertFalse(BleWifiProtocol.acceptsSecurity(false, 1, false, 0))
    }

    @Test
    fun connectedReceiptGivesSsidAndIp() {
        assertEquals(
            mapOf("wifiConnected" to true, "ssid" to "HomeNet", "ip" to "192.168.1.57"),
            BleWifiProtocol.connectedReceipt(connected(), "HomeNet"),
        )
    }

    @Test
    fun stillConnectingAsksAgain() {
        // Null rather than an error tells the caller to ask for the status again, both while
        // connecting and when disconnected.
        assertNull(BleWifiProtocol.connectedReceipt(status(NetworkConstants.WifiStationState.Connecting), "HomeNet"))
        assertNull(BleWifiProtocol.connectedReceipt(status(NetworkConstants.WifiStationState.Disconnected), "HomeNet"))
    }

    @Test
    fun failuresNameTheirReason() {
        val failed = NetworkConstants.WifiStationState.ConnectionFailed
        assertEquals("Wi-Fi 认证失败，请检查密码", refusal(status(failed) { wifiFailReason = NetworkConstants.WifiConnectFailedReason.AuthError }))
        assertEquals(
            "设备未找到该 Wi-Fi，请检查距离和 2.4GHz 设置",
            refusal(status(failed) { wifiFailReason = NetworkConstants.WifiConnectFailedReason.WifiNetworkNotFound }),
        )
        // A failure without a reason gets the general failure message.
        assertEquals("设备连接 Wi-Fi 失败", refusal(status(failed)))
        // The state is set by its raw number, which is expected to be read as an unknown state.
        val unknown = NetworkConfig.NetworkConfigPayload.newBuilder()
            .setMsg(NetworkConfig.NetworkConfigMsgType.TypeRespGetWifiStatus)
            .setRespGetWifiStatus(NetworkConfig.RespGetWifiStatus.newBuilder().setWifiStaStateValue(9))
            .build()
        assertEquals("设备返回未知联网状态", refusal(unknown))
    }

    @Test
    fun badRepliesAreRefused() {
        // A payload of another message type and the empty default payload are both invalid
        // receipts.
        assertEquals("设备联网回执无效", refusal(connected().toBuilder().setMsg(NetworkConfig.NetworkConfigMsgType.TypeRespSetWifiConfig).build()))
        assertEquals("设备联网回执无效", refusal(NetworkConfig.NetworkConfigPayload.getDefaultInstance()))
        // A status other than Success is refused, even while the state is still connecting.
        assertEquals("设备无法查询联网状态", refusal(status(NetworkConstants.WifiStationState.Connecting) { status = Constants.Status.InternalError }))
        assertEquals("设备尚未返回完整联网信息", refusal(status(NetworkConstants.WifiStationState.Connected)))
    }

    @Test
    fun connectedNeedsSameSsidTwoPointFourGhzAndUsableIp() {
        val mismatch = "设备返回的 Wi-Fi 名称、IP 或 2.4GHz 信道不匹配，结果未确认"
        assertEquals(mismatch, refusal(connected(ssid = "Other")))
        // Channel 36 lies outside the 2.4 GHz band and channel 0 is no channel, so both are
        // refused. Channel 14 passes below.
        assertEquals(mismatch, refusal(connected(channel = 36)))
        assertEquals(mismatch, refusal(connected(channel = 0)))
        // A loopback, a link-local, a multicast and a 0.x address are each refused, as are three
        // parts, an octet above 255 and letters.
        for (ip in listOf("127.0.0.1", "169.254.1.2", "224.0.0.1", "0.1.2.3", "192.168.1", "192.168.1.256", "a.b.c.d")) {
            assertEquals(ip, mismatch, refusal(connected(ip = ip)))
        }
        assertEquals("10.0.0.2", BleWifiProtocol.connectedReceipt(connected(ip = "10.0.0.2", channel = 14), "HomeNet")!!["ip"])
    }
}
