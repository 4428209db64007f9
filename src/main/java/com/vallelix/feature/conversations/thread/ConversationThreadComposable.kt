/*
 * Draws the thread's controls from the view model's uiState flow and sends every button press and
 * keystroke back as an Effects block through viewModel.onIntents. Each new State redraws the view,
 * and the previews supply fixed states and the colour cases of the profile square.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.foundation.layout.Column
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This state is a closed chat that still has a draft and a visible Send button, so the closed
 * notice shows beside a disabled field and a disabled button.
 */
@Preview
@Composable
private fun ConversationThreadPreview() {
    VallelixTheme {
        Column {
            ConversationThreadView(
                threadIntentsQueue = IntentsQueue(),
                profilesIntentsQueue = IntentsQueue(),
                viewModel = object: ConversationThreadViewModel {
                    override val uiState: StateFlow<ConversationThreadViewModel.State> = MutableStateFlow(
                        ConversationThreadViewModel.State(
                            showGoToLatestButton = false,
                            messageDraftText = "Message draft text",
                            isChatClosed = true,
                            showSendButton = true,
                        )
                    )

                    override fun onIntents(block: Effects.() -> Unit) {
                    }

                },
                onMessageClicked = {_, _ ->  }
            )
        }
    }
}

/**
 * The samples show colour precedence, where removed beats over-max and over-max beats selected, so
 * they draw yellow, red and blue in that order. The url serves as the icon's content description.
 */
@Preview
@Composable
private fun ConversationsProfilePreview() {
    VallelixTheme {
        Column {

            SmallProfileImage("profile1.png", isSelected = true, isRemoved = false, isOverMax = true)
            SmallProfileImage("profile2.png", isSelected = false, isRemoved = true, isOverMax = true)
            SmallProfileImage("profile3.png", isSelected = true, isRemoved = false, isOverMax = false)

        }
    }
}

@Composable
fun ConversationThreadView(
    threadIntentsQueue: IntentsQueue, profilesIntentsQueue: IntentsQueue,
    viewModel: ConversationThreadViewModel, onMessageClicked: (Any, Int) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // A closed chat disables the field and Send instead of hiding them, while showSendButton alone
    // decides whether Send appears.
    val open = !state.isChatClosed
    if (state.showGoToLatestButton) Button({ viewModel.onIntents { goToLatest() } }) { Text("Go to latest") }
    if (state.isChatClosed) Text("This chat is closed")
    // The field is fully controlled: typed text goes to changeDraft and appears only after uiState
    // emits the new messageDraftText.
    TextField(state.messageDraftText, { viewModel.onIntents { changeDraft(it) } }, enabled = open)
    if (state.showSendButton) Button({ viewModel.onIntents { send() } }, enabled = open) { Text("Send") }
}

// No image loader: a solid square, at an icon's fixed size, whose colour tells the state.
@Composable
fun SmallProfileImage(url: String, isSelected: Boolean, isRemoved: Boolean, isOverMax: Boolean) = Icon(
    ColorPainter(when { isRemoved -> Color.Red; isOverMax -> Color.Yellow; isSelected -> Color.Blue; else -> Color.Gray }),
    url, tint = Color.Unspecified
)
