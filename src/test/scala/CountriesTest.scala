/*
 * Checks the country listing, search, health probes and reverse routes against a Guice-built Play
 * application. Each test builds and runs its own app, sends fake GET requests and compares the
 * status and body. One test swaps the CSV source for a header-only reader to show that readiness
 * reports INIT with a 503.
 */
import java.io.StringReader

import com.github.tototoshi.csv.CSVReader
import models.CountryRepository
import models.csvbacked.CsvFileFactory
import org.junit.Assert.{assertEquals, assertTrue}
import org.junit.Test
import play.api.Application
import play.api.inject.bind
import play.api.inject.guice.GuiceApplicationBuilder
import play.api.libs.json.Json
import play.api.test.FakeRequest
import play.api.test.Helpers._

import scala.concurrent.Await
import scala.concurrent.duration._

class CountriesTest {
  private def get(app: Application, path: String) = {
    val res = route(app, FakeRequest(GET, path)).get
    (status(res), contentAsString(res))
  }

  private def withApp(builder: GuiceApplicationBuilder)(test: Application => Unit): Unit = {
    val app = builder.build()
    running(app)(test(app))
  }

  /**
   * Collects every "code" field anywhere in the JSON, in document order, so a list response yields
   * its codes in sequence.
   */
  private def codes(body: String) = (Json.parse(body) \\ "code").map(_.as[String])

  @Test def listsAndSearchesCountries(): Unit = withApp(new GuiceApplicationBuilder()) { app =>
    val (st, body) = get(app, "/countries")
    assertEquals(OK, st)
    assertEquals(Seq("AD", "AE", "BR", "FR", "JP", "NZ"), codes(body))
    assertTrue(body.contains("\"keywords\":\"UAE,Emirates\""))
    assertEquals(Seq("JP"), codes(get(app, "/countries/jp")._2))
    // The space arrives URL-encoded and is decoded before the search, so the query is the name
    // fragment "arab em".
    assertEquals(Seq("AE"), codes(get(app, "/countries/arab%20em")._2))
    assertEquals((OK, "[]"), get(app, "/countries/nowhere"))
  }

  @Test def healthProbes(): Unit = withApp(new GuiceApplicationBuilder()) { app =>
    assertEquals((OK, """{"status":"OK"}"""), get(app, "/health/live"))
    // Waits up to five seconds for the CSV load to finish, so the ready probe runs only after the
    // countries are loaded.
    Await.result(app.injector.instanceOf[CountryRepository].all, 5.seconds)
    assertEquals((OK, """{"status":"OK"}"""), get(app, "/health/ready"))
  }

  @Test def notReadyWithoutCountries(): Unit = {
    // Gives a header with no data rows for any requested name, so the repository loads an empty
    // list.
    val headerOnly = new CsvFileFactory { def open(name: String) = CSVReader.open(new StringReader("id,code\n")) }
    withApp(new GuiceApplicationBuilder().overrides(bind[CsvFileFactory].toInstance(headerOnly))) { app =>
      assertEquals((SERVICE_UNAVAILABLE, """{"status":"INIT"}"""), get(app, "/health/ready"))
    }
  }

  @Test def reverseRoutes(): Unit = {
    assertEquals("/api/countries/a%20b", new controllers.ReverseCountryController("/api").search("a b").url)
    assertEquals("/countries", new controllers.ReverseCountryController("/").all().url)
    val js = new controllers.javascript.ReverseCountryController("/api").search
    assertEquals("controllers.CountryController.search", js.name)
    assertTrue(js.f.contains("/api/"))
  }
}
