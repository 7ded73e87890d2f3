package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class LongPressHandler(private val context: Context, private val scope: CoroutineScope) {
    class HitResult
}

@Composable
fun LongPressMenuSheet(
    style: String,
    result: LongPressHandler.HitResult,
    x: Float,
    y: Float,
    handler: LongPressHandler,
    onDismiss: () -> Unit,
) {
    TODO("Status bar, page colours and the long-press menu")
}
