/*
 * Declares writes, lookups by system and deletions of credential rows, and inherits transaction
 * support from Transacter.
 */
package com.ixlevik.remotecontrol.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SystemCredentialsQueries : Transacter {
  public fun upsert(
    username: String,
    secret: String,
    type: Int,
    systemId: String
  )

  public fun selectBySystemId(systemId: String): Query<SystemCredentials>

  /**
   * Passes each row's four columns to mapper, so callers can build a type other than
   * SystemCredentials.
   */
  public fun <T : Any> selectBySystemId(systemId: String, mapper: (
    systemId: String,
    username: String,
    secret: String,
    type: Int
  ) -> T): Query<T>

  public fun deleteBySystemId(systemId: String)

  public fun deleteByGroupId(groupId: String)

  public fun deleteAll()
}
