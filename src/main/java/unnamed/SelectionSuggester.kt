/*
 * Turns a packed selection range into one suggested by a TextClassifier. The range is unpacked
 * into start and end and sent to suggestSelection with the controller's locales, and the returned
 * indices are packed again. If the result carries a TextClassification, it is stored in
 * controller.selection under the controller's lock. Otherwise the controller is asked to classify
 * the range. Either way the packed suggested range is returned.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import java.util.Objects

internal class SelectionSuggester

    (private val inputText: CharSequence,
     private val selectionRange: Long,
     private val controller: SelectionController) : suspend (TextClassifier) -> PackedTextRange

{
    override suspend fun invoke(classifier: TextClassifier): PackedTextRange {
        val selectionStart = PackedTextRange.start(selectionRange)
        val selectionEnd = PackedTextRange.end(selectionRange)
        val builder = TextSelection.Request.Builder(inputText, selectionStart, selectionEnd)
          .setDefaultLocales(controller.locales())
        val sdkInt = Build.VERSION.SDK_INT
        // The builder option to include a classification exists only from API level 31.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder.setIncludeTextClassification(true)
        }
        val suggestion = classifier.suggestSelection(builder.build())
        val range = TextRangePacker.pack(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
        // Without a classification in the result, the controller classifies the range itself.
        if (sdkInt < Build.VERSION_CODES.S || suggestion.textClassification == null) {
            controller.classifySelection(inputText, range, classifier)
            return PackedTextRange(range)
        }
        controller.lock.lock()
        try {
            controller.selection.setValue(SelectionState(
                inputText,
                range,
                Objects.requireNonNull(suggestion.textClassification)
            ))
        } finally {
            // Unlocking in finally releases the lock even when setValue throws.
            controller.lock.unlock(null)
        }

        return PackedTextRange(range)

    }
}
