/* UICalendarValidator: client half of CalendarValidator. UICalendarValidatorRenderer writes
   new UICalendarValidator({calendarId, calendarType ("calendar"|"period"), startLimit, endLimit,
   dayField, monthField, yearField, hiddenField, [dayFieldBegin ... yearFieldEnd], validationType
   ("required"|"date"|"limits"|"period"), errorMessage, [validationCallback]}) and calls init() on
   document ready. init() checks the calendar when its form is submitted, with the same rules as the
   server (dates dd/MM/yyyy, a period as "begin-end"); a failed check cancels the submit and shows
   errorMessage, or hands the result to the function named by validationCallback
   (callback(valid, errorMessage, calendarId); returning false cancels the submit). */
function UICalendarValidator(params) {
	this.params = params || {};
}

UICalendarValidator.prototype.field = function (id) {
	return id ? document.getElementById(id) : null;
};

/* dd/MM/yyyy from the day/month/year fields (day 01 when the calendar has no day field), or null
   when the fields are not on the page. */
UICalendarValidator.prototype.fromFields = function (dayId, monthId, yearId) {
	var day = this.field(dayId), month = this.field(monthId), year = this.field(yearId);
	if (month == null || year == null) {
		return null;
	}
	if ($jBR.trim(month.value) == "" && $jBR.trim(year.value) == "" && (day == null || $jBR.trim(day.value) == "")) {
		return "";
	}
	return (day != null ? $jBR.trim(day.value) : "01") + "/" + $jBR.trim(month.value) + "/" + $jBR.trim(year.value);
};

/* The submitted value: a date, or for a period [begin, end]. */
UICalendarValidator.prototype.values = function () {
	var p = this.params, hidden = this.field(p.hiddenField);
	var hiddenValue = hidden != null ? hidden.value : "";
	if (p.calendarType == "period") {
		var begin = this.fromFields(p.dayFieldBegin, p.monthFieldBegin, p.yearFieldBegin);
		var end = this.fromFields(p.dayFieldEnd, p.monthFieldEnd, p.yearFieldEnd);
		if (begin == null || end == null) {
			var parts = hiddenValue.split("-");
			begin = parts.length == 2 ? parts[0] : "";
			end = parts.length == 2 ? parts[1] : "";
		}
		return [begin, end];
	}
	var value = this.fromFields(p.dayField, p.monthField, p.yearField);
	return value != null ? value : hiddenValue;
};

/* Date for a strict dd/MM/yyyy text, or null (31/02 is rejected, as the server's non-lenient parse). */
UICalendarValidator.prototype.parse = function (text) {
	var m = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec($jBR.trim(text || ""));
	if (m == null) {
		return null;
	}
	var d = new Date(parseInt(m[3], 10), parseInt(m[2], 10) - 1, parseInt(m[1], 10));
	if (d.getDate() != parseInt(m[1], 10) || d.getMonth() != parseInt(m[2], 10) - 1) {
		return null;
	}
	return d;
};

UICalendarValidator.prototype.withinLimits = function (text) {
	var date = this.parse(text), start = this.parse(this.params.startLimit), end = this.parse(this.params.endLimit);
	if (date == null) {
		return true; // not a date: left to the "date" check, as on the server
	}
	return !(start != null && date < start) && !(end != null && date > end);
};

/* true when the calendar's value passes this validator's type. */
UICalendarValidator.prototype.validate = function () {
	var p = this.params, type = p.validationType, v = this.values(), period = p.calendarType == "period";
	var list = period ? v : [v];
	var i;
	if (type == "required") {
		for (i = 0; i < list.length; i++) {
			if (list[i] == null || list[i] == "") {
				return false;
			}
		}
		return true;
	}
	if (period ? (v[0] == "" && v[1] == "") : v == "") {
		return true; // nothing typed: the "required" validator reports that
	}
	if (type == "date") {
		for (i = 0; i < list.length; i++) {
			if (this.parse(list[i]) == null) {
				return false;
			}
		}
		return true;
	}
	if (type == "limits") {
		for (i = 0; i < list.length; i++) {
			if (!this.withinLimits(list[i])) {
				return false;
			}
		}
		return true;
	}
	if (type == "period") {
		if (!period) {
			return true;
		}
		var begin = this.parse(v[0]), end = this.parse(v[1]);
		return begin == null || end == null || !(end < begin);
	}
	return true;
};

UICalendarValidator.prototype.init = function () {
	var self = this, hidden = this.field(this.params.hiddenField);
	if (hidden == null || hidden.form == null) {
		return;
	}
	$jBR(hidden.form).bind("submit", function (event) {
		var valid = self.validate();
		var callback = self.params.validationCallback ? window[self.params.validationCallback] : null;
		var proceed = valid;
		if (typeof callback == "function") {
			var answer = callback(valid, self.params.errorMessage, self.params.calendarId);
			if (answer === false || answer === true) {
				proceed = answer;
			}
		} else if (!valid) {
			alert(self.params.errorMessage);
		}
		if (!proceed) {
			event.preventDefault();
			event.stopImmediatePropagation();
			return false;
		}
	});
};
