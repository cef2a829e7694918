/*
 * Exposes the width in bits of a Java long, which is 64, as one shared constant.
 */
package io.dalrafen.v3io.common

object BitUtils {
  val LongBits: Int = java.lang.Long.SIZE
}
