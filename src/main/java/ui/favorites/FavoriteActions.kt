/*
 * Builds a Bundle of arguments from a FavoriteItem and hands it to one of
 * FavoriteManager.navigationPort's screen methods, with one function per destination. The item and
 * details routes pass the content type and item id, and the lab route passes only the id. The
 * chapter route first looks up the glossary, its home category and its chapter through
 * FavoriteManager.favoritePort. It then resolves two display strings through StringResources
 * before it navigates. Each call creates a fresh Bundle and keeps no state between calls.
 */
package ui.favorites

import android.os.Bundle
import android.util.Log
import app.content6.FavoriteItem
import navigation.FavoriteManager

// Navigation handlers for favorite items.

fun openItem(favoriteItem: FavoriteItem) {
    // The key strings, spaces included, are passed verbatim, so any reader of this Bundle must use
    // the same text.
    val itemBundle = Bundle()
    itemBundle.putInt("Current content type", favoriteItem.contentType)
    itemBundle.putInt("favoriteItemId", favoriteItem.itemId)
    FavoriteManager.navigationPort.navigateToChecklist(itemBundle)
}

/**
 * The glossary and home category lookups are force-unwrapped, so a missing glossary for this item
 * id, a missing home category or a null category type throws a NullPointerException before any
 * navigation.
 */
fun openChapter(favoriteItem: FavoriteItem) {
    val glossary = FavoriteManager.favoritePort.getGlossary(favoriteItem.itemId)
    var homeCategory = FavoriteManager.favoritePort.getHomeCategory(type = glossary!!.type)
    val chapter = FavoriteManager.favoritePort.getChapter(chapterId = glossary.chapter)
    // A missing chapter leaves the title null, and putString stores that null rather than failing.
    var chapterInPageTitle: String? = chapter?.title
    var glossaryTitle =
        app.res.ids.StringResources.getStringResource(
            FavoriteManager.appContext,
            FavoriteManager.favoritePort.getSubTypeKey(glossary.subType),
        )
    // The resource key is the literal prefix followed by the content type and then the subtype.
    // For example, type 2 and subtype 5 give "itemContent25".
    var toolbarItemString =
        app.res.ids.StringResources.getStringResource(
            FavoriteManager.appContext,
            "itemContent${favoriteItem.contentType}${favoriteItem.contentSubType}",
        )

    var itemBundle = Bundle()
    itemBundle.putInt("Current content type", homeCategory!!.category!!.type!!)
    itemBundle.putString("Current toolbar item", toolbarItemString)
    itemBundle.putInt("Current content sub type", glossary.subType)
    itemBundle.putString("title chapter", chapterInPageTitle)
    itemBundle.putInt("postion to scroll inside chapter, only for search", glossary.orderValue)
    itemBundle.putString("title", glossary.title)
    itemBundle.putString("glossary_title", glossaryTitle)
    // The wheel is hidden only when the home category's type is 3.
    itemBundle.putBoolean("isWheelVisible", homeCategory.category!!.type!! != 3)

    FavoriteManager.navigationPort.navigateToGlossary(itemBundle)
}

fun openLab(favoriteItem: FavoriteItem) {
    Log.e("procede to lab", favoriteItem.title)
    val itemBundle = Bundle()
    itemBundle.putInt("favoriteItemId", favoriteItem.itemId)
    FavoriteManager.navigationPort.navigateToLabValues(itemBundle)
}

/**
 * Passes the same arguments as openItem but goes to the glossary screen that is opened from
 * favorites.
 */
fun openDetails(favoriteItem: FavoriteItem) {
    val itemBundle = Bundle()
    itemBundle.putInt("Current content type", favoriteItem.contentType)
    itemBundle.putInt("favoriteItemId", favoriteItem.itemId)
    FavoriteManager.navigationPort.navigateToGlossaryFromFavorites(itemBundle)
}
