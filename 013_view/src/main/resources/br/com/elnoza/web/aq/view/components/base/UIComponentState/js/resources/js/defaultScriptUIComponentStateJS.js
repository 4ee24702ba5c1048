/* UIComponentStateJS: keeps a component's client-side state across visits to the same view.
   UIComponentStateJSRenderer writes var componentState_<parent id> = new UIComponentStateJS({
   readState, saveState (names of the page's functions), componentID (the parent's id), url (the
   view id)}). When the page leaves, saveState(componentID) gives the state to keep; it is stored as
   JSON (json2.js) in a cookie for this view and component. When the page is ready, the stored state
   is handed back through readState(state, componentID). */
function UIComponentStateJS(params) {
	var self = this;
	this.params = params || {};
	this.cookieName = "componentState_" + encodeURIComponent(this.params.url + "_" + this.params.componentID);
	$jBR(document).ready(function () { self.read(); });
	$jBR(window).bind("beforeunload", function () { self.save(); });
}

UIComponentStateJS.prototype.callback = function (name) {
	var fn = name ? window[name] : null;
	return typeof fn == "function" ? fn : null;
};

UIComponentStateJS.prototype.read = function () {
	var fn = this.callback(this.params.readState);
	var cookies = document.cookie.split(";");
	if (fn == null) {
		return;
	}
	for (var i = 0; i < cookies.length; i++) {
		var cookie = $jBR.trim(cookies[i]);
		if (cookie.indexOf(this.cookieName + "=") == 0) {
			fn(JSON.parse(decodeURIComponent(cookie.substring(this.cookieName.length + 1))), this.params.componentID);
			return;
		}
	}
};

UIComponentStateJS.prototype.save = function () {
	var fn = this.callback(this.params.saveState);
	if (fn == null) {
		return;
	}
	var state = fn(this.params.componentID);
	if (state !== undefined) {
		document.cookie = this.cookieName + "=" + encodeURIComponent(JSON.stringify(state)) + "; path=/";
	}
};
