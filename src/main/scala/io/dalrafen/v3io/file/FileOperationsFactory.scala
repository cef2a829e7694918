package io.dalrafen.v3io.file

import java.net.URI
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.{Files, Paths}

import scala.collection.JavaConverters._

object FileOperationsFactory {

  def create(): FileOperations = LocalFileOperations

  /**
   * Works on the local file system, for file: URIs.
   */
  private object LocalFileOperations extends FileOperations {

    override def awaitFileStatus(uri: URI): BasicFileAttributes =
      Files.readAttributes(Paths.get(uri), classOf[BasicFileAttributes])

    override def delete(uri: URI, recursive: Boolean): Unit = {
      val path = Paths.get(uri)
      if (recursive) {
        // Deepest first, so each directory is empty when its turn comes.
        val paths = Files.walk(path)
        try paths.iterator.asScala.toList.reverse.foreach(p => Files.delete(p)) finally paths.close()
      } else {
        Files.delete(path)
      }
    }
  }
}
