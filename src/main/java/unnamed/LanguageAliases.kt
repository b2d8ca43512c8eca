package unnamed

// LanguageUtils.getSystemLanguage() under the names the screens call.
object LanguageHelper {
    fun getLanguage(): String = LanguageUtils.getSystemLanguage()
}

object LocaleUtils {
    fun currentLanguage(): String = LanguageUtils.getSystemLanguage()
}

// formatNumber(Int) under the names the screens call.
object NumberHelper {
    fun format(number: Int): String = formatNumber(number)
}

object MoneyUtil {
    fun formatMoney(money: Int): String = formatNumber(money)
}
