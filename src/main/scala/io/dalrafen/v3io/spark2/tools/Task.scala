package io.dalrafen.v3io.spark2.tools

import java.nio.file.{Path, Paths}
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference

import io.dalrafen.v3io.api.internal.AttributeNames
import io.dalrafen.v3io.file.{FileOperations, FileOperationsFactory}
import org.apache.spark.sql.Row

import scala.concurrent.{ExecutionContext, Future}

object Task {

  def task(collection: String, maxParallelDeletes: Int)(iter: Iterator[Row]): Iterator[Int] = {

    val collectionPath: Path = Paths.get(collection)
    // Must be positive; with no permits the first acquire blocks forever.
    val sem = new Semaphore(maxParallelDeletes)
    val fileOps: FileOperations = FileOperationsFactory.create()
    val failure = new AtomicReference[Throwable]

    // Deletes run asynchronously; the semaphore bounds how many are in flight at once
    val itemsDeleted: Int = iter.foldLeft(0) { case (acc, row) =>
      sem.acquire()
      val key: String = row.getAs(AttributeNames.name)
      Future {
        try {
          // The key is a file name within the collection, not a URI of its own.
          fileOps.delete(collectionPath.resolve(key).toUri, false)
        } catch {
          case t: Throwable => failure.compareAndSet(null, t)
        } finally {
          sem.release()
        }
      } (ExecutionContext.Implicits.global)
      // Counts submitted rows; the deletes still in flight are awaited below.
      acc + 1
    }
    // Every permit back means no delete is still in flight.
    sem.acquire(maxParallelDeletes)
    // A failed delete fails the task, rather than being counted as done.
    Option(failure.get).foreach(t => throw t)

    Iterator(itemsDeleted)
  }
}
