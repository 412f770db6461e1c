// Part of the small replacement for the Espressif provisioning library: posted on EventBus's default
// bus when the link to a device changes. Event type 1 means connected.
package com.espressif.provisioning

class DeviceConnectionEvent(val eventType: Short)
