package router

import javax.inject.Inject

import controllers.{CountryController, HealthController}
import play.api.routing.{Router, SimpleRouter}
import play.api.routing.sird._

/**
 * The router Play loads by default; its paths are the ones the reverse routers build.
 */
class Routes @Inject()(countries: CountryController, health: HealthController) extends SimpleRouter {
  override def routes: Router.Routes = {
    case GET(p"/countries") => countries.all()
    case GET(p"/countries/$qry") => countries.search(qry)
    case GET(p"/health/live") => health.live
    case GET(p"/health/ready") => health.ready
  }
}
