/*
 * Reads the username, tenant and access key from environment variables, each defaulting to empty.
 */
package io.dalrafen.v3io.daemon.client

class AuthExecutorEnv {
  val UserName: String = sys.env.getOrElse("V3IO_USERNAME", "")
  val Tenant: String = sys.env.getOrElse("V3IO_TENANT", "")
  val Token: String = sys.env.getOrElse("V3IO_ACCESS_KEY", "")
}
