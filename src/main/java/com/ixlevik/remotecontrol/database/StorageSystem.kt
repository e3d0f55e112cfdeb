/*
 * Immutable record of one storage system's ID, group, display name and host; the port may be null.
 */
package com.ixlevik.remotecontrol.database

public data class StorageSystem(
  public val id: String,
  public val groupId: String,
  public val name: String,
  public val host: String,
  public val port: Int?
) {
  public override fun toString(): String = """
  |StorageSystem [
  |  id: $id
  |  groupId: $groupId
  |  name: $name
  |  host: $host
  |  port: $port
  |]
  """.trimMargin()
}
