/*
 * JSON-readable and writable health status, with two preset values, OK and INIT.
 */
package models

import play.api.libs.json._

object SystemHealth {
  val OK = SystemHealth("OK")
  val INIT = SystemHealth("INIT")
  implicit val systemHealthFormat: Format[SystemHealth] = Json.format[SystemHealth]
}

case class SystemHealth(status: String)
