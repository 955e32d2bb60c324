/*
 * Answers liveness and readiness probes: liveness always reports OK, while readiness reports INIT
 * with 503 until the repository can return a country.
 */
package controllers

import javax.inject.{Inject, Singleton}

import models.{CountryRepository, SystemHealth}
import play.api.libs.json.Json
import play.api.mvc.{AbstractController, ControllerComponents}

import scala.concurrent.Await
import scala.concurrent.duration._
import scala.util.{Failure, Success, Try}

@Singleton
class HealthController @Inject()(
  cc: ControllerComponents,
  countries: CountryRepository
) extends AbstractController(cc) {

  import scala.concurrent.ExecutionContext.Implicits.global

  def live = Action { Ok(Json.toJson(SystemHealth.OK)) }

  def ready = Action {
    val queryFuture = countries.all map { _.head }
    // The Try fails, giving 503, if the lookup takes longer than 50 ms or if an empty list makes
    // head throw.
    Try(Await.result(queryFuture, 50 millis)) match {
      case Success(_) => Ok(Json.toJson(SystemHealth.OK))
      case Failure(_) => ServiceUnavailable(Json.toJson(SystemHealth.INIT))
    }
  }

}
