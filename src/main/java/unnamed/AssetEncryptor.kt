/*
 * Encrypts assets with AES-GCM into one package layout: a 4-byte big-endian path length, the UTF-8
 * path in clear, a 12-byte random IV, then the ciphertext with its 128-bit tag. In the in-memory
 * path, encrypt, encryptText, encryptJson and encryptAll call CipherHelper.cipherBytes for the IV
 * and ciphertext, and buildPayload then puts the header in front. encryptStream writes the same
 * header and IV itself, then streams the rest through CipherHelper.copyEncrypted. Both paths pass
 * the header's path bytes as AAD, so the ciphertext is tied to that path.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * 资源加密工具
 *
 * 加密后格式为：[4字节路径长度][明文路径][密文]
 *
 * 流式加密的路径长度限制：最多 1024 字节。
 */
class AssetEncryptor(private val secretKey: SecretKey) {

    /**
     * Writes pathLen in big-endian order. For example, "a/b.json" is 8 bytes, so bytes 0..3 are 00
     * 00 00 08, the path fills bytes 4..11 and the IV and ciphertext start at byte 12.
     */
    private fun buildPayload(encryptedData: ByteArray, assetPath: String): ByteArray {
        val pathBytes = assetPath.toByteArray(Charsets.UTF_8)
        val pathLen = pathBytes.size
        val result = ByteArray(4 + pathLen + encryptedData.size)
        result[0] = (pathLen shr 24 and 0xFF).toByte()
        result[1] = (pathLen shr 16 and 0xFF).toByte()
        result[2] = (pathLen shr 8 and 0xFF).toByte()
        result[3] = (pathLen and 0xFF).toByte()
        System.arraycopy(pathBytes, 0, result, 4, pathLen)
        System.arraycopy(encryptedData, 0, result, 4 + pathLen, encryptedData.size)
        return result
    }

    /**
     * 加密单个资源
     */
    fun encrypt(data: ByteArray, assetPath: String): ByteArray {
        AppLogger.log(TAG, "加密资源: $assetPath")

        // Any failure is logged and rethrown as AssetCryptoException, with the original exception
        // kept as its cause.
        return try {
            // These are the same bytes that buildPayload writes into the header, so the AAD can be
            // rebuilt from the package itself.
            val aad = assetPath.toByteArray(Charsets.UTF_8)
            val encrypted = CipherHelper.cipherBytes(data, secretKey, aad)
            val result = buildPayload(encrypted, assetPath)
            AppLogger.log(TAG, "加密完成: $assetPath")
            result

        } catch (e: Exception) {
            AppLogger.logError(TAG, "加密资源失败: $assetPath", e)
            throw AssetCryptoException(String.format(AppStrings.assetFailedFormat(), assetPath), e)
        }
    }

    /**
     * 批量加密资源
     */
    fun encryptAll(assets: Map<String, ByteArray>): Map<String, ByteArray> {
        AppLogger.log(TAG, "批量加密 ${assets.size} 个资源")
        // Keys stay unchanged. The first asset that fails throws out of mapValues, so no partial
        // map is returned.
        return assets.mapValues { (path, data) -> encrypt(data, path) }
    }
    
    /**
     * 加密 JSON 文件
     * 
     * @param json JSON 内容（字符串）
     * @param assetPath JSON 文件路径
     * @return 加密后的数据
     */
    fun encryptJson(json: String, assetPath: String): ByteArray {
        return encryptText(json, assetPath)
    }
    
    /**
     * 流式加密，不把整个资源读进内存。
     *
     * @param input 明文输入流（不会被关闭，由调用方负责）
     * @param assetPath 资源路径（写入加密包头并绑定 AAD）
     * @param output 加密包输出流（不会被关闭，由调用方负责）
     * @param bufferSize 分块缓冲区大小（默认 64 KB）
     * @return 写入的字节总数
     */
    fun encryptStream(
        input: InputStream,
        assetPath: String,
        output: OutputStream,
        bufferSize: Int = COPY_BUFFER_SIZE
    ): Long {
        val pathBytes = assetPath.toByteArray(Charsets.UTF_8)
        val pathLen = pathBytes.size
        // The limit counts UTF-8 bytes, not characters. A 400-character path of 3-byte CJK
        // characters is 1200 bytes and is rejected.
        if (pathLen > MAX_ASSET_PATH_LENGTH) {
            throw AssetCryptoException("资源路径过长: $pathLen")
        }
        // The IV goes directly after the path, which gives the same layout as cipherBytes output
        // placed behind buildPayload's header.
        val iv = CipherHelper.randomIv()
        val cipher = CipherHelper.createCipher(secretKey, iv, pathBytes)
        val prefix = ByteArray(4 + pathLen + iv.size)
        prefix[0] = (pathLen shr 24 and 0xFF).toByte()
        prefix[1] = (pathLen shr 16 and 0xFF).toByte()
        prefix[2] = (pathLen shr 8 and 0xFF).toByte()
        prefix[3] = (pathLen and 0xFF).toByte()
        System.arraycopy(pathBytes, 0, prefix, 4, pathLen)
        System.arraycopy(iv, 0, prefix, 4 + pathLen, iv.size)
        // The header is written before any ciphertext, so a later failure leaves a partial package
        // in output.
        output.write(prefix)
        // For an 8-byte path and 100 bytes of input, the header is 4+8+12=24 bytes, the ciphertext
        // is 100 bytes and the tag is 16, which gives 140.
        val total = prefix.size + CipherHelper.copyEncrypted(input, cipher, output, bufferSize)
        AppLogger.log(TAG, "流式加密完成: $assetPath ($total bytes)")
        return total
    }

    /**
     * 加密文本内容（如 JSON）
     */
    fun encryptText(text: String, assetPath: String): ByteArray {
        return encrypt(text.toByteArray(Charsets.UTF_8), assetPath)
    }
    
    companion object {
        private const val TAG = "AssetEncryptor"
        private const val COPY_BUFFER_SIZE = 64 * 1024
        private const val MAX_ASSET_PATH_LENGTH = 1024
    }
}

class AssetCryptoException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * AES-GCM with a fresh random IV per asset and the asset path as AAD.
 */
object CipherHelper {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128
    private val random = SecureRandom()

    /**
     * A fresh IV is drawn on every call, because GCM must never reuse an IV under the same key.
     */
    fun randomIv(): ByteArray = ByteArray(IV_SIZE).also { random.nextBytes(it) }

    fun createCipher(key: SecretKey, iv: ByteArray, aad: ByteArray): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // The AAD has to be supplied before any update or doFinal call on a GCM cipher.
        cipher.updateAAD(aad)
        return cipher
    }

    /** [IV][ciphertext with tag]. */
    fun cipherBytes(data: ByteArray, key: SecretKey, aad: ByteArray): ByteArray {
        val iv = randomIv()
        // doFinal returns the ciphertext followed by the 16-byte tag, so 100 input bytes give
        // 12+116=128 bytes.
        return iv + createCipher(key, iv, aad).doFinal(data)
    }

    /** Encrypts input into output in bufferSize chunks; returns the bytes written. */
    fun copyEncrypted(input: InputStream, cipher: Cipher, output: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var written = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            // update can return null while the cipher holds input back, and in that case nothing
            // is written for this chunk.
            val chunk = cipher.update(buffer, 0, read) ?: continue
            output.write(chunk)
            written += chunk.size
        }
        // doFinal emits any bytes still held plus the tag, so it runs exactly once, after the
        // input ends.
        val last = cipher.doFinal()
        output.write(last)
        return written + last.size
    }
}
