package navigation

/**
 * Port through which the favourites screens navigate (FavoriteManager.navigationPort). Its members
 * come in with the screens that call them; no compiled code calls one yet.
 */
interface FavoriteRepository
