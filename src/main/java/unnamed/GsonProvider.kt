package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    
    /**
     * Built once on first access under a lock, so every caller shares one compact, non-pretty
     * instance.
     */
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GsonProvider.buildGson(false)
    }

    private fun buildGson(prettyPrinting: Boolean): Gson = GsonBuilder().apply {
        if (prettyPrinting) {
            setPrettyPrinting()
        }
    }.create()

    /**
     * 获取 Gson 实例
     */
    val instance: Gson
        get() = gson
    
    /**
     * 序列化为 JSON 字符串
     * @param data 数据
     * @return 数据以 JSON 字符串的形式返回
     */
    inline fun<reified T : Any> toJson(data: T?): String {
        return GsonProvider.instance.toJson(data)
    }

}
