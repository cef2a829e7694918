/*
 * Adds an r string interpolator that compiles the literal text into a Regex.
 */
package io.dalrafen.v3io.common.regex

object RegexUtils {

  implicit class Regex(sc: StringContext) {
    def r = new scala.util.matching.Regex(sc.parts.mkString, sc.parts.drop(1).map(_ => "x"): _*)
  }

}
