/*
 * Declares the Room database, which only exposes the user DAO.
 */
package com.garvirio.user_database;

import androidx.room.RoomDatabase;

import dao.UserDao;

public abstract class UserDataBase extends RoomDatabase {
    public abstract UserDao getUserInfoDao();

}
