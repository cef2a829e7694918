package io.dalrafen.v3io.file

import java.net.URI
import java.nio.file.attribute.BasicFileAttributes

trait FileOperations {
  /**
   * Throws when there is no such file.
   */
  def awaitFileStatus(uri: URI): BasicFileAttributes

  /**
   * Removes a file, or with recursive a directory and all beneath it.
   */
  def delete(uri: URI, recursive: Boolean): Unit
}
