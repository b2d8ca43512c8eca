package unnamed

import androidx.annotation.DimenRes
import com.gl.baselibrary.base.application.BaseApplication

/** dp, sp and dimension resources in pixels, from the application's display metrics. */
object DimensionUtils {

    /**
     * Read on every call, not kept, so the current display metrics are always used.
     */
    private val resources get() = BaseApplication.getInstance().resources

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, giving 28 px.
     */
    fun dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Uses scaledDensity, so the user's font size setting changes the result.
     */
    fun sp2px(sp: Float): Int = (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun getDimensionPixelSize(@DimenRes id: Int): Int = getDimensionOffset(id)
}

// The same helpers under the names the screens and widgets call.
object DensityUtil {
    fun dp2px(dp: Float): Int = DimensionUtils.dp2px(dp)
}

object DimenUtils {
    fun getDimen(@DimenRes id: Int): Int = DimensionUtils.getDimensionPixelSize(id)
}

object ResourceHelper {
    fun getDimen(@DimenRes id: Int): Int = DimensionUtils.getDimensionPixelSize(id)
}

fun dp2px(dp: Float): Int = DimensionUtils.dp2px(dp)
val Float.dp: Int get() = DimensionUtils.dp2px(this)
val Float.dpToPx: Int get() = DimensionUtils.dp2px(this)
fun dimen(@DimenRes id: Int): Int = DimensionUtils.getDimensionPixelSize(id)
fun dimenPx(@DimenRes id: Int): Int = DimensionUtils.getDimensionPixelSize(id)
