package unnamed

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Turns a request payload into the value of the form field "param": the payload as JSON (nulls
 * left out), encrypted with AES/CBC/PKCS5Padding under the first 16 bytes of SHA-256(SecretConfig's
 * key), the random IV put before the cipher text, all in Base64 without line breaks.
 */
object EncryptUtil {

    fun encryptParam(param: BaseParam): String = encryptAnyParam(param)

    fun encryptAnyParam(any: Any): String = encrypt(GsonProvider.instance.toJson(any))

    private fun encrypt(plain: String): String {
        // The first 16 bytes of the digest make an AES-128 key; the same key string always yields
        // the same key.
        val key = MessageDigest.getInstance("SHA-256").digest(SecretConfig.getKey().toByteArray()).copyOf(16)
        // A fresh random IV on every call, so equal payloads encrypt differently; the receiver
        // takes it from the first 16 bytes.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // Example: 20 bytes of JSON pad to 32, plus the 16-byte IV make 48 bytes, which is 64
        // Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }
}
