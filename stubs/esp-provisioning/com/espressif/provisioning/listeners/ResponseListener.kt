// Part of the small replacement for the Espressif provisioning library: the answer to one request.
package com.espressif.provisioning.listeners

interface ResponseListener {
    fun onSuccess(returnData: ByteArray?)
    fun onFailure(e: Exception)
}
