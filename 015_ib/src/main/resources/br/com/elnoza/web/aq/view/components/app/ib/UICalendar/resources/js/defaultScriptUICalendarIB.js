/* UICalendar: date in three fields (<id>Dia, <id>Mes, <id>Ano; no day field when hideDay) with a
   month picker opened by the link <id>-show-calendar. Dates are dd/MM/yyyy; days outside
   minDate..maxDate (narrowed by a navigationMap callback) cannot be picked. setEvent binds the page
   author's handlers (onBlur, onChange, onkeyDown, onkeyPress, onkeyUp, given as script text) to the
   fields; setCallback registers helper objects called by name (init, onkeyUp, setDateField,
   navigationMap: callback[name](calendar)). onDateSelectedCB and onFilledFieldCB name page
   functions called with the date text. */
function UICalendar(params) {
	this.p = params;
	this.id = params.id;
	this.events = {};
	this.callbacks = {};
	this.popup = null;
	this.shown = null;
}

UICalendar.bundle = function () {
	var b = typeof getUICalendarBundle == "function" ? getUICalendarBundle() : {};
	return {
		months: (b["UICalendar_months"] || "Janeiro,Fevereiro,Mar\u00e7o,Abril,Maio,Junho,Julho,Agosto,Setembro,Outubro,Novembro,Dezembro").split(","),
		shortMonths: (b["UICalendar_shortMonths"] || "Jan,Fev,Mar,Abr,Mai,Jun,Jul,Ago,Set,Out,Nov,Dez").split(","),
		week: (b["UICalendar_weekLabels"] || "D,S,T,Q,Q,S,S").split(","),
		nextMonth: b["UICalendar_nextMonth"] || ">", prevMonth: b["UICalendar_prevMonth"] || "<",
		nextYear: b["UICalendar_nextYear"] || ">>", prevYear: b["UICalendar_prevYear"] || "<<",
		footer: b["UICalendar_footerText"] || ""
	};
};

UICalendar.parse = function (text) {
	var m = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec($jBR.trim(text || ""));
	if (!m) {
		return null;
	}
	var d = new Date(parseInt(m[3], 10), parseInt(m[2], 10) - 1, parseInt(m[1], 10));
	return d.getDate() == parseInt(m[1], 10) && d.getMonth() == parseInt(m[2], 10) - 1 ? d : null;
};

UICalendar.pad = function (n, size) {
	var s = String(n);
	while (s.length < size) { s = "0" + s; }
	return s;
};

UICalendar.format = function (d) {
	return d ? UICalendar.pad(d.getDate(), 2) + "/" + UICalendar.pad(d.getMonth() + 1, 2) + "/" + d.getFullYear() : "";
};

UICalendar.prototype.setEvent = function (name, code) {
	this.events[name] = code;
};

UICalendar.prototype.setCallback = function (name, helper) {
	this.callbacks[name] = helper;
};

UICalendar.prototype.callback = function (name) {
	var helper = this.callbacks[name];
	if (typeof helper == "function") {
		return helper(this, name);
	}
	if (helper && typeof helper[name] == "function") {
		return helper[name](this);
	}
	return undefined;
};

UICalendar.prototype.field = function (suffix) {
	return $jBR(document.getElementById(this.id + suffix));
};

UICalendar.prototype.fields = function () {
	return this.field("Dia").add(this.field("Mes")).add(this.field("Ano"));
};

UICalendar.prototype.hideDay = function () {
	return this.p.hideDay == "true" || this.field("Dia").length == 0;
};

/* The typed date, or null when incomplete or invalid. */
UICalendar.prototype.getDate = function () {
	var day = this.hideDay() ? "01" : this.field("Dia").val();
	return UICalendar.parse(day + "/" + this.field("Mes").val() + "/" + this.field("Ano").val());
};

UICalendar.prototype.getDateText = function () {
	var d = this.getDate();
	return d ? (this.hideDay() ? UICalendar.format(d).substring(3) : UICalendar.format(d)) : "";
};

