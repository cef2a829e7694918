/*
 * Tests the Metrics helpers. With reporting off in the test JVM, meters, counters and timers
 * record nothing yet still return their body's value. Each reporter output is checked by running
 * MetricsProbe in a child JVM with its own config file. That file's filter keeps only names
 * starting with "kept.", so the probe's dropped counter must never appear in the output.
 */
package io.dalrafen.v3io.metrics

import java.io.{BufferedReader, InputStreamReader}
import java.net.{InetAddress, ServerSocket}
import java.nio.file.{Files, Path}

import io.dalrafen.v3io.Probe
import io.dalrafen.v3io.metrics.Metrics._
import org.junit.Assert._
import org.junit.Test

import scala.collection.JavaConverters._
import scala.concurrent.duration.Duration
import scala.concurrent.{Await, ExecutionContext, Future}

class MetricsTest {

  /** Runs MetricsProbe in its own JVM, since Metrics reads its config once per JVM. */
  private def probe(settings: String): (Int, String) = {
    val file = Files.write(Files.createTempFile("metrics", ".conf"),
      s"""metrics.reporter { application-id = app, filter = ["kept\\\\..*"], $settings }""".getBytes)
    Probe.run(MetricsProbe.getClass.getName.stripSuffix("$"), Seq(s"-Dv3io.config.file=$file"))
  }

  @Test def withReportingOffNothingIsRecorded(): Unit = {
    // The test JVM's own config leaves reporting off.
    assertFalse(running)
    val (meter, counter, timer) = (metrics.meter("off.meter"), metrics.counter("off.counter"), metrics.timer("off.timer"))
    MeterToggle(meter).mark()
    MeterCount(counter).inc(3)
    assertEquals(5, withTimer(timer)(5))
    // timeFuture still yields the future's value, 6.
    assertEquals(6, Await.result(timeFuture(timer)(Future(6)(ExecutionContext.global))(ExecutionContext.global), Duration.Inf))
    // A total of 0 shows that no mark, increment or timing was recorded.
    assertEquals(0L, meter.getCount + counter.getCount + timer.getCount)
  }

  @Test def theStdoutReporterReportsTheFilteredMetricsOnShutdown(): Unit = {
    val (exit, output) = probe("output = stdout, report-on-shutdown = true")
    assertEquals(output, 0, exit)
    // The probe marks kept.meter once and times kept.timer twice, once directly and once through a
    // future, giving counts of 1 and 2.
    assertTrue(output, output.matches("(?s).*kept\\.meter\\s+count = 1\\s.*"))
    assertTrue(output, output.matches("(?s).*kept\\.timer\\s+count = 2\\s.*"))
    assertFalse(output, output.contains("dropped"))
  }

  @Test def theCsvReporterWritesUnderItsPathAndPrefixPeriodically(): Unit = {
    val dir = Files.createTempDirectory("csv")
    // A zero delay and a 100 ms interval let several reports run within the probe's 500 ms sleep.
    val (exit, output) = probe(s"""output = csv, csv.path = "$dir", report-periodically = true, delay = 0s, interval = 100ms""")
    assertEquals(output, 0, exit)
    val files = Files.walk(dir).iterator.asScala.filter(Files.isRegularFile(_)).toList
    val meter = files.find(_.getFileName.toString == "kept.meter.csv").getOrElse(throw new AssertionError(files.toString))
    // Files go in a subdirectory whose name starts with v3io. and the application id.
    assertTrue(dir.relativize(meter.getParent).toString.startsWith("v3io.app."))
    // Skips the header line and looks for a row whose second column is 1.
    assertTrue(Files.readAllLines(meter).asScala.drop(1).exists(_.split(',')(1) == "1"))
    assertFalse(files.exists(_.toString.contains("dropped")))
  }

  @Test def theGraphiteReporterSendsToTheConfiguredHostAndPort(): Unit = {
    // Port 0 picks a free loopback port. A backlog of 1 is enough for the single reporter
    // connection.
    val server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress)
    val received = Future {
      val socket = server.accept()
      // Reads lines until the reporter closes the connection.
      try new BufferedReader(new InputStreamReader(socket.getInputStream)).lines.iterator.asScala.toList finally socket.close()
    }(ExecutionContext.global)
    try {
      val (exit, output) = probe(s"output = graphite, graphite.host = localhost, graphite.port = ${server.getLocalPort}, report-on-shutdown = true")
      assertEquals(output, 0, exit)
      val lines = Await.result(received, Duration("30s"))
      // A plaintext line is path, value, timestamp, so ".kept.meter.count 1 " matches a count of
      // exactly 1.
      assertTrue(lines.toString, lines.exists(l => l.startsWith("v3io.app.") && l.contains(".kept.meter.count 1 ")))
      assertFalse(lines.toString, lines.exists(_.contains("dropped")))
    } finally server.close()
  }

  @Test def anUnknownOutputFails(): Unit = {
    val (exit, output) = probe("output = xml")
    assertNotEquals(0, exit)
    // The child must exit non-zero and print this message.
    assertTrue(output, output.contains("Unsupported metrics reporter output 'xml'"))
  }
}

object MetricsProbe {
  def main(args: Array[String]): Unit = {
    MeterToggle(metrics.meter("kept.meter")).mark()
    // This counter is incremented only so the filter has something to drop.
    MeterCount(metrics.counter("dropped.counter")).inc(2)
    withTimer(metrics.timer("kept.timer"))(())
    Await.result(timeFuture(metrics.timer("kept.timer"))(Future.unit)(ExecutionContext.global), Duration.Inf)
    // Lets the future's callback stop its timer, and the periodic reports run.
    Thread.sleep(500)
  }
}
