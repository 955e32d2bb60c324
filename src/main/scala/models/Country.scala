/*
 * Defines the Country record, its JSON format and the asynchronous lookup contract that the
 * controllers use.
 */
package models

import scala.concurrent.Future

import play.api.libs.json._

object Country {
  /**
   * Derived by macro, so the JSON keys equal the field names, such as wikipedia_link.
   */
  implicit val countryFormat: Format[Country] = Json.format[Country]  
}

case class Country(id: Int, code: String, name: String, continent: String, wikipedia_link: String, keywords: String)

trait CountryRepository {
  def all: Future[Seq[Country]]
  def search(nameOrCode: String): Future[Seq[Country]]
}
