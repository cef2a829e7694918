/*
 * Reads local table directories through the kv format. The tests check inferred and given schemas,
 * the partition and batch options, and tables that are missing or empty.
 */
package io.dalrafen.v3io.spark.sql.kv

import java.io.FileNotFoundException
import java.nio.file.Files

import io.dalrafen.v3io.spark.sql.kv.LocalTables._
import org.apache.spark.sql.Row
import org.apache.spark.sql.types.{StringType, StructField, StructType}
import org.junit.Assert._
import org.junit.Test

class DefaultSourceTest {

  /**
   * Item a has size and color and item b only weight, so each row lacks some columns.
   */
  private lazy val dir = table("a" -> Map("size" -> "3", "color" -> "red"), "b" -> Map("weight" -> "1"))

  @Test def withoutASchemaTheKeyComesFirstThenTheSortedAttributes(): Unit = {
    val df = read(s"v3io://1$dir")
    assertEquals(StructType(StructField("__name", StringType, nullable = false) +:
      Seq("color", "size", "weight").map(StructField(_, StringType))), df.schema)
    // b lacks color and size, and a lacks weight, so those cells read null.
    assertEquals(Set(Row("a", "red", "3", null), Row("b", null, null, "1")), df.collect().toSet)
  }

  @Test def aGivenSchemaHoldsJustItsColumnsWithNullWhereAnItemLacksOne(): Unit = {
    // Putting __name second shows that a given schema's column order is kept.
    val schema = StructType(Seq(StructField("weight", StringType), StructField("__name", StringType, nullable = false)))
    val df = spark.read.format("io.dalrafen.v3io.spark.sql.kv").schema(schema).load(dir.toString)
    assertEquals(schema, df.schema)
    assertEquals(Set(Row(null, "a"), Row("1", "b")), df.collect().toSet)
  }

  @Test def itemsAreSpreadOverTheGivenPartitionsAndReadInBatches(): Unit = {
    val many = table((1 to 7).map(i => s"item$i" -> Map("i" -> i.toString)): _*)
    val df = read(many, "read.partitions" -> "3", "read.batch-size" -> "2")
    assertEquals(3, df.rdd.getNumPartitions)
    assertEquals((1 to 7).map(i => Row(s"item$i", i.toString)).toSet, df.collect().toSet)
    // Without options the source's default of 12 partitions applies.
    assertEquals(12, read(many).rdd.getNumPartitions)
  }

  @Test def aMissingTableFailsTheLoadAndAnEmptyOneReadsAsNoRows(): Unit = {
    val missing = s"v3io://1$dir-missing"
    val error = assertThrows(classOf[FileNotFoundException], () => read(missing))
    // The message names the URL as passed, not the local path.
    assertTrue(error.getMessage, error.getMessage.contains(missing))
    // An empty directory has no keys and reads as zero rows.
    assertEquals(0L, read(Files.createTempDirectory("empty")).count())
  }
}
