/*
 * Command-line Spark job that counts a table's rows: Cli parses the one required directory
 * argument when it is built, then main takes partition and batch-size settings from system
 * properties (defaults 12 and 1000), loads the directory through the kv data source with those
 * options and prints the count.
 */
package io.dalrafen.v3io.spark2.tools

import io.dalrafen.v3io.common.log.Logging
import org.apache.spark.sql.SparkSession
import org.rogach.scallop.{ScallopConf, ScallopOption}

object Count extends Logging {

  def main(args: Array[String]): Unit = {
    val cli = new Cli(args)

    val dir = cli.dir()

    // The object's runtime class name is "Count$", so dropping '$' gives the app name "Count".
    val spark = SparkSession.builder.appName(getClass.getSimpleName.filterNot(_ == '$')).getOrCreate()

    // A non-numeric property makes toInt throw, ending the job before any read.
    val readPartitions = sys.props.getOrElse("read.partitions", "12").toInt
    val batchSize = sys.props.getOrElse("read.batch-size", "1000").toInt

    logInfo(s"dir = $dir")
    logInfo(s"readPartitions = $readPartitions")
    logInfo(s"batchSize = $batchSize")

    val df = spark.read.format("io.dalrafen.v3io.spark.sql.kv")
      .option("read.partitions", readPartitions.toString)
      .option("read.batch-size", batchSize.toString)
      .load(dir)

    val count = df.count()

    println(s"Collection $dir contains $count rows.")
  }

  private class Cli(arguments: Array[String]) extends ScallopConf(arguments) {

    private val className: String = Count.getClass.getName.stripSuffix("$")
    banner(s"""Usage: spark-submit <...> --class $className <dir>
              |Counts the rows of a table.
              |
              |Example 1: spark-submit --class $className v3io://1/dir
              |Example 2: spark-submit --class $className /dir
              |
              |Options:
              |""".stripMargin)
    val dir: ScallopOption[String] = trailArg[String](name = "dir", descr = "URL or path to dir.", required = true)

    // Runs after the trailing argument is declared so parsing knows it; a missing dir leads to
    // onError.
    verify()

    /**
     * Parse failures print the banner and help, then exit with status -1.
     */
    override protected def onError(e: Throwable): Unit = {
      printHelp()
      sys.exit(-1)
    }
  }
}
