/*
 * Builds the encrypted Room ContentDatabase after first placing a copy of the bundled asset
 * database at the app's database path. buildDatabase calls copyDatabaseIfMissing, which copies the
 * asset only when no file exists there. The copy reads the whole asset stream into memory and
 * writes it out in one go. Room is then opened on that file, with the same asset as its
 * prepackaged source.
 */
package app.content3

import android.content.Context
import android.util.Base64
import androidx.room.Room
import com.garvirio.database.ContentDatabase
import encryption.EncryptedOpenHelperFactory
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

private val databaseMigration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nothing to change between versions 1 and 2.
    }
}

fun buildDatabase(context: Context): ContentDatabase {
    copyDatabaseIfMissing(context)
    val decodedKey = Base64.decode("TW9CZUwhdEUyMDE4", Base64.DEFAULT).toString(charset("UTF-8"))
    val openFactory = EncryptedOpenHelperFactory(decodedKey.toCharArray())
    // Destructive fallback recreates the database when no migration path exists, the 1-to-2
    // migration changes nothing, and main-thread queries are allowed so synchronous DAO calls do
    // not throw on the main thread.
    return Room.databaseBuilder(context, ContentDatabase::class.java, "content_database.db")
        .openHelperFactory(openFactory)
        .createFromAsset("databases/content_database.db")
        .fallbackToDestructiveMigration()
        .addMigrations(databaseMigration)
        .allowMainThreadQueries()
        .build()
}

private fun readStreamBytes(stream: InputStream): ByteArray =
    stream.readBytes()

private fun copyAssetDatabase(context: Context, destFile: File) {
    destFile.parentFile.mkdirs()

    context.assets.open("databases/content_database.db").use { inputStream ->
        writeStreamToFile(destFile, inputStream)
    }
}

private fun writeStreamToFile(destFile: File, inputStream: InputStream) {
    FileOutputStream(destFile).use { outputStream ->
        outputStream.write(readStreamBytes(inputStream))
    }
}

private fun copyDatabaseIfMissing(context: Context) {
    context.getDatabasePath("content_database.db")
        ?.takeIf { !it.exists() }
        ?.let { copyAssetDatabase(context, it) }
}
