/*
 * Top-level mutable list of titles, initially empty and reassignable from any caller.
 */
package app.state

var viewedTitles: List<String> = ArrayList()
