package app.personalization3

/**
 * Package-level mutable state shared by every caller; both start empty.
 */
var pendingQuery: String = ""
var currentSelection: String = ""
