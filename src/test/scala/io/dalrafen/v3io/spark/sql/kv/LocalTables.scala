package io.dalrafen.v3io.spark.sql.kv

import java.nio.file.{Files, Path}

import org.apache.spark.sql.{DataFrame, SparkSession}

object LocalTables {

  /** The session the tools' own getOrCreate finds. */
  lazy val spark: SparkSession = {
    System.setProperty("spark.master", "local[2]")
    System.setProperty("spark.ui.enabled", "false")
    SparkSession.builder.getOrCreate()
  }

  /** A table directory with a file per item, holding its attributes as name=value lines. */
  def table(items: (String, Map[String, String])*): Path = {
    val dir = Files.createTempDirectory("table")
    items.foreach { case (key, attributes) =>
      Files.write(dir.resolve(key), attributes.map { case (k, v) => s"$k=$v" }.mkString("\n").getBytes)
    }
    dir
  }

  def read(path: Any, options: (String, String)*): DataFrame =
    spark.read.format("io.dalrafen.v3io.spark.sql.kv").options(options.toMap).load(path.toString)
}
