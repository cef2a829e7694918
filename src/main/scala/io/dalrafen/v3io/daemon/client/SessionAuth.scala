/*
 * Builds the client session's identity and credentials from layered configuration. If the implicit
 * config already has an access key, it is used as is. Otherwise non-empty environment values from
 * AuthExecutorEnv override an auth file, which overrides the implicit config. The file is the
 * configured path or `.igz/.secret` under `user.home`. Every public field is read once at
 * construction through two helpers, which return "" or -1 for absent keys.
 */
package io.dalrafen.v3io.daemon.client

import io.dalrafen.v3io.common.log.Logging
import java.nio.charset.StandardCharsets

import vendor.com.typesafe.config.{Config, ConfigFactory}
import java.nio.file.{Files, Path, Paths}
import java.util.Base64

import scala.collection.JavaConverters._

private[v3io] class SessionAuth(implicit config: Config) extends Logging {
  private val USER = "v3io.client.session.user"
  private val UID = "v3io.client.session.uid"
  private val GID = "v3io.client.session.gid"
  private val TENANT = "v3io.client.session.tenant"
  private val LABEL = "v3io.client.session.label"
  private val PASSWORD = "v3io.client.session.password"
  private val TOKEN = "v3io.client.session.access-key"
  private val AUTH_PATH_PROPERTY = "v3io.config.auth.file"

  /**
   * This must stay above the vals that read it, because class fields initialize in order and an
   * earlier reader would find authConfig null.
   */
  private val authConfig = if(config.hasPath(TOKEN)) {
    logDebug("Using implicit configuration.")
    config
  } else {
      val envConfig = new AuthExecutorEnv()
      val pathToAuthConfig: Path = if(config.hasPath(AUTH_PATH_PROPERTY)) Paths.get(config.getString(AUTH_PATH_PROPERTY)) else Paths.get(config.getString("user.home"),".igz",".secret")

      val conf = if (Files.exists(pathToAuthConfig)) {
        val uri = pathToAuthConfig.toUri
        logDebug(s"Loading authorization configuration from '${pathToAuthConfig}'.")
        ConfigFactory.parseURL(uri.toURL).withFallback(config)
      } else {
        logDebug(s"Unable to load configuration from '${pathToAuthConfig}'. Defaulting to non-secure mode")
        // A missing file leaves the implicit config, under the environment values.
        config
      }

      // Non-empty environment values take precedence over the file configuration
      val authMap = Map(USER -> envConfig.UserName, TENANT -> envConfig.Tenant, TOKEN -> envConfig.Token).filterNot(v => v._2.isEmpty)
      // Because empty values are filtered out first, an empty Tenant from the environment keeps
      // the file's tenant instead of blanking it.
      ConfigFactory.parseMap(authMap.asJava).withFallback(conf)
    }

  val label = getStringProperty(LABEL)
  val uid = getIntProperty(UID)
  val gid = getIntProperty(GID)
  val configuredToken = getStringProperty(TOKEN)
  /**
   * Mutable and starting at -1, the same absence marker getIntProperty returns.
   */
  var derivedTokenId: Int = -1
  val tenant: String = getStringProperty(TENANT)

  /**
   * An absent key decodes to an empty password, and malformed Base64 throws during construction.
   */
  val password: String = new String(Base64.getDecoder.decode(getStringProperty(PASSWORD)), StandardCharsets.UTF_8)

  /**
   * A blank custom user falls back to the JVM `user.name` property; for example, `svc` with tenant
   * `t1` becomes `svc@t1`.
   */
  val user: String = {
    val customUser = getStringProperty(USER)
    val systemUser = if(customUser.trim.isEmpty) {
      (sys props) getOrElse("user.name", throw new IllegalStateException("Unable to extract user name from system properties."))
    } else {
      customUser
    }

    if(tenant.trim.nonEmpty) {
      s"${systemUser}@${tenant}"
    } else {
      systemUser
    }
  }

  private def getStringProperty(name: String): String = {
    if (authConfig.hasPath(name)) {
      authConfig.getString(name)
    } else {
      ""
    }
  }

  /**
   * A present but non-numeric value makes getInt throw rather than return -1.
   */
  private def getIntProperty(name: String): Int = {
    if (authConfig.hasPath(name)) {
      authConfig.getInt(name)
    } else {
      -1
    }
  }
}
