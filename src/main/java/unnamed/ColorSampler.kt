package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import java.util.concurrent.Executors

data class ColorSet(val topColor: String?, val bottomColor: String?, val averageColor: Int? = null)

/**
 * Draws the WebView's visible part into a small bitmap on the UI thread, then reads its top and
 * bottom rows into colours off it; the result is handed back on the main thread.
 */
object ColorSampler {
    // The bitmap is at most this wide; rows are averaged, so detail does not matter.
    private const val MAX_WIDTH = 64
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "ColorSampler").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    fun sampleColors(webView: WebView, callback: (ColorSet) -> Unit) {
        val w = webView.width
        val h = webView.height
        if (w <= 0 || h <= 0) {
            callback(ColorSet(null, null))
            return
        }
        val scale = minOf(1f, MAX_WIDTH.toFloat() / w)
        val bitmap = Bitmap.createBitmap((w * scale).toInt().coerceAtLeast(1), (h * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        // The view draws its content at scroll coordinates; shift it so the visible part lands at 0,0.
        canvas.translate(-webView.scrollX.toFloat(), -webView.scrollY.toFloat())
        webView.draw(canvas)
        worker.execute {
            val top = rowColor(bitmap, 0)
            val bottom = rowColor(bitmap, bitmap.height - 1)
            val average = averageOf(IntArray(bitmap.width * bitmap.height).also {
                bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            })
            bitmap.recycle()
            val colors = ColorSet(top?.let(::toHex), bottom?.let(::toHex), average)
            main.post { callback(colors) }
        }
    }

    private fun rowColor(bitmap: Bitmap, y: Int): Int? {
        val row = IntArray(bitmap.width)
        bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
        return averageOf(row)
    }

    // Average of the pixels that hold anything; null when nothing was drawn there yet.
    private fun averageOf(pixels: IntArray): Int? {
        var r = 0L
        var g = 0L
        var b = 0L
        var n = 0
        for (p in pixels) {
            if (Color.alpha(p) == 0) continue
            r += Color.red(p)
            g += Color.green(p)
            b += Color.blue(p)
            n++
        }
        return if (n == 0) null else Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }

    private fun toHex(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
}

/**
 * Each batch of sample requests gets a generation; each sample taken in it gets a sequence number.
 * Only the latest sample of the latest generation is current, so slower, older results are dropped.
 */
class RequestGate {
    private var generation = 0
    private var sequence = 0

    @Synchronized
    fun cancelAll(): Int = ++generation

    // The next sequence number for a sample of this generation, or null once the generation is stale.
    @Synchronized
    fun pendingFor(generation: Int): Int? = if (generation == this.generation) ++sequence else null

    @Synchronized
    fun isCurrent(generation: Int, sequence: Int): Boolean =
        generation == this.generation && sequence == this.sequence
}

object DelayPlanner {
    // After the first sample, a settling page (scroll fling, transition) is sampled again later.
    private val SETTLE_STEPS = longArrayOf(250L, 750L)

    fun plan(delayMs: Long, settle: Boolean): List<Long> {
        val first = delayMs.coerceAtLeast(0L)
        return if (settle) listOf(first) + SETTLE_STEPS.map { first + it } else listOf(first)
    }
}
