/*
 * A Spark data source that treats the path of a table URL as a local directory. createRelation
 * checks that the directory exists and builds a KVRelation with the partition and batch options.
 * KVRelation takes each regular file name as an item key. Without a given schema it infers one
 * from every item's attribute names. buildScan spreads the keys over the partitions, and each key
 * becomes one Row built from the file's Properties.
 */
package io.dalrafen.v3io.spark.sql.kv

import java.io.FileNotFoundException
import java.net.URI
import java.nio.charset.StandardCharsets
import java.nio.file.{Files, Path, Paths}
import java.util.Properties

import io.dalrafen.v3io.api.internal.AttributeNames
import io.dalrafen.v3io.common.WithCloseable
import org.apache.spark.rdd.RDD
import org.apache.spark.sql.sources.{BaseRelation, RelationProvider, SchemaRelationProvider, TableScan}
import org.apache.spark.sql.types.{StringType, StructField, StructType}
import org.apache.spark.sql.{Row, SQLContext}

import scala.collection.JavaConverters._

/**
 * The key-value data source. A table is the local directory at the path of its URL
 * (v3io://1/some-table or /some-table); each regular file in it is one item, its file name the
 * item's key (__name) and its content the item's attributes as name=value lines.
 */
class DefaultSource extends RelationProvider with SchemaRelationProvider {

  override def createRelation(sqlContext: SQLContext, parameters: Map[String, String]): BaseRelation =
    // Passing null is safe here: the three-argument overload wraps it in Option, which gives None,
    // so the schema is inferred.
    createRelation(sqlContext, parameters, null)

  override def createRelation(sqlContext: SQLContext, parameters: Map[String, String], schema: StructType): BaseRelation = {
    val path = parameters("path")
    val table = Paths.get(new URI(path).getPath)
    if (!Files.isDirectory(table)) {
      throw new FileNotFoundException(s"Table '$path' does not exist (no directory $table)")
    }
    // Defaults are 12 partitions and batches of 1000 keys. A value that is not an integer fails
    // here with NumberFormatException.
    new KVRelation(table.toString, Option(schema),
      parameters.getOrElse("read.partitions", "12").toInt,
      parameters.getOrElse("read.batch-size", "1000").toInt)(sqlContext)
  }
}

private[kv] class KVRelation(table: String, userSchema: Option[StructType], partitions: Int, batchSize: Int)
                            (@transient override val sqlContext: SQLContext) extends BaseRelation with TableScan {

  /**
   * Lists the directory again on each call, once for schema inference and once per scan. Sorting
   * the names gives a stable order.
   */
  private def keys: Seq[String] = {
    val files = Files.list(Paths.get(table))
    try files.iterator.asScala.filter(Files.isRegularFile(_)).map(_.getFileName.toString).toList.sorted
    finally files.close()
  }

  override val schema: StructType = userSchema.getOrElse {
    // Reads every item once. For example, item a with size and color and item b with weight give
    // the columns __name, color, size and weight, all nullable strings except the key.
    val attributes = keys.flatMap(key => KVRelation.read(Paths.get(table, key)).stringPropertyNames.asScala).distinct.sorted
    StructType(StructField(AttributeNames.name, StringType, nullable = false) +: attributes.map(StructField(_, StringType)))
  }

  override def buildScan(): RDD[Row] = {
    // Copies the fields into locals so the closure sent to executors captures plain values instead
    // of this relation, whose sqlContext is transient.
    val (dir, columns, size) = (table, schema.fieldNames, batchSize)
    sqlContext.sparkContext.parallelize(keys, partitions).mapPartitions { partition =>
      // Each batch is read whole before its rows are handed on.
      partition.grouped(size).flatMap { batch =>
        batch.map { key =>
          val item = KVRelation.read(Paths.get(dir, key))
          // A column gets the key if it is __name, otherwise the property value, which is null
          // when the item lacks it. Columns follow the schema's order, so __name can sit anywhere.
          Row.fromSeq(columns.map(column => if (column == AttributeNames.name) key else item.getProperty(column)))
        }
      }
    }
  }
}

private[kv] object KVRelation {
  def read(item: Path): Properties = {
    val attributes = new Properties()
    // The reader is closed after load returns or throws.
    WithCloseable(Files.newBufferedReader(item, StandardCharsets.UTF_8))(attributes.load)
    attributes
  }
}
