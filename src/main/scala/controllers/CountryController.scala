/*
 * Serves the country list and search results as JSON; each action calls the injected
 * CountryRepository and maps its future result to a 200 response.
 */
package controllers

import javax.inject._

import models._
import play.api.mvc._
import play.api.libs.json.Json

import scala.concurrent.ExecutionContext.Implicits.global

@Singleton
class CountryController @Inject()(cc: ControllerComponents, countries: CountryRepository) extends AbstractController(cc) {

  def all(): Action[AnyContent] = Action.async { countries.all map { cs => Ok(Json.toJson(cs)) } }

  def search(qry: String): Action[AnyContent] = Action.async { countries.search(qry) map { cs => Ok(Json.toJson(cs)) } }

}
