/*
 * Gives any class that mixes it in slf4j logging helpers that take by-name messages, so debug and
 * info text is built only when that level is enabled. Error text is always built.
 */
package io.dalrafen.v3io.common.log

import org.slf4j.{Logger, LoggerFactory}

/**
 * Logs through slf4j under the name of the class that mixes it in.
 */
trait Logging {
  /**
   * The logger is created on first use. stripSuffix removes the "$" that Scala adds to an object's
   * class name, so an object logs under its plain name.
   */
  @transient private lazy val log: Logger = LoggerFactory.getLogger(getClass.getName.stripSuffix("$"))

  protected def logDebug(msg: => String): Unit = if (log.isDebugEnabled) log.debug(msg)

  protected def logDebug(msg: => String, throwable: Throwable): Unit = if (log.isDebugEnabled) log.debug(msg, throwable)

  protected def logInfo(msg: => String): Unit = if (log.isInfoEnabled) log.info(msg)

  protected def logError(msg: => String): Unit = log.error(msg)

  protected def logError(msg: => String, throwable: Throwable): Unit = log.error(msg, throwable)
}
