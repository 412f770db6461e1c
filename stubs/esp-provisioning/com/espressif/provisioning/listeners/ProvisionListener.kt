// Part of the small replacement for the Espressif provisioning library: the steps of provisioning.
package com.espressif.provisioning.listeners

import com.espressif.provisioning.ESPConstants

interface ProvisionListener {
    fun createSessionFailed(e: Exception)
    fun wifiConfigSent()
    fun wifiConfigFailed(e: Exception)
    fun wifiConfigApplied()
    fun wifiConfigApplyFailed(e: Exception)
    fun provisioningFailedFromDevice(failureReason: ESPConstants.ProvisionFailureReason)
    fun deviceProvisioningSuccess()
    fun onProvisioningFailed(e: Exception)
}
