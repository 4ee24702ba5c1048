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


/* UICnpj: the five CNPJ fields (cnpjIDCampo_1..5) take digits only and pass the focus on when full. */
function UICnpj(events, params) {
	this.events = events;
	this.ids = [params.cnpjIDCampo_1, params.cnpjIDCampo_2, params.cnpjIDCampo_3, params.cnpjIDCampo_4, params.cnpjIDCampo_5];
}

UICnpj.prototype.init = function () {
	var fields = UIIBInputs.fields(this.ids);
	UIIBInputs.onlyNumbers(fields);
	UIIBInputs.autoTab(this.ids);
	UIIBInputs.bindEvents(fields, this.events);
};
