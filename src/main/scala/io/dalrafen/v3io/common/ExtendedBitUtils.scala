/*
 * Builds the bit string of a Long by prepending each bit, so the highest bit ends up leftmost.
 */
package io.dalrafen.v3io.common

import io.dalrafen.v3io.common.BitUtils._

object ExtendedBitUtils {
  def toBitsString(value: Long): String = {
    (0 until LongBits).foldLeft("") {
      case (str, bit) => ((value >> bit) & 1) + str
    }
  }
}
