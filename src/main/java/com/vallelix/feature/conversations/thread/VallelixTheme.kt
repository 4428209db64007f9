/*
 * Wraps content in MaterialTheme with its default colors, typography and shapes.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun VallelixTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
