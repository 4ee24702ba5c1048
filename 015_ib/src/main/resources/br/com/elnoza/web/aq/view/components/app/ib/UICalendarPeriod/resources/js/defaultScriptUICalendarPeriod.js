/* UICalendarPeriod: two UICalendar objects, calendar<id>_begin and calendar<id>_end, joined by
   three helpers the calendars call back (see defaultScriptUICalendarIB.js): the begin calendar's
   navigationMap (UICalendarPeriodBefore) cannot pick past the end date, the end calendar's
   (UICalendarPeriodAfter) not before the begin date; UICalendarPeriodInit puts calendarBeginDate /
   calendarEndDate in the calendars on init and, when enablePeriodValidation is "true", checks the
   period as the dates change (realTimeVldLevel "realtime": every key; else when a date is complete)
   and calls validationMsgFunction (a page function name, or script) with (valid, begin, end). */
function UICalendarPeriod_calendar(params, which) {
	return window["calendar" + params.id.replace(/:/g, "_") + "_" + which];
}

function UICalendarPeriodBefore(params) {
	this.params = params;
}

UICalendarPeriodBefore.prototype.navigationMap = function (calendar) {
	var end = UICalendarPeriod_calendar(this.params, "end");
	return {max: end ? end.getDate() : null};
};

function UICalendarPeriodAfter(params) {
	this.params = params;
}

UICalendarPeriodAfter.prototype.navigationMap = function (calendar) {
	var begin = UICalendarPeriod_calendar(this.params, "begin");
	return {min: begin ? begin.getDate() : null};
};

function UICalendarPeriodInit(params) {
	this.params = params;
}

UICalendarPeriodInit.prototype.init = function (calendar) {
	var which = calendar.id.substring(calendar.id.length - 4) == "_end" ? "calendarEndDate" : "calendarBeginDate";
	var date = UICalendar.parse(this.params[which]);
	if (date && !calendar.getDate()) {
		calendar.setDate(date);
	}
};

UICalendarPeriodInit.prototype.onkeyUp = function (calendar) {
	if (this.params.realTimeVldLevel == "realtime" || calendar.getDate()) {
		this.validate();
	}
};

UICalendarPeriodInit.prototype.setDateField = function (calendar) {
	this.validate();
};

UICalendarPeriodInit.prototype.validate = function () {
	if (this.params.enablePeriodValidation != "true") {
		return true;
	}
	var begin = UICalendarPeriod_calendar(this.params, "begin");
	var end = UICalendarPeriod_calendar(this.params, "end");
	var b = begin ? begin.getDate() : null;
	var e = end ? end.getDate() : null;
	var valid = !(b && e && b > e);
	var fn = this.params.validationMsgFunction;
	if (fn && fn != "null") {
		fn = fn.replace(/%1%/g, "'").replace(/%2%/g, "\"");
		if (typeof window[fn] == "function") {
			window[fn](valid, begin ? begin.getDateText() : "", end ? end.getDateText() : "");
		} else if (!valid) {
			new Function(fn)();
		}
	}
	return valid;
};
