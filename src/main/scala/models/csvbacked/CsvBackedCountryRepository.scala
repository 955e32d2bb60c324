/*
 * Reads country rows from a classpath CSV resource once, in the background, and answers searches
 * by filtering them in memory. The factory decides where the rows come from, and every search maps
 * over the same loaded future.
 */
package models.csvbacked

import javax.inject.{Inject, Singleton}

import scala.concurrent.Future
import scala.concurrent.ExecutionContext.Implicits.global
import scala.io.Source

import com.github.tototoshi.csv.CSVReader
import models.{Country, CountryRepository}

trait CsvFileFactory {
  def open(name: String): CSVReader
}

class CsvFileFactoryImpl extends CsvFileFactory {
  def open(name: String): CSVReader = CSVReader.open(Source.fromResource(name, getClass.getClassLoader))
}

/**
 * Starts loading countries.csv when created; `all` answers once it has loaded.
 */
@Singleton
class CsvBackedCountryRepository @Inject()(files: CsvFileFactory) extends CountryRepository {
  val all: Future[Seq[Country]] = Future {
    val reader = files.open("countries.csv")
    try reader.allWithHeaders() map { r =>
      Country(r("id").toInt, r("code"), r("name"), r("continent"), r("wikipedia_link"), r("keywords"))
    } finally reader.close()
  }

  /**
   * A query matches either a code exactly, ignoring case, or any part of the lowercased name, so
   * "arab em" finds AE in the test data.
   */
  def search(nameOrCode: String): Future[Seq[Country]] = all map { _ filter { c =>
    c.code.equalsIgnoreCase(nameOrCode) || c.name.toLowerCase.contains(nameOrCode.toLowerCase)
  } }
}
