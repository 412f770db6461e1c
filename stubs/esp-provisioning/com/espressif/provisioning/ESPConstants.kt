// Part of the small replacement for the Espressif provisioning library (not served by any reachable
// registry): the constants that the app and this replacement use.
package com.espressif.provisioning

object ESPConstants {
    enum class TransportType { TRANSPORT_BLE }

    enum class SecurityType { SECURITY_1, SECURITY_2 }

    enum class ProvisionFailureReason { AUTH_FAILED, NETWORK_NOT_FOUND }
}
