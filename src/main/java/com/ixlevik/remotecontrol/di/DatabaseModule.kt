/*
 * Builds the single SQLDelight Database for the app, stored in an Android SQLite file named
 * remotecontrol.db. A driver callback turns on foreign-key enforcement each time the file is
 * opened. One column adapter, which stores boolean lists as comma-separated digits, serves both
 * the system config and system inventory tables.
 */
package com.ixlevik.remotecontrol.di

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.database.SystemConfig
import com.ixlevik.remotecontrol.database.SystemInventory
import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): Database {
        val callback = object : AndroidSqliteDriver.Callback(Database.Schema) {
            override fun onOpen(db: SupportSQLiteDatabase) {
                // SQLite leaves foreign keys off for each new connection, so this must run on
                // every open.
                db.execSQL("PRAGMA foreign_keys=ON;")
            }
        }

        // Stores a list of booleans as a comma-separated string of 1s and 0s.
        val commaDelimitedBooleanListColumnAdapter = object : ColumnAdapter<List<Boolean>, String> {
            override fun decode(databaseValue: String): List<Boolean> =
                if (databaseValue.isEmpty())
                    emptyList()
                else databaseValue.split(",").map {
                    // Any number other than 1 decodes as false, so "1,0,2" gives [true, false,
                    // false].
                    it.toInt() == 1
                }

            override fun encode(value: List<Boolean>): String =
                value.map {
                    if (it) 1 else 0
                }.joinToString(",")
        }
        return Database(
            driver = AndroidSqliteDriver(
                schema = Database.Schema,
                context = appContext,
                name = "remotecontrol.db",
                callback = callback
            ),
            systemConfigAdapter = SystemConfig.Adapter(
                commaDelimitedBooleanListColumnAdapter
            ),
            systemInventoryAdapter = SystemInventory.Adapter(
                aisleAccessAdapter = commaDelimitedBooleanListColumnAdapter
            )
        )
    }
}
