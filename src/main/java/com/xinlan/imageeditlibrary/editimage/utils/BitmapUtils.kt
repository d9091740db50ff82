/*
 * Loads and saves bitmaps and runs the editor's pixel filters. Loading samples down by powers of
 * two and hands back a mutable ARGB_8888 bitmap. Each pixel filter (colorMatrix, beauty, mosaic)
 * reads the source into an IntArray of ARGB values, works on that array and builds a fresh
 * ARGB_8888 bitmap, leaving the source unchanged. beauty relies on boxBlur, which runs blurPass
 * once along rows and once along columns.
 */
package com.xinlan.imageeditlibrary.editimage.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.ln
import kotlin.math.roundToInt

/** The editor's bitmap work: load, save, and the per-pixel tools (colour matrix, beauty, mosaic). */
object BitmapUtils {

    /** Decodes [path] as a mutable ARGB_8888 bitmap, halved until neither side exceeds [maxSize]. */
    fun loadBitmap(path: String, maxSize: Int): Bitmap? {
        // This first pass reads only the image size, without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(path, bounds)
        // A missing or unreadable file yields null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample until both sides fit: 4000x3000 with maxSize 1024 goes 1, 2, 4 and
        // decodes at 1000x750.
        while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) sample *= 2
        val options = BitmapFactory.Options().apply {
            inSampleSize = sample
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val bm = decode(path, options) ?: return null
        // A decoded bitmap may be immutable or in another config; in that case a mutable ARGB_8888
        // copy is returned instead.
        return if (bm.isMutable && bm.config == Bitmap.Config.ARGB_8888) bm
        else bm.copy(Bitmap.Config.ARGB_8888, true)
    }

    /**
     * Any exception while opening or decoding becomes null.
     */
    private fun decode(path: String, options: BitmapFactory.Options): Bitmap? = try {
        FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        null
    }

    /** Writes PNG when [path] ends in .png, JPEG otherwise. */
    fun saveBitmap(bm: Bitmap, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        // Quality 95 affects JPEG only. The return value is compress's own success flag, and
        // exceptions give false.
        FileOutputStream(path).use { bm.compress(format, 95, it) }
    } catch (e: Exception) {
        false
    }

    /**
     * The result is sized to the bounding box of the turned image, so for angles off multiples of
     * 90 it is larger than the source.
     */
    fun rotate(src: Bitmap, degrees: Float): Bitmap =
        Bitmap.createBitmap(src, 0, 0, src.width, src.height, Matrix().apply { setRotate(degrees) }, true)

    /**
     * Row-major ARGB ints with a stride equal to the width.
     */
    private fun pixels(src: Bitmap): IntArray =
        IntArray(src.width * src.height).also { src.getPixels(it, 0, src.width, 0, 0, src.width, src.height) }

    private fun toBitmap(px: IntArray, w: Int, h: Int): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { it.setPixels(px, 0, w, 0, 0, w, h) }

    /**
     * Rounds a channel value and limits it to 0..255.
     */
    private fun clamp(v: Float): Int = v.roundToInt().coerceIn(0, 255)

