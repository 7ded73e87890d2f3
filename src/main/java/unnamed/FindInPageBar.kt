/*
 * Renders a find-in-page toolbar that drives a FindController through a text field, a match
 * counter, Previous and Next buttons and a close button. Typed text is held in composable state
 * and, after a 300 ms pause, passed to the controller's find. The controller reports back through
 * a callback that sets the active ordinal and the match count the counter displays. The IME search
 * action and the arrow buttons call find with true or false to move between matches, and a blank
 * query clears the controller and resets the counter. Focus goes to the field whenever a
 * controller arrives, and the keyboard is shown only once that focus has taken.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun FindInPageBar(findController: FindController?, onClose: () -> Unit, modifier: Modifier = Modifier) {
    // Capped at 200 characters by the field's onValueChange; every change restarts the debounced
    // search effect below.
    val query = remember { mutableStateOf("") }
    // Zero-based index reported by the controller; -1 marks no active match, which the counter
    // still displays as 1 when matches exist.
    val activeMatchOrdinal = remember { mutableIntStateOf(-1) }
    val numberOfMatches = remember { mutableIntStateOf(0) }
    // Mirrors the text field's focus through onFocusChanged, so the effects below can decide
    // whether to show the keyboard or refocus the field.
    val inputFocused = remember { mutableStateOf(false) }
    val inputFocusRequester = remember { FocusRequester() }

    // When findController changes or the bar leaves composition, this clears the highlights on the
    // previous controller. Failures are logged so that disposal never throws.
    DisposableEffect(findController) {
        object : DisposableEffectResult {
            override fun dispose() {
                try {
                    findController?.clear()
                } catch (e: Exception) {
                    AppLogger.e("FindInPageBar", "cleanup failed", e)
                }
            }
        }
    }

    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on the controller, so it runs again whenever a different controller is supplied; a
    // null controller leaves focus untouched.
    LaunchedEffect(findController) {
        if (findController == null) return@LaunchedEffect
        inputFocusRequester.requestFocus()
        // Wait one frame so the focus change has been applied
        withFrameNanos { }
        // Shows the keyboard only if the focus request actually landed on the field.
        if (inputFocused.value) {
            keyboard?.show()
        }
    }

    // Compose cancels and restarts this effect on each query or controller change, so the delay
    // below acts as a debounce: typing abc quickly cancels the runs for a and ab, and only abc
    // reaches find.
    LaunchedEffect(query.value, findController) {
        val controller = findController ?: return@LaunchedEffect
        // Blank input is handled at once, without the delay, so emptying the field removes
        // highlights and shows 0/0 immediately.
        if (query.value.isBlank()) {
            controller.clear()
            activeMatchOrdinal.intValue = -1
            numberOfMatches.intValue = 0
            return@LaunchedEffect
        }
        delay(300)
        try {
            // The debounced search passes null as the second argument, where Next passes true and
            // Previous false; the callback replaces both counter values.
            controller.find(query.value, null) { matchOrdinal, matches ->
                activeMatchOrdinal.intValue = matchOrdinal
                numberOfMatches.intValue = matches
            }
            // Puts focus back on the field if it was lost while the search ran, so the user can
            // keep typing.
            if (!inputFocused.value) {
                inputFocusRequester.requestFocus()
            }
        } catch (e: Exception) {
            AppLogger.e("FindInPageBar", "findInPage failed", e)
        }
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 4.dp,
        shadowElevation = 8.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it.take(200) },
                modifier = Modifier.weight(1f).focusRequester(inputFocusRequester).onFocusChanged { inputFocused.value = it.isFocused },
                singleLine = true,
                placeholder = { Text("Find", fontSize = 14.sp) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    if (query.value.isNotBlank() && findController != null) {
                        // The IME Search action repeats the Next button: it calls find with true,
                        // updates the counter through the same callback and logs a failure instead
                        // of throwing.
                        try {
                            findController.find(query.value, true) { matchOrdinal, matches ->
                                activeMatchOrdinal.intValue = matchOrdinal
                                numberOfMatches.intValue = matches
                            }
                        } catch (e: Exception) {
                            AppLogger.e("FindInPageBar", "findNext failed", e)
                        }
                    }
                }),
                textStyle = MaterialTheme.typography.bodySmall,
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = MaterialTheme.colorScheme.primary),
            )

            // Converts the zero-based ordinal to one-based and clamps it into 1..count: ordinal -1
            // with 5 matches gives 0, clamped to 1, so 1/5; ordinal 4 gives 5/5. A blank query or
            // zero matches shows 0/0.
            val resultText = if (query.value.isNotBlank() && numberOfMatches.intValue > 0) {
                "${(activeMatchOrdinal.intValue + 1).coerceIn(1, numberOfMatches.intValue)}/${numberOfMatches.intValue}"
            } else {
                "0/0"
            }

            // Uses the primary color only while there are matches, and the variant color
            // otherwise.
            Text(
                text = resultText,
                modifier = Modifier.padding(horizontal = 2.dp),
                color = if (numberOfMatches.intValue > 0) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace)
            )

            // Previous and Next are disabled while the count is 0, and their handlers also ignore
            // a blank query or a null controller.
            IconButton(onClick = {
                if (query.value.isNotBlank() && findController != null) {
                    try {
                        // Previous passes false to find; the ordinal and count it reports then
                        // refresh the counter.
                        findController.find(query.value, false) { matchOrdinal, matches ->
                            activeMatchOrdinal.intValue = matchOrdinal
                            numberOfMatches.intValue = matches
                        }
                    } catch (e: Exception) {
                        AppLogger.e("FindInPageBar", "findPrev failed", e)
                    }
                }
            }, modifier = Modifier.size(36.dp), enabled = numberOfMatches.intValue > 0) {
                Icon(
                    Icons.Default.KeyboardArrowUp, contentDescription = "Previous"
                )
            }

            IconButton(onClick = {
                if (query.value.isNotBlank() && findController != null) {
                    try {
                        // Next passes true, the same call the IME Search action makes.
                        findController.find(query.value, true) { matchOrdinal, matches ->
                            activeMatchOrdinal.intValue = matchOrdinal
                            numberOfMatches.intValue = matches
                        }
                    } catch (e: Exception) {
                        AppLogger.e("FindInPageBar", "findNext failed", e)
                    }
                }
            }, modifier = Modifier.size(36.dp), enabled = numberOfMatches.intValue > 0) {
                Icon(
                    Icons.Default.KeyboardArrowDown, contentDescription = "Next"
                )
            }

            // Emptying the query before onClose lets the query effect take its blank branch, which
            // clears the controller and resets the counter if the bar is still composed.
            IconButton(onClick = {
                query.value = ""
                keyboard?.hide()
                onClose()
            }, modifier = Modifier.size(36.dp)) {
                Icon(
                    Icons.Default.Close, contentDescription = "Close"
                )
            }
        }
    }
}
