/*
 * Lets a Flutter method channel pick an image from the system picker, turn it into a bounded JPEG
 * preview, and then crop a square from that preview into a small avatar JPEG. pick stores the
 * pending Result and launches a picker, and the host activity must forward its activity result to
 * onResult. Decoding and encoding run on one background thread, and replies are sent on the UI
 * thread. crop takes coordinates in the preview's pixel space, since croppedJpeg checks them
 * against the decoded preview size. close answers any pending pick with null and stops the worker.
 */
package com.jalvivel.xygfzn

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import io.flutter.plugin.common.MethodChannel

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.roundToInt

class AvatarPicker(private val activity: Activity) {
    private companion object {
        const val REQUEST_CODE = 3172
        const val PREVIEW_EDGE = 2048
        const val MAX_BYTES = 131_072
        const val MAX_PREVIEW_BYTES = 8_388_608
    }

    /**
     * Only one pick may be outstanding at a time; onResult and close clear it, and pick answers
     * BUSY while it is set.
     */
    private var pending: MethodChannel.Result? = null
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()

    fun pick(reply: MethodChannel.Result) {
        if (pending != null) return reply.error("BUSY", "正在选择头像", null)
        val documents = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        // On API 33 and above the photo picker is tried first, and documents stays as the fallback
        // if no activity handles it.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*")
        } else documents
        // Set before launching so a later result finds it, and cleared again if neither picker can
        // be started.
        pending = reply
        try {
            activity.startActivityForResult(intent, REQUEST_CODE)
        } catch (_: ActivityNotFoundException) {
            try {
                activity.startActivityForResult(documents, REQUEST_CODE)
            } catch (_: ActivityNotFoundException) {
                pending = null
                reply.error("PICKER_UNAVAILABLE", "无法打开系统相册", null)
            }
        }
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        // A result that arrives with no pending call, for example after close, is ignored.
        val reply = pending ?: return
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) {
            pending = null
            return reply.success(null)
        }
        worker.execute {
            val preview = runCatching { preview(uri) }.getOrNull()
            activity.runOnUiThread {
                // If close ran, or a newer pick replaced the call during decoding, the stale reply
                // is dropped so no Result is answered twice.
                if (pending !== reply) return@runOnUiThread
                pending = null
                if (preview == null) reply.error("AVATAR_IMAGE", "无法读取这张图片，请选择其他图片", null)
                else reply.success(preview)
            }
        }
    }

    private fun preview(uri: Uri): ByteArray {
        val source = ImageDecoder.createSource(activity.contentResolver, uri)
        val bitmap = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
            val width = info.size.width
            val height = info.size.height
            // Rejects sides over 16,384 px or more than 64 million pixels; the thrown exception is
            // caught by runCatching in onResult and reported as AVATAR_IMAGE.
            require(width in 1..16_384 && height in 1..16_384 && width.toLong() * height <= 64_000_000)
            // The image is only ever shrunk: 4000x3000 gets scale 2048/4000 = 0.512 and a
            // 2048x1536 target, while 1000x800 keeps scale 1.0.
            val scale = minOf(1.0, PREVIEW_EDGE.toDouble() / maxOf(width, height))
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            decoder.setTargetSize(maxOf(1, (width * scale).roundToInt()), maxOf(1, (height * scale).roundToInt()))
            // JPEG has no alpha: transparent pixels are put on white, as in croppedJpeg, not left black.
            decoder.setPostProcessor { canvas -> canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER); PixelFormat.OPAQUE }
        }
        return try {
            ByteArrayOutputStream().use { output ->
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output))
                // Caps the preview at 8 MiB, the same limit crop checks on its input.
                check(output.size() in 1..MAX_PREVIEW_BYTES)
                output.toByteArray()
            }
        } finally { bitmap.recycle() }
    }

    fun crop(source: ByteArray?, left: Int?, top: Int?, size: Int?, reply: MethodChannel.Result) {
        // Cheap range checks run before a worker task is queued, and the exact fit is checked
        // later against the decoded size.
        if (source == null || source.size !in 1..MAX_PREVIEW_BYTES || left == null || top == null || size == null ||
            left !in 0 until PREVIEW_EDGE || top !in 0 until PREVIEW_EDGE || size !in 1..PREVIEW_EDGE) {
            return reply.error("AVATAR_CROP", "无法裁剪头像，请重新选择图片", null)
        }
        worker.execute {
            val crop = runCatching { croppedJpeg(source, left, top, size) }.getOrNull()
            activity.runOnUiThread {
                if (crop == null) reply.error("AVATAR_CROP", "无法裁剪头像，请重新选择图片", null)
                else reply.success(crop)
            }
        }
    }

    private fun croppedJpeg(bytes: ByteArray, left: Int, top: Int, size: Int): ByteArray {
        val buffer = ByteBuffer.wrap(bytes)
        val original = ImageDecoder.decodeBitmap(ImageDecoder.createSource(buffer)) { decoder, info, _ ->
            require(info.size.width in 1..PREVIEW_EDGE && info.size.height in 1..PREVIEW_EDGE)
            // For example, with a 2048x1536 preview, left 600, top 200 and size 1400 fails because
            // 200 + 1400 > 1536.
            require(left + size <= info.size.width && top + size <= info.size.height)
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            decoder.setCrop(Rect(left, top, left + size, top + size))
        }
        // The output is at most 384 px square, and smaller crops keep their size instead of being
        // enlarged.
        val edge = minOf(size, 384)
        val scaled = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888)
        return try {
            // White is painted first, so transparent pixels end up white in the JPEG.
            Canvas(scaled).apply { drawColor(Color.WHITE) }.drawBitmap(
                original, null, RectF(0f, 0f, edge.toFloat(), edge.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
            ByteArrayOutputStream().use { output ->
                check(scaled.compress(Bitmap.CompressFormat.JPEG, 84, output))
                // Quality is lowered once to 65, and if the result is still over 128 KiB the check
                // fails and crop answers AVATAR_CROP.
                if (output.size() > MAX_BYTES) { output.reset(); check(scaled.compress(Bitmap.CompressFormat.JPEG, 65, output)) }
                check(output.size() in 1..MAX_BYTES)
                output.toByteArray()
            }
        } finally { original.recycle(); scaled.recycle() }
    }

    fun close() {
        // A pending pick is answered with null, the same answer as a cancelled picker.
        pending?.success(null)
        pending = null
        worker.shutdownNow()
    }
}
