/*
 * Room database type whose single abstract accessor yields the favorites DAO.
 */
package com.garvirio.favoritemodule.data;

import androidx.room.RoomDatabase;

import app.favorite.data.FavoriteDao;

public abstract class FavoriteDatabase extends RoomDatabase {
    public abstract FavoriteDao getFavoriteDao();
}
