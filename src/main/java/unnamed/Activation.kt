package unnamed

import android.content.Context
import androidx.compose.runtime.Composable

class ActivationManager(private val context: Context)

class ActivationResult

@Composable
fun ActivationDialog(config: ShellConfig, onDismiss: () -> Unit, onActivated: (String) -> Unit) {
    TODO("Splash, activation, announcements and ad blocking")
}

@Composable
fun ActivationResultDialog(result: ActivationResult, onDismiss: () -> Unit) {
    TODO("Splash, activation, announcements and ad blocking")
}
