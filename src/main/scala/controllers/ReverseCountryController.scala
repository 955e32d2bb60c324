/*
 * Builds GET URLs for the country endpoints and adds a slash after the prefix only when the prefix
 * lacks one.
 */
import play.api.mvc.Call


package controllers {

  class ReverseCountryController(_prefix: => String) {

    /**
     * With prefix "/api" the URL is "/api/countries"; with prefix "/" it is "/countries".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def all(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "countries")
    }
  
    def search(qry:String): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "countries/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("qry", qry)))
    }
  
  }

}
