package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import java.util.Objects

internal class SelectionSuggester

    (private val inputText: CharSequence,
     private val selectionRange: Long,
     private val controller: SelectionController) : suspend (TextClassifier) -> lv4

{
    override suspend fun invoke(classifier: TextClassifier): lv4 {
        // The packed range is unpacked into its start and end offsets.
        val selectionStart = lv4.f(selectionRange)
        val selectionEnd = lv4.e(selectionRange)
        val builder = TextSelection.Request.Builder(inputText, selectionStart, selectionEnd)
          .setDefaultLocales(controller.b())
        val sdkInt = Build.VERSION.SDK_INT
        // setIncludeTextClassification exists only from API 31; older devices take the fallback
        // branch below.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder.setIncludeTextClassification(true)
        }
        val request = builder.build()
        val res = classifier.suggestSelection(request)
        val range = SpacerComposer.f(res.selectionStartIndex, res.selectionEndIndex)
        // Without a classification in the result, the controller classifies the range itself.
        if (sdkInt < Build.VERSION_CODES.S || res.textClassification == null) {
            controller.classifySelection(inputText, range, classifier)
            // The returned range is the classifier's suggestion, not the original selection.
            return lv4(range)
        }
        val lock = controller.e
        // The state is written under the controller's lock, released in finally even if building
        // it throws.
        lock.e()
        try {
            val selState = SelectionState(
                inputText,
                range,
                Objects.requireNonNull(res.textClassification)
            )
            controller.g.setValue(selState)
        } finally {
            lock.h(null)
        }

        return lv4(range)

    }
}
