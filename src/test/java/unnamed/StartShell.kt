package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's launcher (start.sh): does the host's part only. Starts ShellActivity with
 * the packaged app_config.json, saves a screenshot and prints the text on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartShell {
    @get:Rule
    val rule = createAndroidComposeRule<ShellActivity>()

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(1500)
        rule.waitForIdle()
        // Every window on screen (the activity's and any dialog's), drawn in its place.
        val windows = WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.map { global.getRootView(it) } }
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in windows) {
            // Dialog windows stand in the middle of the screen.
            canvas.save()
            if (view != screen) canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        File("target/shell.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/shell.png (${bitmap.width}x${bitmap.height})")
        println("Text on screen:")
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { texts(it) }.forEach { println("  $it") }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
