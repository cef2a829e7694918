package io.dalrafen.v3io.common

import java.io.Closeable

object WithCloseable {

  // Loan pattern: runs body on the resource and always closes it afterwards
  def apply[A <: Closeable, B](closeable: A)(body: (A) => B): B = {
    try {
      body(closeable)
    } finally {
      // An exception from close() replaces the body's result or exception.
      closeable.close()
    }
  }

}
