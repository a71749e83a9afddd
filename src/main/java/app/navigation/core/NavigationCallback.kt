package app.navigation.core

/**
 * The navigation callbacks of the tab host (MainActivity); its calls are those of the ports it
 * also implements (app.navigation.compat.NavigationPort, navigation.FavoriteRepository).
 */
interface NavigationCallback
