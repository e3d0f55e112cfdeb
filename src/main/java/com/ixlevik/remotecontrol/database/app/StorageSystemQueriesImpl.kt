package com.ixlevik.remotecontrol.database.app

import com.ixlevik.remotecontrol.database.SelectAllWithGroupDiscoveredAfter
import com.ixlevik.remotecontrol.database.StorageSystem
import com.ixlevik.remotecontrol.database.StorageSystemQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class StorageSystemQueriesImpl(
    private val database: DatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), StorageSystemQueries {
    /**
     * Each Query adds its listeners to one of these lists. The copy-on-write lists let listeners
     * be added or removed while a notification is iterating over them.
     */
    internal val selectAllWithGroupDiscoveredAfter: MutableList<Query<*>> = copyOnWriteList()

    internal val selectById: MutableList<Query<*>> = copyOnWriteList()

    internal val selectAllFromGroup: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Indexes 0 to 4 are the storageSystem columns and 5 to 8 the systemGroup columns, because the
     * SELECT lists storageSystem.* before systemGroup.*. Reordering either table's columns shifts
     * these indexes. Each !! throws if its column holds NULL.
     */
    public override fun <T : Any> selectAllWithGroupDiscoveredAfter(
        lastDiscoveredAt: Long,
        mapper: (
            id: String,
            groupId: String,
            name: String,
            host: String,
            port: Int?,
            id_: String,
            name_: String,
            lastDiscoveredAt: Long,
            isManageable: Boolean,
        ) -> T,
    ): Query<T> = SelectAllWithGroupDiscoveredAfterQuery(lastDiscoveredAt) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)?.toInt(),
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getLong(7)!!,
            cursor.getLong(8)!! == 1L
        )
    }

    /**
     * The lambda names the joined column lastDiscoveredAt_ so it does not shadow the filter
     * argument of the same name.
     */
    public override fun selectAllWithGroupDiscoveredAfter(lastDiscoveredAt: Long):
            Query<SelectAllWithGroupDiscoveredAfter> = selectAllWithGroupDiscoveredAfter(lastDiscoveredAt)
    { id, groupId, name, host, port, id_, name_, lastDiscoveredAt_, isManageable ->
        SelectAllWithGroupDiscoveredAfter(
                id,
                groupId,
                name,
                host,
                port,
                id_,
                name_,
                lastDiscoveredAt_,
                isManageable
        )
    }

    public override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    groupId: String,
    name: String,
    host: String,
    port: Int?,
    ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
        mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getLong(4)?.toInt()
        )
    }

    public override fun selectById(id: String): Query<StorageSystem> = selectById(id) { id_, groupId,
            name, host, port ->
        StorageSystem(
                id_,
                groupId,
                name,
                host,
                port
        )
    }

    public override fun <T : Any> selectAllFromGroup(groupId: String, mapper: (
    id: String,
    groupId: String,
    name: String,
    host: String,
    port: Int?,
    ) -> T): Query<T> = SelectAllFromGroupQuery(groupId) { cursor ->
        mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getLong(4)?.toInt()
        )
    }

    public override fun selectAllFromGroup(groupId: String): Query<StorageSystem> =
            selectAllFromGroup(groupId) { id, groupId_, name, host, port ->
        StorageSystem(
                id,
                groupId_,
                name,
                host,
                port
        )
    }

    public override fun updateGroupId(groupId: String, id: String) {
        driver.execute(
        identifier = 1497157231,
        sql= """
        |UPDATE storageSystem
        |SET groupId = ?
        |WHERE id = ?
        """.trimMargin(), parameters = 2) {
            bindString(1, groupId)
            bindString(2, id)
        }
        // After the write, every listed query is told to re-run, including queries on other tables
        // that depend on storageSystem rows.
        notifyQueries(1497157231) {
            database.storageSystemQueries.selectAllWithGroupDiscoveredAfter +
                database.storageSystemQueries.selectById +
                database.storageSystemQueries.selectAllFromGroup +
                database.cabinetSideQueries.selectById +
                database.systemConfigQueries.selectBySystemId +
                database.systemCredentialsQueries.selectBySystemId +
                database.systemInventoryQueries.selectBySystemId +
                database.systemGroupQueries.selectAllDiscoveredAfter +
                database.systemGroupQueries.selectAllManageableDiscoveredAfter
        }
    }

    public override fun upsert(
        groupId: String,
        name: String,
        host: String,
        port: Int?,
        id: String,
    ) {
        // Update first, then insert-or-ignore: an existing row is changed by the UPDATE and a
        // missing one is added by the INSERT. Any INSERT that would break a table constraint is
        // dropped without an error.
        driver.execute(
        identifier = 1555465954,
        sql= """
        |UPDATE storageSystem
        |    SET groupId = ?,
        |        name = ?,
        |        host = ?,
        |        port = ?
        |    WHERE id = ?
        """.trimMargin(), parameters = 5) {
            // Bind indexes follow the order of the ? marks in each statement, not the parameter
            // order. Here id is bound last, while the INSERT below binds it first.
            bindString(1, groupId)
            bindString(2, name)
            bindString(3, host)
            // A null port binds SQL NULL, which reads back as a null port.
            bindLong(4, port?.toLong())
            bindString(5, id)
        }
        driver.execute(
        identifier = 1555465955,
        sql= """
        |INSERT OR IGNORE INTO storageSystem (id, groupId, name, host, port)
        |    VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), parameters = 5) {
            bindString(1, id)
            bindString(2, groupId)
            bindString(3, name)
            bindString(4, host)
            bindLong(5, port?.toLong())
        }
        notifyQueries(-1714580623) {
            database.storageSystemQueries.selectAllWithGroupDiscoveredAfter +
                database.storageSystemQueries.selectById +
                database.storageSystemQueries.selectAllFromGroup +
                database.cabinetSideQueries.selectById +
                database.systemConfigQueries.selectBySystemId +
                database.systemCredentialsQueries.selectBySystemId +
                database.systemInventoryQueries.selectBySystemId +
                database.systemGroupQueries.selectAllDiscoveredAfter +
                database.systemGroupQueries.selectAllManageableDiscoveredAfter
        }
    }

    private inner class SelectAllWithGroupDiscoveredAfterQuery<out T : Any>(
        public val lastDiscoveredAt: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(selectAllWithGroupDiscoveredAfter, mapper) {
        /**
         * The comparison is strict, so groups whose lastDiscoveredAt equals the argument are left
         * out.
         */
        public override fun execute(): SqlCursor = driver.executeQuery(
        identifier = 567417470,
        sql= """
        |SELECT storageSystem.*, systemGroup.*
        |FROM storageSystem
        |INNER JOIN systemGroup ON systemGroup.id = storageSystem.groupId
        |WHERE systemGroup.lastDiscoveredAt > ?
        """.trimMargin(), parameters = 1) {
            bindLong(1, lastDiscoveredAt)
        }

        public override fun toString(): String = "StorageSystem.sq:selectAllWithGroupDiscoveredAfter"
    }

    private inner class SelectByIdQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(selectById, mapper) {
        public override fun execute(): SqlCursor = driver.executeQuery(
        identifier = -790646736,
        sql= """SELECT * FROM storageSystem WHERE id = ?""",
        parameters = 1) {
            bindString(1, id)
        }

        public override fun toString(): String = "StorageSystem.sq:selectById"
    }

    private inner class SelectAllFromGroupQuery<out T : Any>(
        public val groupId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(selectAllFromGroup, mapper) {
        public override fun execute(): SqlCursor = driver.executeQuery(
        identifier = -1175246158,
        sql= """SELECT * FROM storageSystem WHERE groupId = ?""",
        parameters = 1) {
            bindString(1, groupId)
        }

        public override fun toString(): String = "StorageSystem.sq:selectAllFromGroup"
    }
}
