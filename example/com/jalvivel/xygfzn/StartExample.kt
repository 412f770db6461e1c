// The start (README): Robolectric, Android's host here, builds MainActivity from the manifest, and
// this example plays the Dart side, printing each call and its reply.
package com.jalvivel.xygfzn

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs under Robolectric, so Host can build MainActivity from the manifest inside an ordinary
 * JUnit test.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val host = Host()
        // Prints each call with its reply as Reply.toString renders it, then hands the reply back
        // so it can be read later.
        fun show(call: String, reply: Reply) = reply.also { println("$call -> $it") }

        show("app version", host.app("version"))
        show("app openUpdate", host.app("openUpdate", "https://example.com/app-release.apk"))
        // The intent that openUpdate started, which Robolectric records instead of opening a
        // browser.
        println("  started: ${shadowOf(host.activity).nextStartedActivity}")
        show("provisioning permissionMode", host.provisioning("permissionMode"))

        host.bluetoothOn()
        host.networks("HomeNet" to 2437)
        // A scan answers only after 10 s, so this reply is still open when it is printed.
        val scan = show("provisioning scan (started)", host.provisioning("scan", mapOf<String, Any>()))
        host.advertise("24:0A:C4:00:00:01", "XYG_860123456789012", listOf("021a9004-0382-4aea-bff4-6b3f1c5adfb4"), -48)
        // Moves the main looper's clock past the scan window, so the earlier scan reply gets its
        // device list.
        host.idle(10)
        show("provisioning scan (after 10 s)", scan)
        // The token and name from the scan are what connect must present.
        val device = (scan.value as List<*>).first() as Map<*, *>

        show("provisioning connect", host.provisioning("connect", mapOf(
            "token" to device["token"],
            "name" to device["name"],
            "username" to "wifiprov",
            "pop" to "abcd1234",
        )))
        show("provisioning wifiScan", host.provisioning("wifiScan"))
        show("provisioning provision", host.provisioning("provision", mapOf("ssid" to "HomeNet", "password" to "secret-pass")))
        // Destroying the activity also ends any provisioning work that is still pending.
        host.controller.destroy()
    }
}
