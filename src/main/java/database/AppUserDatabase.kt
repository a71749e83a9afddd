/*
 * Builds the Room database once, in the constructor, and hands out its user DAO. Each
 * getUserInfoDao call asks the database again.
 */
package database

import android.content.Context
import androidx.room.Room
import com.garvirio.user_database.UserDataBase
import dao.UserDao

/**
 * Opens the user database (UserDataBase) under the file name MedicalApplication gives it. The
 * session store reads the signed-in user synchronously from screens, so main-thread queries are
 * allowed.
 */
class AppUserDatabase(context: Context, name: String) {
    val database: UserDataBase = Room.databaseBuilder(context, UserDataBase::class.java, name)
        .allowMainThreadQueries()
        .build()

    fun getUserInfoDao(): UserDao = database.getUserInfoDao()
}
