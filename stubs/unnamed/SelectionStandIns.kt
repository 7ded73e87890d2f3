/*
 * Stand-ins for the Compose text internals that SelectionSuggester (a copy of the text
 * classifier's selection suggestion) calls under made-up or minified names: the packed text range
 * (lv4, packed by SpacerComposer.f), the selection controller with its lock (e) and its state cell
 * (g), and the selection state it holds. Own code, written from the callers.
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex

/** A text range packed in a Long: start in the high 32 bits (f), end in the low 32 bits (e). */
data class lv4(val packed: Long) {
    companion object {
        fun f(packed: Long): Int = (packed shr 32).toInt()
        fun e(packed: Long): Int = packed.toInt()
    }
}

object SpacerComposer {
    /** Packs [start] and [end] as [lv4] reads them. */
    fun f(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** A classified selection: the text, its packed range and the classification. */
data class SelectionState(val text: CharSequence, val range: Long, val classification: TextClassification?)

/** The controller's lock: e() takes it, h(owner) gives it back. */
class SelectionLock {
    private val mutex = Mutex()
    suspend fun e() = mutex.lock()
    fun h(owner: Any?) = mutex.unlock(owner)
}

/** Observable cell holding the current [SelectionState]. */
class SelectionCell {
    val state = mutableStateOf<SelectionState?>(null)
    fun setValue(value: SelectionState?) {
        state.value = value
    }
}

/** Holds the classified selection of a text field; b() gives the locales to classify in. */
class SelectionController(private val locales: LocaleList) {
    val e = SelectionLock()
    val g = SelectionCell()

    fun b(): LocaleList = locales

    /** Classifies [range] of [text] with [classifier] and stores the result under the lock. */
    suspend fun classifySelection(text: CharSequence, range: Long, classifier: TextClassifier) {
        val request = TextClassification.Request.Builder(text, lv4.f(range), lv4.e(range))
            .setDefaultLocales(locales).build()
        val classification = classifier.classifyText(request)
        e.e()
        try {
            g.setValue(SelectionState(text, range, classification))
        } finally {
            e.h(null)
        }
    }
}
