/*
 * Draws each kind of thread entry as a Compose element: text, image, audio and date separator.
 * Every kind except the separator sits in a shared grey frame. The audio bubble never changes
 * playback itself; it hands a block over Effects to the caller's onIntents and redraws only from
 * the AudioAttachment it is given.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ConversationMessagePreview() {
    VallelixTheme {
        Column {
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

// The frame that the three bubbles share.
@Composable
private fun Bubble(time: String, content: @Composable () -> Unit) =
    Column(Modifier.padding(4.dp).background(Color.LightGray).padding(8.dp)) {
        // The content goes above the sent time. The first 4dp of padding lies outside the grey
        // background and the 8dp inside it, so neighbouring bubbles keep a gap.
        content()
        Text(time)
    }

@Composable
fun SharedMessageBubble(message: TextMessage) = Bubble(message.sentFormattedTime) { Text(message.text) }

// No image loader: a solid placeholder.
@Composable
fun SharedImageMessage(attachment: ImageAttachment) = Bubble(attachment.sentFormattedTime) {
    // The width and height are read as dp, so a 200 by 200 attachment becomes a 200dp square.
    Box(Modifier.size(attachment.width.dp, attachment.height.dp).background(Color.DarkGray))
}

@Composable
fun SharedAudioMessageBubble(attachment: AudioAttachment, onIntents: (Effects.() -> Unit) -> Unit) =
    Bubble(attachment.sentFormattedTime) {
        // A click only queues toggleAudioPlayback; the label flips once a new attachment arrives
        // with isPlaying changed.
        Button({ onIntents { toggleAudioPlayback(attachment) } }) { Text(if (attachment.isPlaying) "Pause" else "Play") }
        // playProgress is read as a percentage, and dividing by 100 maps it onto the indicator's 0
        // to 1 range, so 28f fills 0.28 of the bar.
        LinearProgressIndicator(attachment.playProgress / 100)
        Text(attachment.duration)
    }

/**
 * fillMaxWidth followed by wrapContentWidth takes the whole row and centres the text in it.
 */
@Composable
fun SharedDateSeparator(dateSeparator: DateSeparator) =
    Text(dateSeparator.dateFormatted, Modifier.fillMaxWidth().wrapContentWidth())
