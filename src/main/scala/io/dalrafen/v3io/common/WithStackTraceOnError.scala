/*
 * Evaluates a by-name block, logging any throwable under a message before rethrowing it.
 */
package io.dalrafen.v3io.common

import io.dalrafen.v3io.common.log.Logging

object WithStackTraceOnError extends Logging {
  def apply[T](message: String)(body: => T): T = {
    try {
      body
    } catch {
      case t: Throwable =>
        logError(s"$message:", t)
        // Rethrowing keeps the failure visible to callers after it is logged.
        throw t
    }
  }
}
