/* Shared by the ib input scripts (each may load alone): digit filter, auto tab and the page
   author's event handlers, given as script text. */
if (typeof UIIBInputs == "undefined") {
	var UIIBInputs = {
		handler: function (code) {
			if (code == null || code == "null" || code == "") {
				return null;
			}
			return new Function("event", code);
		},
		decode: function (code) {
			return (code == null || code == "null") ? null : decodeURIComponent(code.replace(/\+/g, " "));
		},
		bindEvents: function (fields, events) {
			$jBR.each(events || {}, function (type, code) {
				var fn = UIIBInputs.handler(code);
				if (fn) {
					fields.bind(type, function (e) { return fn.call(this, e); });
				}
			});
		},
		onlyNumbers: function (fields) {
			fields.bind("keypress", function (e) {
				var k = e.which;
				if (k && k != 8 && !e.ctrlKey && !e.metaKey && (k < 48 || k > 57)) {
					e.preventDefault();
				}
			}).bind("blur change", function () {
				var v = this.value.replace(/\D/g, "");
				if (v != this.value) { this.value = v; }
			});
		},
		autoTab: function (ids) {
			$jBR.each(ids, function (i, id) {
				if (i + 1 < ids.length) {
					$jBR(document.getElementById(id)).bind("keyup", function (e) {
						var max = parseInt($jBR(this).attr("maxlength"), 10);
						if (e.which >= 48 && max > 0 && this.value.length >= max) {
							$jBR(document.getElementById(ids[i + 1])).focus().select();
						}
					});
				}
			});
		},
		fields: function (ids) {
			var found = $jBR([]);
			$jBR.each(ids, function (i, id) {
				found = found.add($jBR(document.getElementById(id)));
			});
			return found;
		}
	};
}

/* UIValueInterval: the start and end value fields are kept as money while typed (digits only, the
   last two are cents, centsSeparator and thousandsSeparator between); after a change the function
   named by callBackValidation, if any, gets both fields. */
function UIValueInterval(events, params) {
	this.events = events;
	this.params = params;
	this.ids = [params.valueInicioId, params.valueFinalId];
}

UIValueInterval.prototype.format = function (text) {
	var digits = text.replace(/\D/g, "").replace(/^0+/, "");
	if (digits == "") {
		return "";
	}
	while (digits.length < 3) {
		digits = "0" + digits;
	}
	var whole = digits.substring(0, digits.length - 2);
	var grouped = "";
	while (whole.length > 3) {
		grouped = this.params.thousandsSeparator + whole.substring(whole.length - 3) + grouped;
		whole = whole.substring(0, whole.length - 3);
	}
	return whole + grouped + this.params.centsSeparator + digits.substring(digits.length - 2);
};

UIValueInterval.prototype.init = function () {
	var self = this;
	var fields = UIIBInputs.fields(this.ids);
	fields.bind("keyup change", function () {
		var formatted = self.format(this.value);
		if (formatted != this.value) {
			this.value = formatted;
		}
	}).each(function () {
		this.value = self.format(this.value);
	});
	var callback = this.params.callBackValidation;
	if (callback && callback != "null") {
		fields.bind("change", function () {
			if (typeof window[callback] == "function") {
				window[callback](document.getElementById(self.ids[0]), document.getElementById(self.ids[1]));
			}
		});
	}
	UIIBInputs.bindEvents(fields, this.events);
};