UICalendar.prototype.setDate = function (d) {
	this.field("Dia").val(d ? UICalendar.pad(d.getDate(), 2) : "");
	this.field("Mes").val(d ? UICalendar.pad(d.getMonth() + 1, 2) : "");
	this.field("Ano").val(d ? String(d.getFullYear()) : "");
};

UICalendar.prototype.today = function () {
	var d = this.p.useClientCurrentDate == "true" ? null : UICalendar.parse(this.p.currentDate);
	if (!d) {
		d = new Date();
		d = new Date(d.getFullYear(), d.getMonth(), d.getDate());
	}
	return d;
};

UICalendar.prototype.limits = function () {
	var limits = {min: UICalendar.parse(this.p.minDate), max: UICalendar.parse(this.p.maxDate)};
	var nav = this.callback("navigationMap");
	if (nav) {
		if (nav.min && (!limits.min || nav.min > limits.min)) { limits.min = nav.min; }
		if (nav.max && (!limits.max || nav.max < limits.max)) { limits.max = nav.max; }
	}
	return limits;
};

UICalendar.prototype.isEnabled = function () {
	return this.p.disabled != "true" && this.p.readOnly != "true" && !this.field("Ano").attr("disabled");
};

UICalendar.prototype.setEnabled = function (enabled) {
	this.p.disabled = enabled ? "false" : "true";
	this.fields().attr("disabled", !enabled);
	if (!enabled) {
		this.close();
	}
};

UICalendar.prototype.close = function () {
	if (this.popup) {
		this.popup.hide();
	}
};

UICalendar.prototype.open = function () {
	if (!this.isEnabled()) {
		return;
	}
	var d = this.getDate() || this.today();
	this.shown = new Date(d.getFullYear(), d.getMonth(), 1);
	if (!this.popup) {
		this.popup = $jBR("<div></div>").addClass(this.p.baseClass + "-popup")
				.css({position: "absolute", zIndex: 1000, background: "#fff", border: "1px solid #999", padding: "4px"});
		this.field("-show-calendar").after(this.popup);
	}
	this.draw();
	this.popup.show();
};

UICalendar.prototype.draw = function () {
	var self = this;
	var b = UICalendar.bundle();
	var limits = this.limits();
	var base = this.p.baseClass;
	var year = this.shown.getFullYear();
	var month = this.shown.getMonth();
	var popup = this.popup.empty();
	var nav = function (text, title, months) {
		return $jBR("<a href='javascript:;'></a>").text(text).attr("title", title).click(function () {
			self.shown = new Date(self.shown.getFullYear(), self.shown.getMonth() + months, 1);
			self.draw();
			return false;
		});
	};
	var head = $jBR("<div></div>").addClass(base + "-popup-head");
	head.append(nav("\u00ab ", b.prevYear, -12));
	if (!this.hideDay()) { head.append(nav("\u2039 ", b.prevMonth, -1)); }
	head.append($jBR("<span></span>").text(this.hideDay() ? String(year) : b.months[month] + " " + year));
	if (!this.hideDay()) { head.append(nav(" \u203a", b.nextMonth, 1)); }
	head.append(nav(" \u00bb", b.nextYear, 12));
	head.append($jBR("<a href='javascript:;'> x</a>").click(function () { self.close(); return false; }));
	popup.append(head);
	var table = $jBR("<table></table>").addClass(base + "-popup-table");
	var allowed = function (first, last) {
		return !(limits.min && last < limits.min) && !(limits.max && first > limits.max);
	};
	var cell = function (text, date, last) {
		var td = $jBR("<td></td>");
		if (allowed(date, last)) {
			td.append($jBR("<a href='javascript:;'></a>").text(text).click(function () {
				self.select(date);
				return false;
			}));
		} else {
			td.text(text).addClass(base + "-popup-disabled");
		}
		return td;
	};
	var row;
	if (this.hideDay()) {
		for (var m = 0; m < 12; m++) {
			if (m % 4 == 0) { row = $jBR("<tr></tr>").appendTo(table); }
			row.append(cell(b.shortMonths[m], new Date(year, m, 1), new Date(year, m + 1, 0)));
		}
	} else {
		row = $jBR("<tr></tr>").appendTo(table);
		for (var w = 0; w < 7; w++) { row.append($jBR("<th></th>").text(b.week[w])); }
		var first = new Date(year, month, 1).getDay();
		var days = new Date(year, month + 1, 0).getDate();
		for (var i = 0; i < first + days; i++) {
			if (i % 7 == 0) { row = $jBR("<tr></tr>").appendTo(table); }
			if (i < first) {
				row.append("<td></td>");
			} else {
				var date = new Date(year, month, i - first + 1);
				row.append(cell(String(i - first + 1), date, date));
			}
		}
	}
	popup.append(table);
	var footer = this.p.footerText && this.p.footerText != "null" ? this.p.footerText : b.footer;
	var today = this.today();
	if (footer && allowed(today, today)) {
		popup.append($jBR("<div></div>").addClass(base + "-popup-footer").append(
				$jBR("<a href='javascript:;'></a>").text(footer).click(function () {
					self.select(today);
					return false;
				})));
	}
};

