/*
 * Immutable record of the username, secret and numeric type stored for one system.
 */
package com.ixlevik.remotecontrol.database

public data class SystemCredentials(
  public val systemId: String,
  public val username: String,
  public val secret: String,
  public val type: Int
) {
  public override fun toString(): String = """
  |SystemCredentials [
  |  systemId: $systemId
  |  username: $username
  |  secret: $secret
  |  type: $type
  |]
  """.trimMargin()
}
