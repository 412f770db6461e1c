// Part of the small replacement for the Espressif provisioning library: the Bluetooth LE search,
// a real scan through Android's BluetoothLeScanner.
package com.espressif.provisioning

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.espressif.provisioning.listeners.BleScanListener

/**
 * A Bluetooth LE scan started here runs until stopBleScan or the next search, and never calls
 * scanCompleted. In the Espressif library, the scan stops by itself after a timeout and then
 * reports scanCompleted.
 */
class ESPProvisionManager private constructor(private val context: Context) {
    companion object {
        private var instance: ESPProvisionManager? = null

        /** One manager per application. */
        @JvmStatic
        fun getInstance(context: Context): ESPProvisionManager =
            instance?.takeIf { it.context === context.applicationContext }
                ?: ESPProvisionManager(context.applicationContext).also { instance = it }
    }

    private var scanner: BluetoothLeScanner? = null
    private var callback: ScanCallback? = null

    fun searchBleEspDevices(listener: BleScanListener) = search(null, listener)

    /** Only devices whose advertised name starts with [prefix] are reported. */
    fun searchBleEspDevices(prefix: String, listener: BleScanListener) = search(prefix, listener)

    private fun search(prefix: String?, listener: BleScanListener) {
        stopBleScan()
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        val scanner = adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            Handler(Looper.getMainLooper()).post { listener.scanStartFailed() }
            return
        }
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val name = result.scanRecord?.deviceName
                if (prefix == null || name?.startsWith(prefix) == true) listener.onPeripheralFound(result.device, result)
            }

            override fun onScanFailed(errorCode: Int) =
                listener.onFailure(IllegalStateException("Bluetooth LE scan failed with error $errorCode"))
        }
        this.scanner = scanner
        this.callback = callback
        scanner.startScan(callback)
    }

    fun stopBleScan() {
        callback?.let { scanner?.stopScan(it) }
        scanner = null
        callback = null
    }
}
