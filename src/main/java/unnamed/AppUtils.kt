/*
 * Formats integers with digit grouping and reads pixel-offset dimensions from the app's resources.
 */
package unnamed

import com.dordevio.cashapp.app.App
import java.text.DecimalFormat

/**
 * 格式化数字, 999,999
 */
fun formatNumber(reward: Int): String {
    // Groups digits by threes: 999999 gives 999,999 in locales that use a comma separator.
    val decimalFormat = DecimalFormat(",###")
    return decimalFormat.format(reward)
}

/**
 * 根据id 获取dimen
 */
fun getDimensionOffset(resId: Int): Int {
    return App.instance.resources.getDimensionPixelOffset(resId)
}
