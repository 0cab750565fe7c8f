package com.valvinex.app.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Renders a laid-out view into a bitmap and stores it as a JPEG for sharing. The directory lies
 * under the app's cache, which the "com.valvinex.app.provider" FileProvider serves.
 */
object ScreenshotUtils {

    /** Null when the view is missing or not laid out yet. */
    fun getScreenShot(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun getMainDirectoryName(context: Context): File {
        val dir = File(context.cacheDir, "ScreenShots")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Writes bm to saveFilePath/fileName, replacing an earlier file of that name; null when the write fails. */
    fun store(bm: Bitmap, fileName: String, saveFilePath: File): File? {
        val file = File(saveFilePath, fileName)
        try {
            FileOutputStream(file).use {
                if (!bm.compress(Bitmap.CompressFormat.JPEG, 90, it)) throw IOException("JPEG compression failed")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
            return null
        }
        return file
    }
}
