/*
 * Deletes a table given by URL or path. The path part becomes a file URI for the file operations,
 * and tuning values come from system properties. If the status check on that URI throws, nothing
 * is read or deleted. Otherwise Spark reads the table, Task.task runs on each partition, and the
 * per-partition counts are summed before the collection is removed.
 */
package io.dalrafen.v3io.spark2.tools

import java.net.URI
import java.nio.file.Paths

import io.dalrafen.v3io.api.internal.AttributeNames
import io.dalrafen.v3io.common.log.Logging
import io.dalrafen.v3io.file.FileOperationsFactory
import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.types.{StringType, StructField, StructType}
import org.rogach.scallop.{ScallopConf, ScallopOption}

import scala.util.Try

object DeleteTable extends Logging {

  def main(args: Array[String]): Unit = {
    val cli = new Cli(args)

    val targetUri = new URI(cli.table())
    val collectionPathString = targetUri.getPath
    val collectionPath = Paths.get(collectionPathString).toUri
    val spark = SparkSession.builder.appName(this.getClass.getSimpleName.filterNot(_ == '$')).getOrCreate()
    // Set with -D, for example -Dmax.parallel.deletes=32; a non-numeric value throws
    // NumberFormatException.
    val maxParallelDeletes = sys.props.getOrElse("max.parallel.deletes", "16").toInt
    val readPartitions = sys.props.getOrElse("read.partitions", "12").toInt
    val batchSize = sys.props.getOrElse("read.batch-size", "1000").toInt

    logInfo(s"targetUri = $targetUri")
    logInfo(s"maxParallelDeletes = $maxParallelDeletes")
    logInfo(s"readPartitions = $readPartitions")
    logInfo(s"batchSize = $batchSize")

    val fileOps = FileOperationsFactory.create()

    // Only proceed if the collection exists
    Try(fileOps.awaitFileStatus(collectionPath)).foreach { _ =>
      // The schema holds just the name attribute, so only item names are read.
      val df = spark.read.format("io.dalrafen.v3io.spark.sql.kv")
        .option("read.partitions", readPartitions.toString)
        .option("read.batch-size", batchSize.toString)
        .schema(StructType(List(StructField(AttributeNames.name, StringType, false))))
        .load(targetUri.toString)

      val numItemsDeleted = df.rdd.mapPartitions(Task.task(collectionPathString, maxParallelDeletes)).sum()
      logInfo(s"Deleted $numItemsDeleted entries in total.")

      // The second argument is true, so the collection is removed recursively only after the items
      // are gone.
      fileOps.delete(collectionPath, true)
    }
  }

  private class Cli(arguments: Array[String]) extends ScallopConf(arguments) {

    private val className = DeleteTable.getClass.getName.stripSuffix("$")
    banner(
      s"""Usage: spark-submit <...> --class $className <table>
         |Deletes a table.
         |
         |Example 1: spark-submit --class $className v3io://1/some-table
         |Example 2: spark-submit --class $className /some-table
         |
         |Options:
         |""".stripMargin)

    val table: ScallopOption[String] = trailArg[String]("table", descr = "URL or path to table.", required = true)

    // This must run after the options are declared; a parse error reaches onError.
    verify()

    override protected def onError(e: Throwable): Unit = {
      printHelp()
      sys.exit(-1)
    }
  }
}
