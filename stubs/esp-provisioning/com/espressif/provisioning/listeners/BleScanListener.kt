// Part of the small replacement for the Espressif provisioning library: Bluetooth LE search callbacks.
package com.espressif.provisioning.listeners

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult

interface BleScanListener {
    /** No Bluetooth adapter, or Bluetooth is off. */
    fun scanStartFailed()
    fun onPeripheralFound(device: BluetoothDevice, scanResult: ScanResult)
    fun scanCompleted()
    fun onFailure(e: Exception)
}
