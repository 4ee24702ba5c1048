/* brquery.js: $jBR, the framework's own name for the page's jQuery (common resource jquery.js).
   The components' inline scripts call $jBR(document).ready(...), and the field encryption function
   calls $jBR.jCryption. Loaded after jquery.js, $jBR is that jQuery itself, plugins included; the
   components that list brquery.js before jquery.js get a $jBR that hands each call to jQuery. */
var $jBR = window.jQuery || function (selector, context) {
	return jQuery(selector, context);
};
