/*
 * Tells Guice to fulfil CountryRepository and CsvFileFactory injections with the CSV-backed
 * implementations.
 */
import com.google.inject.AbstractModule
import models.csvbacked.{CsvBackedCountryRepository, CsvFileFactory, CsvFileFactoryImpl}
import models.CountryRepository

class Module extends AbstractModule {
  override def configure(): Unit = {
    bind(classOf[CountryRepository]).to(classOf[CsvBackedCountryRepository])
    bind(classOf[CsvFileFactory]).to(classOf[CsvFileFactoryImpl])
  }
}
