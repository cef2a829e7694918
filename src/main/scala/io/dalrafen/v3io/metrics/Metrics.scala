/*
 * Builds one metrics registry and one reporter, chosen by configuration: CSV files, an SLF4J log,
 * the console or Graphite. It then starts that reporter on a schedule and registers a shutdown
 * hook that can send a final report. All of this runs once, when the object is first accessed, so
 * an unsupported output setting makes that first access fail. The meter, counter, timer and future
 * wrappers record only while `running` is true; otherwise they just run or pass through their
 * argument.
 */
package io.dalrafen.v3io.metrics

import java.io.File
import java.lang.management.ManagementFactory
import java.net.InetSocketAddress
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import io.dalrafen.v3io.common.ConfigUtil
import io.dalrafen.v3io.common.log.Logging
import vendor.com.codahale.metrics._
import org.slf4j.LoggerFactory
import vendor.com.codahale.metrics.graphite.{Graphite, GraphiteReporter}

import scala.concurrent.{ExecutionContext, Future}
import scala.util.control.NonFatal
import collection.JavaConverters._

private[v3io] object Metrics extends Logging {
  /**
   * Each non-alphanumeric character becomes "::", so "web-01.lan" turns into "web::01::lan".
   */
  def sanitize(s:String) = s.replaceAll("[^a-zA-Z0-9]","::")

  private val cycleReport = ConfigUtil.config.getBoolean("metrics.reporter.report-periodically")
  private val reportOnShutdown = ConfigUtil.config.getBoolean("metrics.reporter.report-on-shutdown")

  private val metricsFilter: MetricFilter = new MetricFilter {

    // Without the config path the list is empty. Each pattern must match the whole metric name,
    // because the check uses matches() rather than find().
    private val filterRegExPatterns = if(ConfigUtil.config.hasPath("metrics.reporter.filter")) {
      ConfigUtil.config.getStringList("metrics.reporter.filter").asScala.toList.map(p => Pattern.compile(p))
    } else Nil

    // An empty pattern list lets every metric through; otherwise at least one pattern has to
    // match.
    override def matches(metricName: String, metric: Metric) = {
      filterRegExPatterns.isEmpty || filterRegExPatterns.exists(_.matcher(metricName).matches())
    }
  }

  val running: Boolean = cycleReport || reportOnShutdown

  val metrics = new MetricRegistry

  /**
   * Passes "v3io.<application-id>.<host>.<pid>" to f. An empty application-id is replaced by
   * "undefined".
   */
  private def withPrefix[T](f: String => T): T = {
    val applicationId = ConfigUtil.config.getString("metrics.reporter.application-id") match {
      case id if id.isEmpty => "undefined"
      case id => id
    }
    // The runtime name is split at '@'. For example, "1234@my-host" yields "my::host.1234". If the
    // split does not give exactly two parts, the destructuring throws a MatchError.
    val runtimeId = ManagementFactory.getRuntimeMXBean.getName match {
      case raw =>
        val Array(pid, hostname) = raw.split('@')
        val sanitizedHostname = Metrics.sanitize(hostname)
        s"$sanitizedHostname.$pid"
    }
    val prefix = s"v3io.$applicationId.$runtimeId"
    logInfo(s"Metric prefix: $prefix")
    f(prefix)
  }

  /**
   * Only the CSV and Graphite reporters use the prefix: CSV uses it as a subdirectory and Graphite
   * as a name prefix. Durations are converted to microseconds, except for Graphite, which uses
   * milliseconds.
   */
  private val reporter: ScheduledReporter = ConfigUtil.config.getString("metrics.reporter.output") match {
    case "csv" => withPrefix[ScheduledReporter] { prefix =>
      val csvOutputBasePath = ConfigUtil.config.getString("metrics.reporter.csv.path")
      require(csvOutputBasePath.nonEmpty, "csv reporter path must not be empty, please config metrics.reporter.csv.path")
      val csvOutputPath = Paths.get(csvOutputBasePath, prefix)
      val metricsOutputDir = new File(csvOutputPath.toString)

      // A failed mkdirs is only logged. The reporter is still built against that directory.
      if (metricsOutputDir.exists || metricsOutputDir.mkdirs) {
        logDebug(s"Output directory for metric reporter [output=csv]: ${metricsOutputDir.getAbsolutePath}")
      } else {
        logError(s"Cannot create output directory for metric reporter [output=csv]: $csvOutputPath")
      }

      CsvReporter.forRegistry(metrics)
        .filter(metricsFilter)
        .convertDurationsTo(TimeUnit.MICROSECONDS)
        .convertRatesTo(TimeUnit.SECONDS)
        .build(metricsOutputDir)
    }
    case "log" => Slf4jReporter.forRegistry(metrics)
      .filter(metricsFilter)
      .outputTo(LoggerFactory.getLogger("io.dalrafen.v3io.metrics"))
      .convertDurationsTo(TimeUnit.MICROSECONDS)
      .convertRatesTo(TimeUnit.SECONDS)
      .build()
    case "stdout" => ConsoleReporter.forRegistry(metrics)
      .filter(metricsFilter)
      .convertDurationsTo(TimeUnit.MICROSECONDS)
      .convertRatesTo(TimeUnit.SECONDS)
      .build()
    case "graphite" =>
      val graphiteHost = ConfigUtil.config.getString("metrics.reporter.graphite.host")
      val graphitePort = ConfigUtil.config.getInt("metrics.reporter.graphite.port")
      val client = new Graphite(new InetSocketAddress(graphiteHost, graphitePort))
      withPrefix[ScheduledReporter] { prefix =>
        GraphiteReporter.forRegistry(metrics)
          .filter(metricsFilter)
          .prefixedWith(prefix)
          .convertDurationsTo(TimeUnit.MILLISECONDS)
          .convertRatesTo(TimeUnit.SECONDS)
          .build(client)
      }
    case output => throw new IllegalArgumentException(s"Unsupported metrics reporter output '$output'")
  }

  // Delay and interval are both read as milliseconds and passed through unchanged.
  if (cycleReport) {
    val delay = ConfigUtil.config.getDuration("metrics.reporter.delay", TimeUnit.MILLISECONDS)
    val interval = ConfigUtil.config.getDuration("metrics.reporter.interval", TimeUnit.MILLISECONDS)
    reporter.start(delay, interval, TimeUnit.MILLISECONDS)
  }

  // An IllegalArgumentException from registering the hook is logged at debug level and ignored;
  // any other exception propagates.
  try {
    sys.addShutdownHook(shutdown())
  } catch {
    case e: IllegalArgumentException =>
      logDebug("Ignoring exception thrown by sys.addShutdownHook", e)
  }

  /**
   * Sends one last report only when report-on-shutdown is set. It does not stop the scheduled
   * reporter.
   */
  private def shutdown(): Unit = {
    if (reportOnShutdown) {
      reporter.report()
    }
  }

  case class MeterToggle(meter: Meter) {
    def mark(): Unit = if (running) {
      meter.mark()
    }
  }

  case class MeterCount(counter: Counter) {
    def inc(): Unit = if (running) {
      counter.inc()
    }

    def inc(n: Long): Unit = if (running) {
      counter.inc(n)
    }

    def dec(): Unit = if (running) {
      counter.dec()
    }

    def dec(n: Long): Unit = if (running) {
      counter.dec(n)
    }
  }

  /**
   * Because stop runs in finally, the timer records the body's duration even when the body throws.
   */
  def withTimer[T](timer: Timer)(body: => T): T = if (running) {
    val context = timer.time()
    try {
      body
    } finally {
      context.stop()
    }
  } else {
    body
  }

  /**
    * A given Future's execution timer wrapper
    * @param timer the Timer instance
    * @param body  call-by-name future to be wrapped and then measured by the timer
    * @return wrapped future
    */
  def timeFuture[T](timer: Timer)(body: => Future[T])(implicit executionContext: ExecutionContext): Future[T] =
    // Timing starts before the body is evaluated. If building the future throws synchronously, the
    // timer is stopped and the error is rethrown. Otherwise the timer stops when the future
    // completes, on success or failure, through the given execution context.
    if (running) {
      val context = timer.time()
        val future = try {
          body
        } catch {
          case NonFatal(t) =>
            context.stop()
            throw t
        }
        future.onComplete(_ => context.stop())
        future
      } else {
        body
      }

}
