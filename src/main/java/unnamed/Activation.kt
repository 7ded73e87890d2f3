package unnamed

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.webtoapp.WebToAppApplication

/**
 * The licence check: a code counts only when it is one of the config's codes. The accepted code is
 * kept in SharedPreferences, so the app stays activated while the config still lists it.
 */
class ActivationManager(private val context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // The stored code when the config still lists it, else null (not activated).
    fun getActivatedCode(validCodes: List<String>): String? =
        prefs.getString(KEY_CODE, null)?.takeIf { code -> validCodes.any { it.trim() == code } }

    fun isActivated(validCodes: List<String>): Boolean = getActivatedCode(validCodes) != null

    // Checks the entered code against the config's codes; only an accepted code is stored.
    fun activate(code: String, validCodes: List<String>): ActivationResult {
        val entered = code.trim()
        if (entered.isEmpty()) return ActivationResult(false, "Please enter an activation code")
        if (validCodes.none { it.trim() == entered }) return ActivationResult(false, "Invalid activation code")
        prefs.edit().putString(KEY_CODE, entered).apply()
        return ActivationResult(true, "Activation successful")
    }

    companion object {
        private const val PREFS_NAME = "activation"
        private const val KEY_CODE = "activated_code"
    }
}

data class ActivationResult(val success: Boolean, val message: String)

// Calls onActivated only with a code the manager accepted; a refused code shows its result here.
@Composable
fun ActivationDialog(config: ShellConfig, onDismiss: () -> Unit, onActivated: (String) -> Unit) {
    var code by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf<ActivationResult?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Activation") },
        text = {
            OutlinedTextField(code, { code = it }, singleLine = true, label = { Text("Activation code") })
        },
        confirmButton = {
            TextButton(onClick = {
                val result = WebToAppApplication.activationManager.activate(code, config.activationCodes)
                if (result.success) onActivated(code.trim()) else refused = result
            }) { Text("Activate") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
    refused?.let { ActivationResultDialog(it) { refused = null } }
}

@Composable
fun ActivationResultDialog(result: ActivationResult, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (result.success) "Activated" else "Activation failed") },
        text = { Text(result.message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
    )
}
