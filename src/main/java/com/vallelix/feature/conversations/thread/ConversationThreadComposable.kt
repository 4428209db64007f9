package com.vallelix.feature.conversations.thread

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Preview
@Composable
private fun ConversationThreadPreview() {
    VallelixTheme {
        Column {
            ConversationThreadView(
                threadIntentsQueue = IntentsQueue(),
                profilesIntentsQueue = IntentsQueue(),
                viewModel = object: ConversationThreadViewModel {
                    // The flow is built once with fixed values and never updated, so the preview
                    // shows one frozen state: a closed chat holding a draft.
                    override val uiState: StateFlow<ConversationThreadViewModel.State> = MutableStateFlow(
                        ConversationThreadViewModel.State(
                            showGoToLatestButton = false,
                            messageDraftText = "Message draft text",
                            isChatClosed = true,
                            showDteSendButton = true,
                        )
                    )

                    // Intents are discarded, so interacting with the preview never changes the
                    // state.
                    override fun onIntents(block: Effects.() -> Unit) {
                    }

                },
                onMessageClicked = {_, _ ->  }
            )
        }
    }
}

@Preview
@Composable
private fun ConversationsProfilePreview() {
    VallelixTheme {
        Column {

            // The three calls cover different combinations of the selected, removed and over-max
            // flags for side-by-side comparison.
            SmallProfileImage("profile1.png", isSelected = true, isRemoved = false, isOverMax = true)
            SmallProfileImage("profile2.png", isSelected = false, isRemoved = true, isOverMax = true)
            SmallProfileImage("profile3.png", isSelected = true, isRemoved = false, isOverMax = false)

        }
    }
}
