package com.api.common.zjz.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream

/** Folder of the album portraits. */
fun zjzAlbumPhotoDir(context: Context): File = File(context.filesDir, "zjz/album")

/** Where an album's photo lives: its portrait as a PNG named by the album id. */
fun zjzAlbumPhotoFile(context: Context, albumId: Long): File =
    File(zjzAlbumPhotoDir(context), "$albumId.png")

/** Folder of the coloured images computed from the portraits. */
fun zjzColorCacheDir(context: Context): File = File(context.cacheDir, "zjz/color")

/**
 * The album's photo on a background of [color], as a JPEG file. It is computed from the portrait
 * (transparent pixels, or else the plain background around the person, take the colour) and
 * cached until the portrait changes. Without a portrait the returned file does not exist.
 */
fun zjzAlbumColorImage(context: Context, albumId: Long, color: Int): File {
    val photo = zjzAlbumPhotoFile(context, albumId)
    // Named by album id and colour, e.g. album 7 on Color.WHITE is "7_ffffffff.jpg".
    val out = File(zjzColorCacheDir(context), "${albumId}_${Integer.toHexString(color)}.jpg")
    // A cached image without its portrait is deleted, so callers see no file.
    if (!photo.exists()) {
        out.delete()
        return out
    }
    // Reused while it is not older than the portrait; a newer portrait forces a rebuild.
    if (out.exists() && out.lastModified() >= photo.lastModified()) return out
    // A portrait that cannot be decoded yields the file unwritten.
    val source = BitmapFactory.decodeFile(photo.absolutePath) ?: return out
    val image = onBackground(source, color)
    // Needed because ZjzInit deletes the cache folder.
    out.parentFile?.mkdirs()
    FileOutputStream(out).use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return out
}

private fun onBackground(source: Bitmap, color: Int): Bitmap {
    val w = source.width
    val h = source.height
    val pixels = IntArray(w * h)
    source.getPixels(pixels, 0, w, 0, 0, w, h)
    // Only a fully opaque image has its background found by colour; any transparency means it is
    // already cut out.
    if (pixels.none { Color.alpha(it) < 255 }) clearBorderBackground(pixels, w, h)
    val cr = Color.red(color)
    val cg = Color.green(color)
    val cb = Color.blue(color)
    for (i in pixels.indices) {
        val p = pixels[i]
        val a = Color.alpha(p)
        // Blends over color and drops alpha, e.g. red 200 at alpha 128 on white: (200*128 +
        // 255*127)/255 = 227.
        pixels[i] = Color.rgb(
            (Color.red(p) * a + cr * (255 - a)) / 255,
            (Color.green(p) * a + cg * (255 - a)) / 255,
            (Color.blue(p) * a + cb * (255 - a)) / 255
        )
    }
    return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
}

/**
 * An opaque photo: the pixels joined to the edge that are close to the corners' average colour
 * are the background; they are made transparent.
 */
private fun clearBorderBackground(pixels: IntArray, w: Int, h: Int) {
    // Takes the average of the four corner pixels as the background colour; needs w and h of at
    // least 1.
    val corners = intArrayOf(pixels[0], pixels[w - 1], pixels[(h - 1) * w], pixels[h * w - 1])
    val r = corners.sumOf { Color.red(it) } / 4
    val g = corners.sumOf { Color.green(it) } / 4
    val b = corners.sumOf { Color.blue(it) } / 4
    fun isBackground(p: Int): Boolean {
        val dr = Color.red(p) - r
        val dg = Color.green(p) - g
        val db = Color.blue(p) - b
        // Squared distance under 2304, e.g. differences 30, 30, 20 give 2200, which counts as
        // background.
        return dr * dr + dg * dg + db * db < 48 * 48
    }

    // seen stops a pixel being pushed twice, so a stack of pixels.size entries cannot overflow.
    val seen = BooleanArray(pixels.size)
    val stack = IntArray(pixels.size)
    var top = 0
    fun push(i: Int) {
        if (!seen[i] && isBackground(pixels[i])) {
            seen[i] = true
            stack[top++] = i
        }
    }
    // Seeds the fill from all four edges, so only background touching the border is cleared.
    for (x in 0 until w) { push(x); push((h - 1) * w + x) }
    for (y in 0 until h) { push(y * w); push(y * w + w - 1) }
    while (top > 0) {
        val i = stack[--top]
        // Clears alpha and keeps RGB, so the blend later gives the pure background colour.
        pixels[i] = pixels[i] and 0x00FFFFFF
        // The x checks stop left and right steps from wrapping to the next row.
        val x = i % w
        if (x > 0) push(i - 1)
        if (x < w - 1) push(i + 1)
        if (i >= w) push(i - w)
        if (i + w < pixels.size) push(i + w)
    }
}
