package unnamed

import java.util.Locale

object LanguageUtils {

    /** The system language as language-COUNTRY, such as "en-US" or "zh-TW". */
    fun getSystemLanguage(): String {
        val locale = Locale.getDefault()
        // A locale without a country gives only the language, such as "en".
        return if (locale.country.isEmpty()) locale.language else "${locale.language}-${locale.country}"
    }
}
