package unnamed

import android.graphics.Bitmap
import com.gl.baselibrary.base.application.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Files the app writes for itself, kept in a folder of its cache. */
object FileUtils {

    /** The app's temporary folder (compressed pictures, saved icons), created when missing. */
    val getReyTempFileDir: String
        get() = File(BaseApplication.getInstance().cacheDir, "temp").apply { mkdirs() }.absolutePath

    /** Saves the bitmap as name.png in the temporary folder; null when it cannot be written. */
    fun savaBitmap(bitmap: Bitmap, name: String): File? {
        // Saving again under the same name overwrites the earlier file.
        val file = File(getReyTempFileDir, "$name.png")
        return try {
            // PNG is lossless, so the quality value 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: IOException) {
            null
        }
    }
}
