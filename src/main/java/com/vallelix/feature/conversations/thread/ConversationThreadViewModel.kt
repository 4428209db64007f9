/*
 * Defines how the conversation thread screen talks to its view model: the screen observes one
 * State through a StateFlow and issues user actions by passing onIntents a lambda whose receiver
 * is Effects.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.StateFlow

interface ConversationThreadViewModel {
    val uiState: StateFlow<State>

    /**
     * Inside the lambda, Effects methods such as changeDraft or send are called without a
     * qualifier.
     */
    fun onIntents(block: Effects.() -> Unit)

    data class State(
        val showGoToLatestButton: Boolean, val messageDraftText: String,
        val isChatClosed: Boolean, val showSendButton: Boolean,
    )
}

// The intents that the composables raise.
interface Effects {
    fun toggleAudioPlayback(attachment: AudioAttachment)
    fun goToLatest()
    fun changeDraft(text: String)
    fun send()
}

class IntentsQueue

data class ImageAttachment(
    val sentFormattedTime: String, val url: String, val width: Int, val height: Int, val isPlaceholder: Boolean, val rawTime: Long,
)

data class AudioAttachment(
    val sentFormattedTime: String, val rawTime: Long, val url: String, val isPlaceholder: Boolean,
    val duration: String, val isPlaying: Boolean, val playProgress: Float, val size: Int,
)

data class DateSeparator(val rawTime: Long, val dateFormatted: String)

data class TextMessage(val sentFormattedTime: String, val rawTime: Long, val text: String)