    /** Applies a 4x5 colour matrix (android.graphics.ColorMatrix layout) to every pixel. */
    fun colorMatrix(src: Bitmap, m: FloatArray): Bitmap {
        val px = pixels(src)
        for (i in px.indices) {
            val c = px[i]
            // Channels are taken as 0..255 floats, so the offset column (m[4], m[9], m[14], m[19])
            // is on the same 0..255 scale.
            val a = (c ushr 24).toFloat()
            val r = (c shr 16 and 0xff).toFloat()
            val g = (c shr 8 and 0xff).toFloat()
            val b = (c and 0xff).toFloat()
            val nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4])
            val ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9])
            val nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14])
            val na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19])
            // Every output channel has been clamped before it is packed back into one int.
            px[i] = (na shl 24) or (nr shl 16) or (ng shl 8) or nb
        }
        return toBitmap(px, src.width, src.height)
    }

    /**
     * Beauty: [smooth] (0..10) blends a box blur into skin-coloured pixels (YCbCr skin range);
     * [white] (0..10) brightens every pixel along a log curve.
     */
    fun beauty(src: Bitmap, smooth: Int, white: Int): Bitmap {
        val w = src.width
        val h = src.height
        val px = pixels(src)
        if (smooth > 0) {
            // The radius grows with the image: smooth 5 on a 1600x1200 image gives 1 + 5*1600/800
            // = 11 pixels.
            val blurred = boxBlur(px, w, h, 1 + smooth * maxOf(w, h) / 800)
            // The blend weight reaches at most 0.85; smooth 5 mixes in 0.425 of the blurred
            // colour.
            val mix = smooth / 10f * 0.85f
            for (i in px.indices) {
                val c = px[i]
                val r = c shr 16 and 0xff
                val g = c shr 8 and 0xff
                val b = c and 0xff
                // Cb and Cr come from the full-range BT.601 conversion; only pixels inside the box
                // on the next line count as skin and get blended.
                val cb = 128 - 0.168736f * r - 0.331264f * g + 0.5f * b
                val cr = 128 + 0.5f * r - 0.418688f * g - 0.081312f * b
                if (cb in 77f..127f && cr in 133f..173f) {
                    val s = blurred[i]
                    // Alpha is kept from the original pixel.
                    px[i] = (c and -0x1000000) or
                        (clamp(r + ((s shr 16 and 0xff) - r) * mix) shl 16) or
                        (clamp(g + ((s shr 8 and 0xff) - g) * mix) shl 8) or
                        clamp(b + ((s and 0xff) - b) * mix)
                }
            }
        }
        if (white > 0) {
            val beta = 1f + white * 0.5f
            // Lookup table for 255*ln(1+(beta-1)v/255)/ln(beta). It keeps 0 and 255 fixed and
            // lifts the middle: white 10 gives beta 6 and maps 128 to 179.
            val table = IntArray(256) { clamp(255f * (ln(it / 255f * (beta - 1) + 1) / ln(beta))) }
            for (i in px.indices) {
                val c = px[i]
                px[i] = (c and -0x1000000) or (table[c shr 16 and 0xff] shl 16) or
                    (table[c shr 8 and 0xff] shl 8) or table[c and 0xff]
            }
        }
        return toBitmap(px, w, h)
    }

    /** Separable box blur of the RGB channels with the given radius (alpha kept). */
    private fun boxBlur(src: IntArray, w: Int, h: Int, radius: Int): IntArray {
        val tmp = IntArray(src.size)
        val out = IntArray(src.size)
        // Rows first (step 1, next row w away), then the columns of that result (step w, next
        // column 1 away).
        blurPass(src, tmp, w, h, radius, 1, w)
        blurPass(tmp, out, h, w, radius, w, 1)
        return out
    }

    /** Blurs [lines] lines of [len] pixels; [step] moves along a line, [lineStep] to the next line. */
    private fun blurPass(src: IntArray, dst: IntArray, len: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            var sr = 0; var sg = 0; var sb = 0
            for (k in -radius..radius) {
                // Sums the first window, clamping positions outside the line to the edge pixel, so
                // edge colours repeat.
                val c = src[base + k.coerceIn(0, len - 1) * step]
                sr += c shr 16 and 0xff; sg += c shr 8 and 0xff; sb += c and 0xff
            }
            // n also counts clamped repeats, so every average divides by the full window size.
            val n = 2 * radius + 1
            for (i in 0 until len) {
                val idx = base + i * step
                // Writes the window average, then slides the window one pixel by dropping its
                // first sample and adding the next, so each pixel costs the same whatever the
                // radius.
                dst[idx] = (src[idx] and -0x1000000) or ((sr / n) shl 16) or ((sg / n) shl 8) or (sb / n)
                val out = src[base + (i - radius).coerceIn(0, len - 1) * step]
                val inc = src[base + (i + radius + 1).coerceIn(0, len - 1) * step]
                sr += (inc shr 16 and 0xff) - (out shr 16 and 0xff)
                sg += (inc shr 8 and 0xff) - (out shr 8 and 0xff)
                sb += (inc and 0xff) - (out and 0xff)
            }
        }
    }

    /** Mosaic: every [block] x [block] square takes the colour of its centre pixel. */
    fun mosaic(src: Bitmap, block: Int): Bitmap {
        val w = src.width
        val h = src.height
        val px = pixels(src)
        val out = IntArray(px.size)
        for (y in 0 until h) {
            // The sample row is the middle of this block, clamped to the last row for a partial
            // final block: block 10 and y 23 give 25.
            val sy = minOf(y / block * block + block / 2, h - 1)
            for (x in 0 until w) {
                val sx = minOf(x / block * block + block / 2, w - 1)
                out[y * w + x] = px[sy * w + sx]
            }
        }
        return toBitmap(out, w, h)
    }
}
