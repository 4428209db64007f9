/*
 * Renders preview composables inside a Compose test rule and checks text, enabled state and click
 * actions in the resulting node tree. Each test first loads a preview by reflection through show,
 * then queries nodes by text or content description.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.tooling.ComposableInvoker
import org.junit.Rule
import org.junit.Test

@OptIn(ExperimentalComposeUiApi::class)
class ConversationPreviewsTest {
    @get:Rule
    val rule = createComposeRule()

    // Runs the preview as the preview runner does.
    private fun show(file: String, preview: String) = rule.setContent {
        // Kotlin places the top-level functions of a file X.kt in a class named XKt, so passing
        // ConversationMessage looks up ConversationMessageComposableKt in this class's package.
        ComposableInvoker.invokeComposable("${javaClass.packageName}.${file}ComposableKt", preview, currentComposer)
    }

    @Test
    fun messagePreview() {
        show("ConversationMessage", "ConversationMessagePreview")
        rule.onNodeWithText("My auction is better than yours.").assertExists()
        rule.onAllNodesWithText("10 April 2022").assertCountEquals(2)
        rule.onNodeWithText("2:56").assertExists()
        rule.onNodeWithText("Play").assertHasClickAction()
    }

    @Test
    fun threadPreview() {
        show("ConversationThread", "ConversationThreadPreview")
        // The thread preview is expected to show a closed chat: the draft field and Send are
        // disabled, and there is no Go to latest button.
        rule.onNodeWithText("Message draft text").assertIsNotEnabled()
        rule.onNodeWithText("Send").assertIsNotEnabled()
        rule.onNodeWithText("This chat is closed").assertExists()
        rule.onNodeWithText("Go to latest").assertDoesNotExist()
    }

    @Test
    fun profilePreview() {
        show("ConversationThread", "ConversationsProfilePreview")
        for (i in 1..3) rule.onNodeWithContentDescription("profile$i.png").assertExists()
    }
}
