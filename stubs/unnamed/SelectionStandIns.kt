/*
 * Stand-ins for the Compose text internals that SelectionSuggester (a copy of the text
 * classifier's selection suggestion) calls: the packed text range
 * (PackedTextRange, packed by TextRangePacker), the selection controller with its lock and its state
 * cell, and the selection state it holds. Own code, written from the callers.
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex

/** A text range packed in a Long: start in the high 32 bits, end in the low 32 bits. */
data class PackedTextRange(val packed: Long) {
    companion object {
        fun start(packed: Long): Int = (packed shr 32).toInt()
        fun end(packed: Long): Int = packed.toInt()
    }
}

object TextRangePacker {
    /** Packs [start] and [end] as [PackedTextRange] reads them. */
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** A classified selection: the text, its packed range and the classification. */
data class SelectionState(val text: CharSequence, val range: Long, val classification: TextClassification?)

/** The controller's lock: lock() takes it, unlock(owner) gives it back. */
class SelectionLock {
    private val mutex = Mutex()
    suspend fun lock() = mutex.lock()
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** Observable cell holding the current [SelectionState]. */
class SelectionCell {
    val state = mutableStateOf<SelectionState?>(null)
    fun setValue(value: SelectionState?) {
        state.value = value
    }
}

/** Holds the classified selection of a text field; locales() gives the locales to classify in. */
class SelectionController(private val locales: LocaleList) {
    val lock = SelectionLock()
    val selection = SelectionCell()

    fun locales(): LocaleList = locales

    /** Classifies [range] of [text] with [classifier] and stores the result under the lock. */
    suspend fun classifySelection(text: CharSequence, range: Long, classifier: TextClassifier) {
        val request = TextClassification.Request.Builder(text, PackedTextRange.start(range), PackedTextRange.end(range))
            .setDefaultLocales(locales).build()
        val classification = classifier.classifyText(request)
        lock.lock()
        try {
            selection.setValue(SelectionState(text, range, classification))
        } finally {
            lock.unlock(null)
        }
    }
}
