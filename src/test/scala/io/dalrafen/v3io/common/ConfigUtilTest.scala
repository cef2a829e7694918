/*
 * Tests how ConfigUtil layers and reads its configuration. System properties win over an external
 * file, and the file wins over the bundled defaults. The file's path comes from the property map
 * first, then the environment map, and if neither names one only the bundled conf is read. The
 * typed getters take per-call Properties that override the config, convert sizes and durations,
 * and fail on keys found in neither place.
 */
package io.dalrafen.v3io.common

import java.nio.file.{Files, Path}

import org.junit.Assert._
import org.junit.Test
import vendor.com.typesafe.config.{ConfigException, ConfigFactory}

class ConfigUtilTest {

  private def configFile(text: String): Path = Files.write(Files.createTempFile("v3io", ".conf"), text.getBytes)

  @Test def systemPropertiesOverTheExternalFileOverTheBundledConf(): Unit = {
    val file = configFile("v3io.test.layer = file\nmetrics.reporter.output = csv\n")
    System.setProperty("v3io.test.layer", "properties")
    // ConfigFactory caches system properties, so the cache is dropped after setting the property
    // and again after clearing it. Otherwise later tests would see the stale value.
    ConfigFactory.invalidateCaches()
    try {
      val cfg = ConfigUtil.evaluate(Map(ConfigUtil.envKeyConfigFile -> file.toString), Map.empty)
      assertEquals("properties", cfg.getString("v3io.test.layer"))
      assertEquals("csv", cfg.getString("metrics.reporter.output"))
      // Neither the property nor the file sets graphite.port, so 2003 comes from the bundled conf.
      assertEquals(2003, cfg.getInt("metrics.reporter.graphite.port"))
    } finally {
      System.clearProperty("v3io.test.layer")
      ConfigFactory.invalidateCaches()
    }
  }

  @Test def theFileComesFromThePropertyElseTheEnvironmentElseOnlyTheBundledConfIsRead(): Unit = {
    val fromProperty = configFile("metrics.reporter.output = csv\n")
    val fromEnvironment = configFile("metrics.reporter.output = stdout\n")
    val env = Map(ConfigUtil.sysEnvKeyIgzDataConfigFile -> fromEnvironment.toString)
    assertEquals("csv", ConfigUtil.evaluate(Map(ConfigUtil.envKeyConfigFile -> fromProperty.toString), env).getString("metrics.reporter.output"))
    assertEquals("stdout", ConfigUtil.evaluate(Map.empty, env).getString("metrics.reporter.output"))
    // With no file named at all, the bundled conf's output of log applies.
    assertEquals("log", ConfigUtil.evaluate(Map.empty, Map.empty).getString("metrics.reporter.output"))
  }

  @Test def perCallPropertiesOverrideTheConfig(): Unit = {
    val props = ConfigUtil.toProperties(Map(
      "metrics.reporter.output" -> "csv", "metrics.reporter.report-periodically" -> "true", "v3io.test.size" -> "2 KiB",
      "metrics.reporter.graphite.port" -> "2004", "metrics.reporter.interval" -> "2 seconds"))
    assertEquals("csv", ConfigUtil.getProperty("metrics.reporter.output", props))
    assertEquals("log", ConfigUtil.getProperty("metrics.reporter.output"))
    assertEquals("csv", ConfigUtil.getString("metrics.reporter.output", props))
    assertTrue(ConfigUtil.getBoolean("metrics.reporter.report-periodically", props))
    // Empty Properties fall back to the config, where report-periodically is false.
    assertFalse(ConfigUtil.getBoolean("metrics.reporter.report-periodically", new java.util.Properties))
    // 2 KiB is 2 × 1024 = 2048 bytes.
    assertEquals(2048L, ConfigUtil.getBytes("v3io.test.size", props))
    assertEquals(2004, ConfigUtil.getInt("metrics.reporter.graphite.port", props))
    assertEquals(2003L, ConfigUtil.getLong("metrics.reporter.graphite.port", new java.util.Properties))
    // Durations come back in milliseconds: "2 seconds" gives 2000, and the bundled default gives
    // 60000.
    assertEquals(2000L, ConfigUtil.getDuration("metrics.reporter.interval", props))
    assertEquals(60000L, ConfigUtil.getDuration("metrics.reporter.interval", new java.util.Properties))
    // A key found in neither the properties nor the config raises ConfigException.Missing.
    assertThrows(classOf[ConfigException.Missing], () => ConfigUtil.getProperty("v3io.test.absent"))
  }

  @Test def theDebugPrintFilterMustNameAnObject(): Unit = {
    def evaluateWith(filter: String) = ConfigUtil.evaluate(
      Map(ConfigUtil.envKeyConfigFile -> configFile(s"""v3io.configuration.debug { enable = true, filter = "$filter" }""").toString), Map.empty)
    // An empty filter still loads. A filter naming an object loads, but one naming a string value
    // fails with WrongType.
    assertTrue(evaluateWith("").getBoolean("v3io.configuration.debug.enable"))
    assertEquals("log", evaluateWith("metrics.reporter").getString("metrics.reporter.output"))
    assertThrows(classOf[ConfigException.WrongType], () => evaluateWith("metrics.reporter.output"))
  }
}
