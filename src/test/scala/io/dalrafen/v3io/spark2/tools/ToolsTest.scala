/*
 * Tests the command-line tools on local tables. Count prints a row count and prints help when no
 * table is given. DeleteTable removes every item and then the table, and leaves a missing table
 * alone. Task deletes a batch of rows with bounded parallelism. The ORC and Parquet converters
 * write rows that read back the same.
 */
package io.dalrafen.v3io.spark2.tools

import java.io.ByteArrayOutputStream
import java.nio.file.{Files, NoSuchFileException, Path}

import io.dalrafen.v3io.Probe
import io.dalrafen.v3io.spark.sql.kv.LocalTables._
import org.junit.Assert._
import org.junit.Test

class ToolsTest {

  /**
   * Even items get even=yes and odd ones i=n, so every table mixes two attributes.
   */
  private def items(n: Int) = (1 to n).map(i => s"item$i" -> (if (i % 2 == 0) Map("even" -> "yes") else Map("i" -> i.toString)))

  @Test def countPrintsTheRowsOfATable(): Unit = {
    val dir = table(items(3): _*)
    // Forces the lazy local session before the tool runs, so the tool's getOrCreate finds it.
    spark
    val out = new ByteArrayOutputStream
    Console.withOut(out)(Count.main(Array(s"v3io://1$dir")))
    assertEquals(s"Collection v3io://1$dir contains 3 rows.", out.toString.trim)
  }

  @Test def countWithoutADirPrintsItsHelpAndFails(): Unit = {
    // Count exits non-zero without a table, so it runs in a child JVM.
    val (exit, output) = Probe.run(Count.getClass.getName.stripSuffix("$"), Nil)
    assertNotEquals(0, exit)
    assertTrue(output, output.contains("Counts the rows of a table."))
  }

  @Test def deleteTableRemovesEveryItemThenTheTableAndLeavesAMissingOneAlone(): Unit = {
    val dir = table(items(40): _*)
    spark
    val settings = Map("max.parallel.deletes" -> "2", "read.partitions" -> "3", "read.batch-size" -> "5")
    // The options are set as system properties only around the call and cleared afterwards.
    settings.foreach { case (k, v) => System.setProperty(k, v) }
    try DeleteTable.main(Array(s"v3io://1$dir")) finally settings.keys.foreach(System.clearProperty)
    assertFalse(Files.exists(dir))
    // Deleting the table again, now that it is missing, must not throw.
    DeleteTable.main(Array(dir.toString))
  }

  @Test def taskReturnsOnceItsDeletesAreDone(): Unit = {
    val dir = table(items(200): _*)
    val rows = read(dir).select("__name").collect()
    // Task yields one count: the 200 deletes it has finished.
    assertEquals(List(200), Task.task(dir.toString, 4)(rows.iterator).toList)
    assertEquals(0L, Files.list(dir).count())
  }

  @Test def taskFailsWhenADeleteFailsAndDeletesOnlyWithinItsCollection(): Unit = {
    // %41 is the percent-encoding of A. Deleting it must remove the file %41, not A, which the
    // last listing checks.
    val dir = table(Seq("item1", "%41", "an item", "A").map(_ -> Map("i" -> "1")): _*)
    val rows = read(dir).select("__name").collect()
    // A collection path that does not exist makes the deletes fail, and all four files stay.
    assertThrows(classOf[NoSuchFileException], () => Task.task(dir.resolve("gone").toString, 2)(rows.iterator))
    assertEquals(4L, Files.list(dir).count())
    assertEquals(List(3), Task.task(dir.toString, 2)(rows.iterator.filter(_.getString(0) != "A")).toList)
    assertEquals(List(dir.resolve("A")), Files.list(dir).toArray.toList)
  }

  private def assertSameRows(source: Path, written: Path => Unit, readBack: String => org.apache.spark.sql.DataFrame): Unit = {
    // The target is a child of a temp directory that does not exist yet, left for the writer to
    // create.
    val target = Files.createTempDirectory("target").resolve("out")
    spark
    written(target)
    assertEquals(read(source).collect().toSet, readBack(target.toString).collect().toSet)
  }

  @Test def kvToOrcWritesTheSameRowsAndWantsTwoArguments(): Unit = {
    val dir = table(items(5): _*)
    assertSameRows(dir, target => KVToORC.main(Array(dir.toString, target.toString)), spark.read.orc(_))
    // With only one argument the converter throws IllegalArgumentException carrying its usage
    // text.
    val error = assertThrows(classOf[IllegalArgumentException], () => KVToORC.main(Array(dir.toString)))
    assertTrue(error.getMessage.contains("Usage"))
  }

  @Test def kvToParquetWritesTheSameRows(): Unit = {
    val dir = table(items(5): _*)
    assertSameRows(dir, target => KVToParquet.main(Array(dir.toString, target.toString)), spark.read.parquet(_))
  }
}
