/*
 * Opens Room databases by name and caches them, each built with a SQLCipher SupportFactory so the
 * file is opened with a passphrase. room() returns the cached or newly built instance cast to the
 * caller's type. close() closes an open instance and drops it from the cache, so the next room()
 * call with that name builds a new one.
 */
package com.api.common.room.module

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.util.concurrent.ConcurrentHashMap

class CommonRoomImpl(
    val context: Context
) : CommonRoom {

    /**
     * Keyed by roomName; the file on disk is that name plus ".db".
     */
    private val rooms = ConcurrentHashMap<String, RoomDatabase>()

    /**
     * Databases are cached by name, so one opened instance is shared by every later call with the
     * same name. Synchronized, so threads opening one name at once share one instance.
     */
    @Synchronized
    private fun <T : RoomDatabase> getRoom(
        roomName: String,
        clazz: Class<T>,
        migrations: List<Migration>
    ): RoomDatabase {
        var room = rooms[roomName]
        if (room == null) {
            val passphrase: ByteArray = SQLiteDatabase.getBytes("YOUR_DATABASE_KEY".toCharArray())
            val factory = SupportFactory(passphrase)
            room = Room.databaseBuilder(context, clazz, "$roomName.db")
                .openHelperFactory(factory)
                .allowMainThreadQueries()//允许在主线程查询
                .addMigrations(*migrations.toTypedArray())
                .build()
            rooms[roomName] = room
        }
        return room
    }

    override fun <T : RoomDatabase> room(
        roomName: String,
        clazz: Class<T>,
        migrations: List<Migration>
    ): T {
        // A cached instance is returned whatever clazz and migrations later calls pass, so each
        // name must always be used with one database class.
        return getRoom(roomName, clazz, migrations) as T
    }

    override fun close(roomName: String) {
        rooms[roomName]?.run {
            if (isOpen) {
                close()
            }
            // Removed from the cache even when it was already closed, so a later room() call
            // reopens the file.
            rooms.remove(roomName)
        }
    }
}
