/* UICryptography: client half of the exchange CryptoFilter/CryptoCore (013_view) serve on the
   form's own .jsf address. UICryptographyRenderer writes new UICryptography({formId, commandId,
   submitId, excludedIds ("a;b;..."), errorCallback}) and calls init() on document ready.
     1. ?generateKeypair=true -> {e, n, maxdigits}: the server's RSA public key;
     2. ?handshake=true, key=<AES key under RSA> -> {challenge}: the AES key encrypted with itself;
     3. ?getFunction=true -> {data}: the field encrypt function (crypto.conf.encrypt_function),
        AES-encrypted with that key;
     4. on submit by the command: every named field not excluded is encrypted with that function,
        and the hidden field submitId gets their names joined by " ; " (CryptoCore reads them).
   The RSA and AES-CTR work is jCryption's ($jBR.jCryption.authenticate / decrypt, from
   jquery.jcryption.js, the third-party plugin the renderer names): this file does no cryptography.
   Without that plugin, or when the handshake fails, the command's submit is held back and
   errorCallback (a function name) is called with the reason, so no field leaves in clear. */
function UICryptography(params) {
	this.params = params || {};
	this.key = null;
	this.encryptFunction = null;
	this.armed = false;
}

UICryptography.SEPARATOR = " ; ";

UICryptography.prototype.url = function (flag) {
	var action = this.form.getAttribute("action") || window.location.href;
	return action + (action.indexOf("?") < 0 ? "?" : "&") + flag + "=true";
};

UICryptography.prototype.fail = function (reason) {
	var callback = this.params.errorCallback ? window[this.params.errorCallback] : null;
	if (typeof callback == "function") {
		callback(reason, this.params.commandId);
	}
};

/* A fresh 256-bit AES key (hex) for this page. */
UICryptography.prototype.newKey = function () {
	var bytes = new Uint8Array(32), hex = "";
	window.crypto.getRandomValues(bytes);
	for (var i = 0; i < bytes.length; i++) {
		hex += (bytes[i] < 16 ? "0" : "") + bytes[i].toString(16);
	}
	return hex;
};

/* Steps 1 to 3: agree the AES key, then fetch the encrypt function. */
UICryptography.prototype.handshake = function () {
	var self = this, jc = $jBR.jCryption;
	if (jc == null || typeof jc.authenticate != "function") {
		this.fail("jquery.jcryption.js ausente");
		return;
	}
	var key = this.newKey();
	jc.authenticate(key, this.url("generateKeypair"), this.url("handshake"), function () {
		$jBR.ajax({url: self.url("getFunction"), dataType: "json", cache: false,
			success: function (response) {
				try {
					self.encryptFunction = eval("(" + jc.decrypt(response.data, key) + ")");
					self.key = key;
				} catch (e) {
					self.fail("getFunction");
				}
			},
			error: function () { self.fail("getFunction"); }});
	}, function () {
		self.fail("handshake");
	});
};

UICryptography.prototype.isExcluded = function (element) {
	var excluded = (this.params.excludedIds || "").split(";");
	return $jBR.inArray(element.id, excluded) >= 0 || $jBR.inArray(element.name, excluded) >= 0
		|| element.name == this.params.submitId;
};

/* Step 4: encrypts the form's text fields in place and lists them in the submitId field; false when
   the key is not agreed yet. */
UICryptography.prototype.encryptForm = function () {
	if (this.key == null) {
		this.fail("chave nao negociada");
		return false;
	}
	var self = this, names = [];
	$jBR(this.form).find("input[type=text], input[type=password], input[type=hidden], textarea").each(function () {
		if (this.name && !this.disabled && this.value != "" && !self.isExcluded(this)) {
			this.value = self.encryptFunction(this.value, self.key);
			if ($jBR.inArray(this.name, names) < 0) {
				names.push(this.name);
			}
		}
	});
	document.getElementById(this.params.submitId).value = names.join(UICryptography.SEPARATOR);
	return true;
};

UICryptography.prototype.init = function () {
	var self = this;
	this.form = document.getElementById(this.params.formId);
	if (this.form == null) {
		return;
	}
	// The command is armed on the capture phase, before its own onclick submits the form.
	document.addEventListener("click", function (event) {
		var command = document.getElementById(self.params.commandId);
		self.armed = command != null && (event.target == command || $jBR.contains(command, event.target));
	}, true);
	$jBR(this.form).bind("submit", function (event) {
		if (self.armed && !self.encryptForm()) {
			event.preventDefault();
			return false;
		}
	});
	// commandLink submits through form.submit(), which fires no submit event.
	var nativeSubmit = this.form.submit;
	this.form.submit = function () {
		if (self.armed && !self.encryptForm()) {
			return;
		}
		nativeSubmit.call(self.form);
	};
	this.handshake();
};
