// Part of the small replacement for the Espressif provisioning library: one device reached over
// Bluetooth LE. The far end is the plain stand-in in device/StandInDevice.kt. Every answer comes
// later on the main looper, as from a radio, never inside the call that asked.
package com.espressif.provisioning

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.espressif.provisioning.device.StandInDevice
import com.espressif.provisioning.listeners.ProvisionListener
import com.espressif.provisioning.listeners.ResponseListener
import com.espressif.provisioning.listeners.WiFiScanListener
import com.espressif.provisioning.utils.MessengeHelper

import espressif.Constants
import espressif.NetworkConfig
import espressif.NetworkConstants

import org.greenrobot.eventbus.EventBus

/**
 * The transport type is ignored here, and every exchange goes to an in-process StandInDevice. The
 * Espressif library instead builds a BLE or SoftAP transport from that type.
 */
class ESPDevice(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") transportType: ESPConstants.TransportType,
    private val securityType: ESPConstants.SecurityType,
) {
    private companion object {
        const val CONFIG_ENDPOINT = "prov-config"
    }

    private val main = Handler(Looper.getMainLooper())
    private var userName = ""
    private var proofOfPossession = ""
    private var link: StandInDevice? = null

    /** The device's version JSON, read when the link opens. */
    var versionInfo: String? = null
        private set

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun setProofOfPossession(pop: String) {
        proofOfPossession = pop
    }

    /**
     * Both arguments are ignored here, unlike the library, which opens a GATT connection to that
     * device and service. The connected event comes on the next main-looper turn, and a later
     * connect or disconnectDevice before then suppresses it.
     */
    fun connectBLEDevice(bluetoothDevice: BluetoothDevice, primaryServiceUuid: String) {
        val device = StandInDevice(context, securityType)
        link = device
        main.post {
            if (link !== device) return@post
            versionInfo = device.versionInfo
            EventBus.getDefault().post(DeviceConnectionEvent(1))
        }
    }

    fun initSession(listener: ResponseListener) = answer(listener::onFailure) {
        if (it.opensSession(securityType, userName, proofOfPossession)) listener.onSuccess(null)
        else listener.onFailure(SecurityException("The device refused the session"))
    }

    fun scanNetworks(listener: WiFiScanListener) = answer(listener::onWiFiScanFailed) {
        listener.onWifiListReceived(it.accessPoints())
    }

    fun sendDataToCustomEndPoint(path: String, data: ByteArray, listener: ResponseListener) =
        request(listener::onFailure, { it.receive(path, data) }, listener::onSuccess)

    /** Sends the configuration, applies it, then asks for the status until the device settles. */
    fun provision(ssid: String, passphrase: String, listener: ProvisionListener) =
        configRequest(MessengeHelper.prepareWiFiConfigMsg(ssid, passphrase), listener::wifiConfigFailed) {
            if (it.respSetWifiConfig.status != Constants.Status.Success) {
                return@configRequest listener.wifiConfigFailed(IllegalStateException("The device refused the configuration"))
            }
            listener.wifiConfigSent()
            configRequest(MessengeHelper.prepareApplyWiFiConfigMsg(), listener::wifiConfigApplyFailed) { applied ->
                if (applied.respApplyWifiConfig.status != Constants.Status.Success) {
                    return@configRequest listener.wifiConfigApplyFailed(IllegalStateException("The device did not apply the configuration"))
                }
                listener.wifiConfigApplied()
                pollStatus(listener)
            }
        }

    private fun pollStatus(listener: ProvisionListener) {
        configRequest(MessengeHelper.prepareGetWiFiConfigStatusMsg(), listener::onProvisioningFailed) {
            val status = it.respGetWifiStatus
            when (status.wifiStaState) {
                NetworkConstants.WifiStationState.Connected -> listener.deviceProvisioningSuccess()
                NetworkConstants.WifiStationState.ConnectionFailed -> listener.provisioningFailedFromDevice(
                    if (status.wifiFailReason == NetworkConstants.WifiConnectFailedReason.AuthError) {
                        ESPConstants.ProvisionFailureReason.AUTH_FAILED
                    } else ESPConstants.ProvisionFailureReason.NETWORK_NOT_FOUND,
                )
                else -> pollStatus(listener)
            }
        }
    }

    private fun configRequest(
        data: ByteArray,
        fail: (Exception) -> Unit,
        accept: (NetworkConfig.NetworkConfigPayload) -> Unit,
    ) = request(fail, { NetworkConfig.NetworkConfigPayload.parseFrom(it.receive(CONFIG_ENDPOINT, data)) }, accept)

    /** One exchange with the device: what [exchange] throws goes to [fail], its answer to [accept]. */
    private fun <T> request(fail: (Exception) -> Unit, exchange: (StandInDevice) -> T, accept: (T) -> Unit) = answer(fail) {
        val response = try {
            exchange(it)
        } catch (error: Exception) {
            return@answer fail(error)
        }
        accept(response)
    }

    fun disconnectDevice() {
        link = null
    }

    /** Runs [work] against the device later; without a link the request fails. */
    private fun answer(fail: (Exception) -> Unit, work: (StandInDevice) -> Unit) {
        main.post { link?.let(work) ?: fail(IllegalStateException("Not connected to the device")) }
    }
}
