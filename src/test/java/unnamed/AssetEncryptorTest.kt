/*
 * Checks AssetEncryptor's output by decrypting it separately with AES-GCM and the test's random
 * 256-bit key, then checks that failures surface as AssetCryptoException. The local decrypt parses
 * the header the encryptor writes, so every assertion on plaintext also confirms the layout.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssetEncryptorTest {
    private val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private val encryptor = AssetEncryptor(key)

    // Reads [4-byte length][path][12-byte IV][ciphertext] and decrypts with the path as AAD.
    private fun decrypt(payload: ByteArray, aadPath: String? = null): Pair<String, ByteArray> {
        val buffer = ByteBuffer.wrap(payload)
        val path = ByteArray(buffer.int).also { buffer.get(it) }
        val iv = ByteArray(12).also { buffer.get(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        cipher.updateAAD(aadPath?.toByteArray() ?: path)
        // Decrypts only the bytes after the header; the 128-bit GCM tag is checked in doFinal, so
        // a wrong AAD or key throws AEADBadTagException there.
        return String(path) to cipher.doFinal(payload, buffer.position(), buffer.remaining())
    }

    @Test
    fun everyEncryptWritesHeaderAndDecryptableData() {
        val longPath = "a/".repeat(150)
        val payload = encryptor.encrypt(byteArrayOf(1, 2, 3), longPath)
        // The 300-character path gives a big-endian length of 0x012C = 1·256 + 44 = 300, so the
        // check reaches past a single byte.
        assertArrayEquals(byteArrayOf(0, 0, 1, 0x2C), payload.copyOf(4))
        assertEquals(longPath, decrypt(payload).first)
        assertArrayEquals(byteArrayOf(1, 2, 3), decrypt(payload).second)
        assertEquals("héllo", String(decrypt(encryptor.encryptText("héllo", "t.txt")).second))
        assertEquals("{\"a\":1}", String(decrypt(encryptor.encryptJson("{\"a\":1}", "c.json")).second))
        val all = encryptor.encryptAll(mapOf("x.js" to "x".toByteArray(), "y.css" to "y".toByteArray()))
        // mapOf keeps insertion order, and the results are expected in that order, each carrying
        // its own path in its header.
        assertEquals(listOf("x.js" to "x", "y.css" to "y"), all.map { (p, v) -> decrypt(v).let { it.first to String(it.second) } })
        // The path is bound as AAD: another path does not decrypt.
        assertThrows(AEADBadTagException::class.java) { decrypt(payload, "other") }

        val data = ByteArray(200_000) { it.toByte() }
        val out = ByteArrayOutputStream()
        // A 4096-byte buffer over 200,000 bytes takes 49 reads; the returned count must equal
        // every byte written, header included.
        val total = encryptor.encryptStream(ByteArrayInputStream(data), "big.bin", out, bufferSize = 4096)
        assertEquals(out.size().toLong(), total)
        assertEquals("big.bin", decrypt(out.toByteArray()).first)
        assertArrayEquals(data, decrypt(out.toByteArray()).second)
    }

    @Test
    fun failuresThrowAssetCryptoException() {
        val out = ByteArrayOutputStream()
        assertThrows(AssetCryptoException::class.java) {
            // A 1025-character path is refused before anything reaches out, which stays empty.
            encryptor.encryptStream(ByteArrayInputStream(byteArrayOf(1)), "p".repeat(1025), out)
        }
        assertEquals(0, out.size())
        // Five bytes is not a valid AES key length, so cipher setup fails; the message is built
        // from assetFailedFormat and the underlying exception is kept as the cause.
        val broken = AssetEncryptor(SecretKeySpec(ByteArray(5), "AES"))
        val e = assertThrows(AssetCryptoException::class.java) { broken.encrypt(byteArrayOf(1), "a.png") }
        assertEquals("Failed to encrypt asset: a.png", e.message)
        assertTrue(e.cause != null)
    }
}
