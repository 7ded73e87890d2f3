/*
 * Pairs an InputStream with a declared length. Closing it closes the stream and swallows any
 * exception from that close.
 */
package unnamed

import java.io.Closeable
import java.io.InputStream

/**
 * 带长度信息的字节流
 */
class LengthedStream(val length: Long, val stream: InputStream) : Closeable {
    override fun close() {
        try {
            stream.close()
        } catch (e: Exception) {
            // 忽略关闭异常
        }
    }
}
