// Part of the small replacement for the Espressif provisioning library: the device's Wi-Fi scan.
package com.espressif.provisioning.listeners

import com.espressif.provisioning.WiFiAccessPoint

interface WiFiScanListener {
    fun onWifiListReceived(wifiList: ArrayList<WiFiAccessPoint>)
    fun onWiFiScanFailed(e: Exception)
}
