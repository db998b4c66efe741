/*
 * Runner rather than check: it asserts nothing beyond passSplash's timeout, and its output is the
 * printed list of Home's texts plus an image.
 */
package com.lanmerel.focustimer

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches MainActivity under Robolectric as Android would, lets the
 * splash pass, prints the texts Home shows and saves a screenshot to target/home.png. Its name is
 * not a test's, so the test run leaves it out.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.passSplash()
        rule.waitForIdle()
        println("Home shows:")
        // The unmerged tree keeps each Text's own node, so texts inside buttons and cards are
        // listed one by one.
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        try {
            val view = rule.activity.window.decorView
            // The @Config qualifiers fix the screen at 360 by 640 dp at xhdpi, two pixels per dp,
            // so the image comes out about 720 by 1280.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            rule.runOnUiThread { view.draw(Canvas(bitmap)) }
            // The path is relative to the run's working directory.
            File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/home.png")
        } catch (e: Throwable) {
            println("No screenshot: native graphics are not available here ($e)")
        }
    }

    /**
     * Depth-first: a node's texts, then its content descriptions, then its children's texts in
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
