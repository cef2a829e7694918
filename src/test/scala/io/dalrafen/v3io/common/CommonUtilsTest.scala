/*
 * Tests shared helpers: how a long is rendered as a bit string, the r interpolator used as a regex
 * pattern, and the wrappers that run a body around a closeable resource or error logging.
 */
package io.dalrafen.v3io.common

import java.io.Closeable

import io.dalrafen.v3io.common.regex.RegexUtils._
import org.junit.Assert._
import org.junit.Test

class CommonUtilsTest {

  @Test def toBitsStringPutsBitZeroRightmost(): Unit = {
    // 5 is 101 in binary, so 61 leading zeros pad it to the 64 positions of a long.
    assertEquals("0" * 61 + "101", ExtendedBitUtils.toBitsString(5))
    assertEquals("1" * 64, ExtendedBitUtils.toBitsString(-1))
    // Long.MinValue sets only the sign bit, which is printed leftmost.
    assertEquals("1" + "0" * 63, ExtendedBitUtils.toBitsString(Long.MinValue))
  }

  @Test def theRegexInterpolatorBindsOneGroupPerGap(): Unit = {
    val parsed = "item-42.v7" match {
      // Each $name after a group binds that group's text, so the two groups give 42 and 7.
      case r"item-(\d+)$id\.v(\d+)$version" => (id, version)
    }
    assertEquals(("42", "7"), parsed)
    // "x" does not match \d+, so the pattern fails and the fallback case returns false.
    assertFalse("item-x" match { case r"item-(\d+)$_" => true case _ => false })
  }

  @Test def withCloseableClosesAfterTheBodyAndAfterItsFailure(): Unit = {
    class Resource extends Closeable { var closed = false; def close(): Unit = closed = true }
    val done = new Resource
    assertEquals("ran", WithCloseable(done)(r => { assertFalse(r.closed); "ran" }))
    assertTrue(done.closed)
    val failed = new Resource
    assertThrows(classOf[IllegalStateException], () => WithCloseable(failed)(_ => throw new IllegalStateException))
    assertTrue(failed.closed)
  }

  @Test def withStackTraceOnErrorRethrowsTheSameThrowable(): Unit = {
    assertEquals(3, WithStackTraceOnError("unused")(1 + 2))
    val error = new IllegalStateException("boom")
    // The rethrown error must be the same instance, not a wrapper around it.
    assertSame(error, assertThrows(classOf[IllegalStateException], () => WithStackTraceOnError("failed")(throw error)))
  }
}
