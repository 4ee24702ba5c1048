/* UIKeepAlive: keeps the server session alive while the page stays open. UIKeepAliveRenderer writes
   the hidden field _keepAliveServer<idComponente> (operator SERVER) or _keepAliveClient<idComponente>
   (operator CLIENT, plus the cookie keepAlive<idComponente> lasting as long as the session), then
   new UIKeepAlive({id, operator, classe, timer (minutes), idComponente}) and, on $jKA(document).ready,
   init(). Every timer minutes the page's address is requested again, which renews the session.
   CLIENT mode stops once its cookie is gone (the session it was set for has already expired); each
   renewal answers with a fresh cookie. */
var $jKA = $jBR;

function UIKeepAlive(params) {
	this.params = params || {};
	this.handle = null;
}

UIKeepAlive.prototype.hasCookie = function () {
	var name = "keepAlive" + this.params.idComponente + "=";
	var cookies = document.cookie.split(";");
	for (var i = 0; i < cookies.length; i++) {
		if ($jKA.trim(cookies[i]).indexOf(name) == 0) {
			return true;
		}
	}
	return false;
};

UIKeepAlive.prototype.ping = function () {
	if (this.params.operator == "CLIENT" && !this.hasCookie()) {
		window.clearInterval(this.handle);
		return;
	}
	$jKA.ajax({url: window.location.href, type: "GET", cache: false});
};

UIKeepAlive.prototype.init = function () {
	var self = this, minutes = parseFloat(this.params.timer);
	if (isNaN(minutes) || minutes <= 0) {
		return;
	}
	this.handle = window.setInterval(function () { self.ping(); }, minutes * 60000);
};
