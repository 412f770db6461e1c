/*
 * Drives the app channel of a Robolectric-built MainActivity through Host and checks the replies:
 * picking an avatar with the system photo picker, cropping it, opening update links and reading
 * the version. Picker tests answer the started activity-for-result intent with a file in the cache
 * dir. They then wait with Host.await, since the picture is handled off the main thread and
 * answered back through it. Replies that carry pictures must be JPEG and are decoded to check
 * their size and colour.
 */
package com.jalvivel.xygfzn

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.File

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppChannelTest {
    private val host = Host()

    @After
    fun close() {
        // Some tests destroy the activity themselves, so it is destroyed here only when they have
        // not.
        if (!host.activity.isDestroyed) host.controller.destroy()
    }

    /** A picture whose left half is [left] (red unless given) and right half blue. */
    private fun image(width: Int, height: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, left: Int = Color.RED): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Columns below width / 2 take the left colour. For width 3000, columns 0 to 1499 are left
        // and 1500 to 2999 are blue.
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, if (x < width / 2) left else Color.BLUE)
        return ByteArrayOutputStream().also { bitmap.compress(format, 90, it) }.toByteArray()
    }

    private fun decode(bytes: Any?): Bitmap {
        bytes as ByteArray
        // FF D8 is the JPEG start-of-image marker, so every checked reply must be JPEG, whatever
        // format went in.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), bytes.copyOf(2))
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun isBlue(pixel: Int) = Color.blue(pixel) > 200 && Color.red(pixel) < 50

    /** Answers the open picker with [bytes], or cancels it when null. */
    private fun pick(bytes: ByteArray?, reply: Reply = host.app("pickAvatar")): Reply {
        // Takes the intent that the pending pickAvatar started, so the result goes back to the
        // request that opened the picker.
        val started = shadowOf(host.activity).nextStartedActivityForResult.intent
        val data = bytes?.let { Intent().setData(Uri.fromFile(File(host.activity.cacheDir, "picked").apply { writeBytes(it) })) }
        // Null bytes give RESULT_CANCELED with no data. Otherwise the file's URI comes back with
        // RESULT_OK.
        shadowOf(host.activity).receiveResult(started, if (bytes == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        return host.await(reply)
    }

    private fun crop(arguments: Map<String, Any?>) = host.await(host.app("cropAvatar", arguments))

    @Test
    fun pickAvatarOpensThePhotoPickerAndGivesAJpegPreview() {
        val reply = host.app("pickAvatar")
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(host.activity).peekNextStartedActivityForResult().intent.action)
        // A second pick while the first picker is open is refused with BUSY.
        assertEquals("BUSY", host.app("pickAvatar").code)

        val preview = decode(pick(image(3000, 1000, left = Color.TRANSPARENT), reply).value)
        // The 3000 x 1000 source is scaled to a preview 2048 wide. 1000 * 2048 / 3000 = 682.67,
        // which is expected as 683.
        assertEquals(2048, preview.width)
        assertEquals(683, preview.height)
        // x 2000 lies past the preview's middle at 1024, so it is in the blue half.
        assertTrue(isBlue(preview.getPixel(2000, 300)))
        // A transparent part comes out white, not black.
        assertTrue(Color.red(preview.getPixel(100, 300)) > 200 && Color.green(preview.getPixel(100, 300)) > 200)
    }

    @Test
    fun pickAvatarAnswersNullWhenCancelledOrClosed() {
        val cancelled = pick(null)
        assertTrue(cancelled.answered)
        assertNull(cancelled.value)

        val open = host.app("pickAvatar")
        // Destroying the activity while the picker is open must still answer the call, with null.
        host.controller.destroy()
        assertTrue(open.answered)
        assertNull(open.value)
    }

    @Test
    fun pickAvatarRefusesWhatIsNoImageAndAMissingPicker() {
        assertEquals("AVATAR_IMAGE", pick("not an image".toByteArray()).code)

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity handles. The channel must turn this into PICKER_UNAVAILABLE.
        shadowOf(host.activity.application).checkActivities(true)
        assertEquals("PICKER_UNAVAILABLE", host.app("pickAvatar").code)
    }

    @Test
    fun cropAvatarGivesTheSquareAtMost384Pixels() {
        val source = image(1000, 600, Bitmap.CompressFormat.JPEG)
        // The square from x 500 to 1000 and y 50 to 550 fits the 1000 x 600 source and lies wholly
        // in its blue half. At 500 pixels it is scaled down to 384.
        val large = decode(crop(mapOf("source" to source, "left" to 500, "top" to 50, "size" to 500)).value)
        assertEquals(384, large.width)
        assertEquals(384, large.height)
        assertTrue(isBlue(large.getPixel(10, 10)))

        // A 100-pixel square stays 100 wide, so it is not scaled up, and its bytes stay within
        // 131072.
        val small = crop(mapOf("source" to source, "left" to 0, "top" to 0, "size" to 100)).value as ByteArray
        assertTrue(small.size <= 131_072)
        assertEquals(100, decode(small).width)
    }

    @Test
    fun cropAvatarRefusesBadBoundsAndBytes() {
        val source = image(1000, 600, Bitmap.CompressFormat.JPEG)
        // 600 + 500 = 1100 runs past the width of 1000, and 200 + 500 = 700 runs past the height
        // of 600. A missing size and bytes that are no image get the same AVATAR_CROP error.
        assertEquals("AVATAR_CROP", crop(mapOf("source" to source, "left" to 600, "top" to 0, "size" to 500)).code)
        assertEquals("AVATAR_CROP", crop(mapOf("source" to source, "left" to 0, "top" to 200, "size" to 500)).code)
        assertEquals("AVATAR_CROP", crop(mapOf("source" to source, "left" to 0, "top" to 0)).code)
        assertEquals("AVATAR_CROP", crop(mapOf("source" to "no image".toByteArray(), "left" to 0, "top" to 0, "size" to 1)).code)
    }

    @Test
    fun openUpdateStartsABrowserViewOfHttpsLinks() {
        assertNull(host.app("openUpdate", "https://example.com/app.apk").code)
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/app.apk", started.dataString)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun openUpdateRefusesOtherLinksAndAMissingBrowser() {
        // A plain http link, a link without a host, one with user info, and null are each refused.
        for (link in listOf("http://example.com/app.apk", "https:///app.apk", "https://user@example.com/app.apk", null)) {
            assertEquals("$link", "INVALID_URL", host.app("openUpdate", link).code)
        }
        shadowOf(host.activity.application).checkActivities(true)
        assertEquals("NO_BROWSER", host.app("openUpdate", "https://example.com/app.apk").code)
    }

    @Test
    fun versionComesFromTheManifest() {
        // Expects the manifest's versionName and versionCode, with the code given as a Long.
        assertEquals(mapOf("versionName" to "1.0.0", "versionCode" to 1L), host.app("version").value)
    }

    @Test
    fun otherMethodsAreNotImplemented() {
        assertEquals("notImplemented", host.app("missing").code)
        assertEquals("notImplemented", host.provisioning("missing").code)
    }
}
