/*
 * Produces JavaScript source for browser functions that build the country URLs, with the
 * server-side prefix written into the script text.
 */
import play.api.routing.JavaScriptReverseRoute


package controllers.javascript {

  class ReverseCountryController(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def all: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.CountryController.all",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "countries"})
        }
      """
    )
  
    /**
     * In the browser the query goes through the String binder's JavaScript unbind and then
     * encodeURIComponent, so it stays within one path segment.
     */
    def search: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.CountryController.search",
      """
        function(qry0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "countries/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("qry", qry0))})
        }
      """
    )
  
  }

}
