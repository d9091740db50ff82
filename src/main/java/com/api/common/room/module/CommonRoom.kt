package com.api.common.room.module

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * Opens the app's Room databases by name and shares one instance per name.
 */
interface CommonRoom {
    /**
     * clazz is the database class to build; by default no migrations are passed.
     */
    fun <T : RoomDatabase> room(roomName: String, clazz: Class<T>, migrations: List<Migration> = emptyList()): T

    fun close(roomName: String)
}
