package com.vallelix.feature.conversations.thread

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ConversationMessagePreview() {
    // The theme wrapper supplies the app's styling, which previews otherwise lack.
    VallelixTheme {
        Column {
            // Each message kind is stacked in one Column so image, audio, date separator and text
            // bubbles render together in a single preview.
            SharedImageMessage(
                attachment = ImageAttachment(
                    sentFormattedTime = "10:00 AM",
                    url = "",
                    width = 200,
                    height = 200,
                    isPlaceholder = false,
                    rawTime = 0L
                )
            )
            // The empty onIntents lambda drops anything the bubble raises.
            SharedAudioMessageBubble(attachment = AudioAttachment(
                sentFormattedTime = "10:00 AM",
                rawTime = 0L,
                url = "audio url",
                isPlaceholder = false,
                duration = "2:56",
                isPlaying = false,
                playProgress = 28f,
                size = 1000
            ), onIntents = {})
            SharedDateSeparator(dateSeparator = DateSeparator(
                rawTime = 123456789L,
                dateFormatted = "10 April 2022"
            ))
            SharedMessageBubble(message = TextMessage(
                sentFormattedTime = "10 April 2022",
                rawTime = 17000000000000,
                text = "My auction is better than yours."
            ))
        }
    }
}
