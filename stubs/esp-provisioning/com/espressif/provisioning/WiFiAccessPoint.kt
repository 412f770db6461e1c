// Part of the small replacement for the Espressif provisioning library: a Wi-Fi network that the
// device sees. `security` is the espressif.NetworkConstants.WifiAuthMode number.
package com.espressif.provisioning

class WiFiAccessPoint(val wifiName: String, val rssi: Int, val security: Int)
