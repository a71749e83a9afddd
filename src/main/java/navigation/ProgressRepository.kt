package navigation

/**
 * Port through which the favourites screens look up content (FavoriteManager.favoritePort). Its
 * members come in with the screens that call them; no compiled code calls one yet.
 */
interface ProgressRepository
