/*
 * Spark job that loads a table through the v3io KV data source and saves it as Parquet at the
 * target path.
 */
package io.dalrafen.v3io.spark2.tools

import org.apache.spark.sql.SparkSession

object KVToParquet {

  def main(args: Array[String]): Unit = {

    require(args.length == 2, "Usage: java -cp <classpath> io.dalrafen.v3io.spark2.tools.KVToParquet <source> <target>")

    val source = args(0)
    val target = args(1)

    val spark = SparkSession.builder.appName("KVToParquet").getOrCreate()

    // coalesce(6) narrows the data to at most six partitions, so at most six tasks write.
    val df = spark.read.format("io.dalrafen.v3io.spark.sql.kv").load(source).coalesce(6)
    df.write.parquet(target)
  }
}
