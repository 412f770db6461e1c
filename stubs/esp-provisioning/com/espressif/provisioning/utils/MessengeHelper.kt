// Part of the small replacement for the Espressif provisioning library: encodes the Wi-Fi
// configuration requests as espressif.NetworkConfig.NetworkConfigPayload bytes.
package com.espressif.provisioning.utils

import com.google.protobuf.ByteString

import espressif.NetworkConfig

object MessengeHelper {
    @JvmStatic
    fun prepareWiFiConfigMsg(ssid: String, passphrase: String): ByteArray = NetworkConfig.NetworkConfigPayload.newBuilder()
        .setMsg(NetworkConfig.NetworkConfigMsgType.TypeCmdSetWifiConfig)
        .setCmdSetWifiConfig(
            NetworkConfig.CmdSetWifiConfig.newBuilder()
                .setSsid(ByteString.copyFromUtf8(ssid))
                .setPassphrase(ByteString.copyFromUtf8(passphrase)),
        )
        .build().toByteArray()

    @JvmStatic
    fun prepareApplyWiFiConfigMsg(): ByteArray = NetworkConfig.NetworkConfigPayload.newBuilder()
        .setMsg(NetworkConfig.NetworkConfigMsgType.TypeCmdApplyWifiConfig)
        .setCmdApplyWifiConfig(NetworkConfig.CmdApplyWifiConfig.getDefaultInstance())
        .build().toByteArray()

    @JvmStatic
    fun prepareGetWiFiConfigStatusMsg(): ByteArray = NetworkConfig.NetworkConfigPayload.newBuilder()
        .setMsg(NetworkConfig.NetworkConfigMsgType.TypeCmdGetWifiStatus)
        .setCmdGetWifiStatus(NetworkConfig.CmdGetWifiStatus.getDefaultInstance())
        .build().toByteArray()
}
