/*
 * Aliases only rename, so values of these names are the Compose types themselves and pass freely
 * to and from Compose APIs. The nested interaction classes get short names, such as Press for
 * PressInteraction.Press.
 */
package interaction

/**
 * The interaction types that this package's interactions and collectors name, as Compose
 * Foundation serves them.
 */
typealias Interaction = androidx.compose.foundation.interaction.Interaction
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias Focus = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias HoverEnter = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias Press = androidx.compose.foundation.interaction.PressInteraction.Press
typealias DragStartInfo = androidx.compose.foundation.interaction.DragInteraction.Start
