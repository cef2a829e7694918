package io.dalrafen.v3io

import java.nio.charset.StandardCharsets
import java.nio.file.Paths

/**
 * Runs a main class of the test classpath in a JVM of its own, for what is read once per JVM or
 * ends it.
 */
object Probe {
  def run(mainClass: String, jvmOptions: Seq[String], env: Map[String, String] = Map.empty, args: Seq[String] = Nil): (Int, String) = {
    val java = Paths.get(sys.props("java.home"), "bin", "java").toString
    val classpath = sys.props.getOrElse("surefire.test.class.path", sys.props("java.class.path"))
    val builder = new ProcessBuilder((Seq(java, "-cp", classpath) ++ jvmOptions ++ (mainClass +: args)): _*).redirectErrorStream(true)
    env.foreach { case (k, v) => builder.environment.put(k, v) }
    val process = builder.start()
    val output = new String(process.getInputStream.readAllBytes(), StandardCharsets.UTF_8)
    (process.waitFor(), output)
  }
}
