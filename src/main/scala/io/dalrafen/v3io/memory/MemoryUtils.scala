/*
 * Maps a whole file into memory as a read-write little-endian buffer, and cuts little-endian views
 * out of existing buffers without copying their content.
 */
package io.dalrafen.v3io.memory

import java.io.{File, IOException}
import java.nio.{ByteBuffer, ByteOrder, MappedByteBuffer}
import java.nio.channels.FileChannel.MapMode
import java.nio.file.{Paths, StandardOpenOption}

import scala.util.Try

object MemoryUtils {

  val EmptyByteBuffer: ByteBuffer = ByteBuffer.allocate(0)

  private def getFileLength(fileName: String): Long = new File(fileName).length

  @throws[IOException]
  def getMappedBuffer(filename: String): ByteBuffer = {
    // A missing file has length 0, and CREATE then makes it empty.
    val size = getFileLength(filename)
    val fileChannel = java.nio.channels.FileChannel.open(Paths.get(filename), StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE)
    // A mapping stays valid after its channel closes, so the channel is closed at once; Try
    // swallows close failures.
    val byteBuffer: MappedByteBuffer = try fileChannel.map(MapMode.READ_WRITE, 0, size) finally {
      Try(fileChannel.close())
    }
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
  }

  def createViewInBuffer(buffer: ByteBuffer, position: Int): ByteBuffer = {
    // duplicate shares content but has its own position and limit, so the caller's buffer is left
    // unchanged.
    val viewBuffer = buffer.duplicate()
    viewBuffer.position(position)
    // slice resets byte order to big-endian, so little-endian is set again.
    viewBuffer.slice().order(ByteOrder.LITTLE_ENDIAN)
  }

  def createViewInBuffer(buffer: ByteBuffer, position: Int, length: Int): ByteBuffer = {
    val viewBuffer = buffer.duplicate()
    viewBuffer.position(position)
    // Position is set first; a position plus length beyond capacity throws
    // IllegalArgumentException.
    viewBuffer.limit(position + length)
    viewBuffer.slice().order(ByteOrder.LITTLE_ENDIAN)
  }
}
