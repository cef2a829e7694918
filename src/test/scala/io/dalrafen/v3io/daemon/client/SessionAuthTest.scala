/*
 * Tests where SessionAuth gets its credentials. It reads an implicit Config under
 * v3io.client.session. and an auth file named by v3io.config.auth.file, whose values win.
 * Non-empty environment variables then override the file; that case runs in a child JVM because
 * this JVM's environment cannot be changed.
 */
package io.dalrafen.v3io.daemon.client

import java.nio.file.{Files, Path}
import java.util.Base64

import io.dalrafen.v3io.Probe
import org.junit.Assert._
import org.junit.Test
import vendor.com.typesafe.config.{Config, ConfigFactory}

import scala.collection.JavaConverters._

class SessionAuthTest {

  private val prefix = "v3io.client.session."

  private def authFile(entries: (String, String)*): Path =
    // Each value is written as a quoted string under the session prefix.
    Files.write(Files.createTempFile("secret", ".conf"), entries.map { case (k, v) => s"""$prefix$k = "$v"""" }.mkString("\n").getBytes)

  private def session(authPath: Path, entries: (String, String)*): SessionAuth = {
    implicit val config: Config = ConfigFactory.parseMap(
      (entries.map { case (k, v) => s"$prefix$k" -> v } :+ ("v3io.config.auth.file" -> authPath.toString)).toMap.asJava)
    new SessionAuth
  }

  @Test def anAccessKeyInTheImplicitConfigIsUsedAsIs(): Unit = {
    val auth = session(authFile("user" -> "from-file"), "access-key" -> "key", "user" -> "svc", "tenant" -> "t1")
    assertEquals("key", auth.configuredToken)
    // The user is joined with the tenant as user@tenant.
    assertEquals("svc@t1", auth.user)
  }

  @Test def theAuthFileOverridesTheConfigAndUnsetIdsAreMinusOne(): Unit = {
    // The password is stored Base64-encoded and read back decoded. gid is set nowhere, so it reads
    // -1.
    val file = authFile("user" -> "from-file", "uid" -> "5", "password" -> Base64.getEncoder.encodeToString("secret".getBytes))
    val auth = session(file, "user" -> "from-config", "label" -> "L")
    assertEquals("from-file", auth.user)
    assertEquals("L", auth.label)
    assertEquals("secret", auth.password)
    assertEquals(5, auth.uid)
    assertEquals(-1, auth.gid)
  }

  @Test def withoutTheAuthFileTheImplicitConfigStays(): Unit = {
    val auth = session(Files.createTempDirectory("auth").resolve("absent"), "user" -> "svc", "tenant" -> "t1", "uid" -> "7")
    assertEquals("svc@t1", auth.user)
    assertEquals(7, auth.uid)
  }

  @Test def aBlankUserIsTheJvmUserAndAPasswordMustBeBase64(): Unit = {
    val absent = Files.createTempDirectory("auth").resolve("absent")
    // A user of only whitespace counts as blank and falls back to the JVM's user.name.
    assertEquals(sys.props("user.name"), session(absent, "user" -> " ").user)
    assertThrows(classOf[IllegalArgumentException], () => session(absent, "password" -> "not base64!"))
  }

  @Test def nonEmptyEnvironmentValuesOverrideTheAuthFile(): Unit = {
    val file = authFile("user" -> "from-file", "tenant" -> "file-tenant")
    // The empty V3IO_TENANT keeps the file's tenant, while the username and access key from the
    // environment replace the file's.
    val (exit, output) = Probe.run(SessionAuthProbe.getClass.getName.stripSuffix("$"), Seq(s"-Dv3io.config.auth.file=$file"),
      Map("V3IO_USERNAME" -> "env-user", "V3IO_TENANT" -> "", "V3IO_ACCESS_KEY" -> "env-key"))
    assertEquals(output, 0, exit)
    assertTrue(output, output.contains("env-user@file-tenant env-key"))
  }
}

object SessionAuthProbe {
  def main(args: Array[String]): Unit = {
    // Uses the process-wide ConfigUtil.config, so the -D auth file and the child's environment
    // both apply.
    val auth = new SessionAuth()(io.dalrafen.v3io.common.ConfigUtil.config)
    println(s"${auth.user} ${auth.configuredToken}")
  }
}
