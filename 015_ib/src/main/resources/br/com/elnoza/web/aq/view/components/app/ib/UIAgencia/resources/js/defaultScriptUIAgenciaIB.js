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


/* The UIAgencia renderer starts its object through $jUIAgencia. */
var $jUIAgencia = $jBR;

/* UIAgencia: branch and check digit fields; digits only when onlyNumber is "true", focus to the
   check digit when the branch is full when autoTab is "true". */
function UIAgencia(events, params) {
	this.events = events;
	this.params = params;
	this.ids = [params.agenciaInputId, params.dcInputId];
}

UIAgencia.prototype.init = function () {
	var fields = UIIBInputs.fields(this.ids);
	if (this.params.onlyNumber == "true") {
		UIIBInputs.onlyNumbers(fields);
	}
	if (this.params.autoTab == "true") {
		UIIBInputs.autoTab(this.ids);
	}
	UIIBInputs.bindEvents(fields, this.events);
};
