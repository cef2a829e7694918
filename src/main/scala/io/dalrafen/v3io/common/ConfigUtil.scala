package io.dalrafen.v3io.common

import java.io.File
import java.nio.file.{Files, Paths}
import java.util.Properties
import java.util.concurrent.TimeUnit

import io.dalrafen.v3io.common.log.Logging
import vendor.com.typesafe.config.{Config, ConfigFactory, ConfigRenderOptions}

import scala.collection.JavaConverters.mapAsJavaMapConverter

private[v3io] object ConfigUtil extends Logging {

  private[common] val sysEnvKeyIgzDataConfigFile = "IGZ_DATA_CONFIG_FILE"
  private[common] val envKeyConfigFile = "v3io.config.file"
  private val defaultDataConfigFile = "/opt/iguazio/bigdata/conf/v3io.conf" // TODO: Find a solution for Windows, or at least don't hard code '/'

  /**
   * Loaded once, on first access, from the system properties and environment present at that
   * moment.
   */
  implicit lazy val config: Config = evaluate()

  /**
   * Only an exact key match in props is used; otherwise a missing key throws rather than returning
   * null.
   */
  def getProperty(key: String, props: Properties = new Properties): String = Option(props.getProperty(key)) match {
    case Some(value) => value
    case None => config.getString(key) // throws com.typesafe.config.ConfigException.Missing: No configuration setting found for key 'key'
  }

  def getBoolean(key: String, props: Properties): Boolean = {
    withProperties(props)(conf => conf.getBoolean(key))
  }

  def getLong(key: String, props: Properties): Long = withProperties(props)(_.getLong(key))

  def getInt(key: String, props: Properties): Int = withProperties(props)(_.getInt(key))

  def getBytes(key: String, props: Properties): Long = withProperties(props)(_.getBytes(key))

  def getDuration(key: String, props: Properties, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Long = {
    withProperties(props)(_.getDuration(key, timeUnit))
  }

  def getString(key: String, props: Properties): String = withProperties(props)(_.getString(key))

  private def withProperties[T](props: Properties)(body: Config => T): T = {
    // Entries in props override the global config for this call only; the merged config is rebuilt
    // on every call.
    body(ConfigFactory.parseProperties(props).withFallback(config))
  }

  def toProperties(map: Map[String, String]): Properties = {
    val p = new Properties()
    p.putAll(map.asJava: java.util.Map[_, _])
    p
  }

  private def defaultDataConfigFileOption: Option[String] = if (Files.exists(Paths.get(defaultDataConfigFile))) {
    Some(defaultDataConfigFile)
  } else {
    None
  }

  /**
    * Builds the configuration from an optional external file, system properties and the bundled v3io.conf.
    */
  private[common] def evaluate(props: Map[String, String] = sys.props.toMap, env: Map[String, String] = sys.env): Config =
    WithStackTraceOnError("An error occurred while loading the config") {

      // First looking for a configuration file given by java property
      val pathToExternalConfigurationFile = props
        .get(envKeyConfigFile) // if not found then looking in the system environment variables
        .orElse(env.get(sysEnvKeyIgzDataConfigFile).orElse(defaultDataConfigFileOption))

      val cfg = pathToExternalConfigurationFile match {
        case Some(configFileName) =>
          logDebug(s"Loading V3IO configuration from $configFileName")
          val configFile = new File(configFileName)
          // System properties override the external file, which overrides the bundled v3io.conf.
          ConfigFactory
            .systemProperties() // Look for system properties first
            .withFallback(ConfigFactory.parseFile(configFile) // First look for specified configuration file
              .withFallback(ConfigFactory.load("v3io.conf"))) // At last, we look for a v3io.conf and look for it in the classpath.
        case None => ConfigFactory.load("v3io.conf")
      }

      prettyPrint(cfg)

      cfg
    }

  private def prettyPrint(cfg: Config): Unit = {
    val KeyDebugPrintConfigOnStartup = "v3io.configuration.debug.enable"
    // Throws if this key is absent from every layer, which makes evaluate fail.
    if (cfg.getBoolean(KeyDebugPrintConfigOnStartup)) {
      val configurationDomain = cfg.getString("v3io.configuration.debug.filter")
      // A blank filter prints everything; a non-blank one must name an object path, or getConfig
      // throws.
      val (greeting, subject) = if (configurationDomain.trim.nonEmpty) {
        (s"Running with the following configuration (filtered by '$configurationDomain'):", cfg.getConfig(configurationDomain))
      } else {
        ("Running with the following configuration (unfiltered):", cfg)
      }
      val configString = subject.root.render(ConfigRenderOptions.concise().setJson(true).setComments(false).setFormatted(true))
      logInfo(s"\n$greeting\n$configString")
    }
  }
}