UICalendar.prototype.select = function (date) {
	this.setDate(date);
	this.close();
	this.callback("setDateField");
	this.fields().change();
	this.notify("onDateSelectedCB");
	this.notify("onFilledFieldCB");
};

UICalendar.prototype.notify = function (name) {
	var fn = this.p[name];
	if (fn && fn != "null" && typeof window[fn] == "function") {
		window[fn](this.getDateText(), this.p.onFieldFilledParameters);
	}
};

UICalendar.prototype.init = function () {
	var self = this;
	var fields = this.fields();
	if (this.p.calendarDate && this.p.calendarDate != "null" && !this.getDate()) {
		this.setDate(UICalendar.parse(this.p.calendarDate));
	}
	$jBR(document.getElementById(this.p.startLimitPrefix)).val(this.p.minDate == "null" ? "" : this.p.minDate);
	$jBR(document.getElementById(this.p.endLimitPrefix)).val(this.p.maxDate == "null" ? "" : this.p.maxDate);
	$jBR(document.getElementById(this.p.requiredPrefix)).val(this.p.required);
	if (this.p.disabled == "true" || this.p.disableInputs == "true") {
		fields.attr("disabled", true);
	}
	fields.bind("keypress", function (e) {
		var k = e.which;
		if (k && k != 8 && !e.ctrlKey && !e.metaKey && (k < 48 || k > 57)) {
			e.preventDefault();
		}
	});
	var order = [this.field("Dia"), this.field("Mes"), this.field("Ano")];
	$jBR.each(order, function (i, f) {
		f.bind("keyup", function (e) {
			var max = parseInt(f.attr("maxlength"), 10);
			if (e.which >= 48 && max > 0 && f.val().length >= max) {
				if (i + 1 < order.length) {
					order[i + 1].focus().select();
				}
				if (self.getDate()) {
					self.notify("onFilledFieldCB");
				}
			}
			self.callback("onkeyUp");
		});
	});
	var types = {onBlur: "blur", onChange: "change", onkeyDown: "keydown", onkeyPress: "keypress", onkeyUp: "keyup"};
	$jBR.each(this.events, function (name, code) {
		if (types[name] && code) {
			var fn = new Function("event", code);
			fields.bind(types[name], function (e) { return fn.call(this, e); });
		}
	});
	this.field("-show-calendar").click(function () {
		if (self.popup && self.popup.is(":visible")) {
			self.close();
		} else {
			self.open();
		}
		return false;
	});
	if (this.p.disableAutoOpening != "true") {
		order[this.hideDay() ? 1 : 0].bind("click", function () {
			if (!self.getDate()) { self.open(); }
		});
	}
	$jBR(document).bind("click", function (e) {
		if (self.popup && !$jBR(e.target).closest(self.popup).length) {
			self.close();
		}
	});
	this.callback("init");
};
